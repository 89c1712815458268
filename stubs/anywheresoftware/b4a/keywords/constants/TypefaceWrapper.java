// Stand-in for B4A's Typeface object: a wrapper over android.graphics.Typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Empty; B4A's Typeface has DEFAULT, LoadFromAssets and more.
 */
public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
}
