/*
 * Orders process start-up; its own subs do nothing. onCreate builds processBA once, runs main's
 * process globals, raises service_create, and then releases the activities that were waiting in
 * StarterHelper, so that code always runs before any of them continue.
 */
package af.metranslator.mahdi.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The starter service is created before any activity goes on: main waits in
 * ServiceHelper.StarterHelper until Service_Create below has run.
 */
public class starter extends Service {
	public static starter mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;

	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// Built on the first creation only; a recreated service reuses the process BA.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "af.metranslator.mahdi.android", "af.metranslator.mahdi.android.starter");
			processBA.loadHtSubs(this.getClass());
		}
		// A service can be created before main, so the process globals are made here too.
		main.initializeProcessGlobals();
		_service = new ServiceHelper(this);
		BA.LogInfo("** Service (starter) Create **");
		processBA.raiseEvent(null, "service_create");
		// The activities that waited for the starter go on only after Service_Create.
		ServiceHelper.StarterHelper.runWaitForLayouts(this);
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (starter) Start **");
		processBA.raiseEvent(null, "service_start", AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent));
		// START_NOT_STICKY: the service is not recreated after its process is killed unless
		// something starts it again.
		return START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		_service.destroy();
		BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
