// Stand-in for the Hitex_Intent B4A library: builds an android.content.Intent and a chooser for it.
package ir.b4a.hitexroid.hitex_intent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;

public class Hitex_Intent extends AbsObjectWrapper<Intent> {
	public void Initialize2(String action) { setObject(new Intent(action)); }
	public void Initialize3(String action, String uri) { setObject(new Intent(action, Uri.parse(uri))); }
	public void SetType(String type) { getObject().setType(type); }
	public Bundle getExtras() { return getObject().getExtras(); }
	public void PutExtra(String name, String value) { getObject().putExtra(name, value); }
	public IntentWrapper CreateChooser2(IntentWrapper target, CharSequence title) {
		IntentWrapper chooser = new IntentWrapper();
		chooser.setObject(Intent.createChooser(target.getObject(), title));
		return chooser;
	}
}
