/*
 * Stores and reads typed values in the app's default shared preferences and can report changes to
 * them as an event. Initialize must run first, because every other method uses the preferences
 * object and the single editor it creates. Each save or delete is applied at once through that
 * same editor. Registering a listener ties it to the BA passed in, which raises the named event.
 */
package valvivik.sharedprefrences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

@BA.Author("SampleAuthor")
@BA.Version(2.00f)
@BA.ShortName("AriaSharedPreferences")

public class AriaSharedPreferences  {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Event name built by Initialize; for eventname "prefs" it is "prefs_onpreferencechange".
     */
    String event;

    public void Initialize(String eventname)
    {
        preferences = PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
        editor = preferences.edit();
        event = (eventname+"_OnPreferenceChange").toLowerCase();
    }
    public void SaveInt(String Key, int anInt)
    {
        editor.putInt(Key,anInt).apply();
    }
    public int GetInt(String Key,int defvalue)
    {
        return preferences.getInt(Key, defvalue );
    }
    public void SaveString(String Key, String txt)
    {
        editor.putString(Key,txt).apply();
    }
    public String GetString(String Key,String defvalue)
    {
        return preferences.getString(Key,defvalue);
    }
    /**
     * Boolean, Long and Float arguments are unboxed for the editor's put methods, so a null value throws
     * NullPointerException.
     */
    public void SaveBoolean(String Key, Boolean bol)
    {
        editor.putBoolean(Key,bol).apply();
    }
    /**
     * A null default is unboxed in the same way and throws NullPointerException.
     */
    public Boolean GetBoolean(String Key,Boolean defvalue)
    {
        return preferences.getBoolean(Key,defvalue);
    }
    public void SaveLong(String Key, Long lon)
    {
        editor.putLong(Key,lon).apply();
    }
    public Long GetLong(String Key,Long defvalue)
    {
        return preferences.getLong(Key,defvalue);
    }
    public void SaveFloat(String Key, Float flt)
    {
        editor.putFloat(Key,flt).apply();
    }
    public  Float GetFloat(String Key,Float defvalue)
    {
        return preferences.getFloat(Key,defvalue);
    }
    public void Delete(String Key)
    {
        editor.remove(Key).apply();
    }

    /**
     * Copies a snapshot of every stored key and value into a new B4A Map, so later saves do not
     * change the returned map.
     */
    public Map GetAll()
    {
        Map map1 = new Map();
        map1.Initialize();
        for (java.util.Map.Entry<String, ?> entry : PreferenceManager.getDefaultSharedPreferences(BA.applicationContext).getAll().entrySet()) {
            map1.Put(entry.getKey(),entry.getValue());
        }
        return map1;
    }
    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly, and so that the
     * same instance can be unregistered.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener;
    public void RegisterPreferenceChangeListener(final BA ba ) {
        listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

                BA.Log(key);
                // The event receives this object and the changed key.
                ba.raiseEvent(AriaSharedPreferences.this, event, new Object[] {AriaSharedPreferences.this,key});
            }
        };
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }
    public void UnRegisterPreferenceChangeListener()
    {
        if(listener!=null)
        {
            preferences.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }
}
