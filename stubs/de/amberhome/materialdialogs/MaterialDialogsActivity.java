// Stand-in for the MaterialDialogs library's activity base: a plain AppCompatActivity the B4A activity modules extend.
package de.amberhome.materialdialogs;

import android.support.v7.app.AppCompatActivity;

public class MaterialDialogsActivity extends AppCompatActivity {
}
