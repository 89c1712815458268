// Stand-in for B4A's core runtime BA: routes events to a module's "_sub" methods and holds the shared process state.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) public @interface ShortName { String value(); }
	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) public @interface Author { String value(); }
	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) public @interface Version { float value(); }
	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) public @interface DesignerName { String value(); }
	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) public @interface ActivityObject { }
	@Retention(RetentionPolicy.RUNTIME) public @interface Hide { }
	@Retention(RetentionPolicy.RUNTIME) public @interface RaisesSynchronousEvents { }
	@Retention(RetentionPolicy.RUNTIME) @Target({ElementType.PARAMETER, ElementType.METHOD}) public @interface Pixel { }

	/** State shared by a module's process BA and the BAs of its activity instances. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<String, Method> subs = new HashMap<String, Method>();
		boolean isActivityPaused;
		Exception lastException;
	}

	public static Context applicationContext;
	public static String packageName;
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	/** Every activity that got a BA, so ExitApplication can finish them. */
	public static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;
	public final String className;

	/** An activity BA (processBA given) shares the subs, the paused flag and the last exception of processBA. */
	public BA(Context context, BALayout vg, BA processBA, String appPackageName, String className) {
		this.context = context;
		this.vg = vg;
		this.className = className;
		activity = context instanceof Activity ? (Activity) context : null;
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		applicationContext = context.getApplicationContext();
		packageName = appPackageName;
		if (handler.getLooper() != Looper.getMainLooper())
			handler = new Handler(Looper.getMainLooper());
		if (activity != null)
			activities.add(new WeakReference<Activity>(activity));
	}

	/** Collects the module's methods named "_xxx" as subs "xxx". */
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.subs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Runs the sub now and returns its result. While the activity module is paused, events not allowed then are dropped. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		Method m = sharedProcessBA.subs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (!allowDuringPause && sharedProcessBA.isActivityPaused) {
			LogInfo("ignoring event: " + event + " (activity is paused)");
			return null;
		}
		Class<?>[] types = m.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++)
			args[i] = convert(params != null && i < params.length ? params[i] : null, types[i]);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : activity, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** Fits an event argument to the sub's parameter: wraps raw objects into wrapper parameters, unwraps the other way, converts numbers. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	static Object convert(Object a, Class<?> t) {
		if (a == null) {
			if (!t.isPrimitive()) return null;
			return t == boolean.class ? Boolean.FALSE : convert(0, t);
		}
		if (t.isInstance(a)) return a;
		try {
			if (AbsObjectWrapper.class.isAssignableFrom(t)) {
				AbsObjectWrapper w = (AbsObjectWrapper) t.getDeclaredConstructor().newInstance();
				w.setObject(a instanceof AbsObjectWrapper ? ((AbsObjectWrapper) a).getObjectOrNull() : a);
				return w;
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		if (a instanceof AbsObjectWrapper) return convert(((AbsObjectWrapper) a).getObjectOrNull(), t);
		if (t == String.class) return ObjectToString(a);
		if (a instanceof Number || a instanceof String) {
			double d = ObjectToNumber(a);
			if (t == int.class || t == Integer.class) return (int) d;
			if (t == long.class || t == Long.class) return a instanceof Long ? a : (long) d;
			if (t == float.class || t == Float.class) return (float) d;
			if (t == double.class || t == Double.class) return d;
			if (t == short.class || t == Short.class) return (short) d;
			if (t == byte.class || t == Byte.class) return (byte) d;
		}
		if ((t == boolean.class || t == Boolean.class) && a instanceof String) return ObjectToBoolean(a);
		return a;
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissing, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissing, params);
			}
		});
	}

	/** Calls target's method "_" + name (any case) with args when it exists; true only when it returned true. */
	public boolean runHook(String name, Object target, Object[] args) {
		int n = args == null ? 0 : args.length;
		for (Method m : target.getClass().getMethods())
			if (m.getName().equalsIgnoreCase("_" + name) && m.getParameterTypes().length == n) {
				try {
					return Boolean.TRUE.equals(m.invoke(target, args));
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		return false;
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.isActivityPaused = value;
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	/** No module here starts an activity for a result, so there is nobody to hand the result to. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		// Always false here; B4A's own check tells whether the app runs in the rapid debugger's
		// shell mode.
		return false;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", String.valueOf(msg));
	}

	public static void LogError(String msg) {
		Log.e("B4A", String.valueOf(msg));
	}

	public static void Log(String msg) {
		LogInfo(msg);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static String ObjectToString(Object o) {
		return o instanceof Double || o instanceof Float ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : "true".equalsIgnoreCase(String.valueOf(o).trim());
	}

	/** Whole numbers print without a fraction: 5.0 -> "5". */
	public static String NumberToString(double d) {
		return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
	}

	/** Index of the first value equal to o (numbers compare by value), or -1. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (o instanceof Number && v instanceof Number ? ((Number) o).doubleValue() == ((Number) v).doubleValue() : o != null && o.equals(v))
				return i;
		}
		return -1;
	}
}
