// Stand-in for B4A's ServiceHelper: keeps the app's running service modules, and StarterHelper, which holds activities back until the starter service is created.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private static final ArrayList<Service> running = new ArrayList<Service>();
	private final Service service;

	/** A service module makes one in onCreate; it counts as running until onDestroy calls destroy(). */
	public ServiceHelper(Service service) {
		this.service = service;
		running.add(service);
	}

	public void destroy() {
		running.remove(service);
	}

	/** Stops every running service module (ExitApplication). */
	public static void stopAll() {
		for (Service s : new ArrayList<Service>(running))
			s.stopSelf();
		running.clear();
	}

	/** Activities wait for the module "starter" (packageName.starter): its Service_Create runs first. */
	public static class StarterHelper {
		private static Context createdIn, waitingIn;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		/**
		 * True when the starter service has been created in this application (the caller then goes on by itself).
		 * Otherwise starts the starter service and keeps waitForLayout, posted on BA.handler once the starter's
		 * Service_Create has run (runWaitForLayouts). isService: the caller is a service; it waits the same way.
		 */
		public static boolean startFromActivity(Context context, BA processBA, Runnable waitForLayout, boolean isService) {
			Context app = context.getApplicationContext();
			if (createdIn == app)
				return true;
			if (waitingIn != app) {
				waiting.clear();
				waitingIn = app;
			}
			Class<?> starter;
			try {
				starter = Class.forName(BA.packageName + ".starter");
			} catch (ClassNotFoundException e) {
				return true;
			}
			waiting.add(waitForLayout);
			context.startService(new Intent(context, starter));
			return false;
		}

		/** Called by the starter module after its Service_Create sub: releases the waiting activities. */
		public static void runWaitForLayouts(Context starterContext) {
			createdIn = starterContext.getApplicationContext();
			for (Runnable r : waiting)
				BA.handler.post(r);
			waiting.clear();
		}
	}
}
