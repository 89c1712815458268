/*
 * Drives the app's activities and services under Robolectric as the system would. The constructor
 * resets module statics and adds an accelerometer. start and its wrappers launch an activity,
 * record its controller in last, then call settle. settle creates any started services, delivers
 * their start commands and runs the main looper for a while. Every action that makes the app
 * respond ends in settle, so tests can read results without waiting themselves.
 */
package af.metranslator.mahdi.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Plays Android's part for the tests: starts activities as the launcher or another activity would,
 * creates the services they start, and runs the main looper. Module statics live as long as the
 * process, so each test starts from a new process state.
 */
final class AppHost {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Service controllers are keyed by class name, so a service is created once and later starts
	 * only deliver new commands.
	 */
	private final Map<String, ServiceController<?>> services = new HashMap<>();
	/**
	 * Controller of the activity started most recently, for tests that pause, stop or destroy it.
	 */
	ActivityController<? extends Activity> last;

	AppHost() throws Exception {
		// The device has an accelerometer for the shake detector.
		shadowOf((android.hardware.SensorManager) app.getSystemService(android.content.Context.SENSOR_SERVICE))
				.addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
		// Each non-final static of these modules is reset: isFirst becomes true, other booleans
		// false, and every other field null. A module with any other primitive static would make
		// set throw.
		for (Class<?> module : new Class<?>[] {main.class, history.class, settings.class, starter.class, copy_text.class})
			for (java.lang.reflect.Field f : module.getDeclaredFields())
				if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
					f.setAccessible(true);
					f.set(null, f.getType() == boolean.class ? (Object) f.getName().equals("isFirst") : null);
				}
	}

	<T extends Activity> T start(Class<T> activity, Intent intent) {
		// setup() takes the activity through create, start and resume until it is visible. With no
		// intent given, an explicit one for the class is used.
		ActivityController<T> c = Robolectric.buildActivity(activity, intent == null ? new Intent(app, activity) : intent).setup();
		last = c;
		settle();
		return c.get();
	}

	main launch() {
		// Uses the same action, category and component that the launcher sends.
		return start(main.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, main.class));
	}

	/** Starts the activity that the app asked Android to start last. */
	Activity startNext() throws Exception {
		// getNextStartedActivity removes the intent from the queue, so each started activity is
		// launched once. With none queued, next is null and getComponent throws.
		Intent next = shadowOf(app).getNextStartedActivity();
		return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/** Clicks a view as the user would, then lets the app answer. */
	void click(Object view) {
		((android.view.View) view).performClick();
		settle();
	}

	/** Picks an item of main's toolbar menu. */
	void menu(main m, int id) {
		((android.support.v7.widget.Toolbar) m._toolbar.getObject()).getMenu().performIdentifierAction(id, 0);
		settle();
	}

	/** Shakes the device hard once; shakes count apart after a second. */
	void shake(Activity a) {
		android.hardware.SensorManager sensors = (android.hardware.SensorManager) a.getSystemService(android.content.Context.SENSOR_SERVICE);
		// One reading of 30 on x, with 0 on y and z.
		shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {30, 0, 0}).build());
		// Moves the clock a second on and runs due messages, so a following shake is not merged
		// with this one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The text of the last snackbar that main showed. */
	static String snackbar(Activity a) {
		// Throws NullPointerException when no snackbar text view is in the activity's window.
		return ((android.widget.TextView) a.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
	}

	/** Creates each started service once and delivers its start commands, then runs due messages. */
	void settle() {
		// Twenty rounds of 10 ms give up to 200 ms of clock time. A service started by a message
		// in one round is handled in the next round, and work due later is left for a later
		// settle.
		for (int round = 0; round < 20; round++) {
			Intent i;
			while ((i = shadowOf(app).getNextStartedService()) != null) {
				ServiceController<?> c = services.get(i.getComponent().getClassName());
				if (c == null) {
					try {
						// Because a service is created only on first sight, its onCreate runs once
						// per host.
						c = Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i).create();
					} catch (ClassNotFoundException e) {
						throw new AssertionError(e);
					}
					services.put(i.getComponent().getClassName(), c);
				}
				// Every command gets flags 0 and start id 1.
				c.withIntent(i).startCommand(0, 1);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}
}
