// Stand-in for B4A's LayoutBuilder: reads a layout (assets/<name>.bal, a JSON list of views), builds its views and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class LayoutBuilder {
	/** A layout view as the designer script sees it; fullWidth / fullHeight mark views that fill their parent. */
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;
		public final boolean fullWidth, fullHeight;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw, boolean fullWidth, boolean fullHeight) {
			this.vw = vw;
			this.fullWidth = fullWidth;
			this.fullHeight = fullHeight;
		}
	}

	private static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	private static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	/** Scales every view by 1 + rate * (screen diagonal / 320x480 dip diagonal - 1); sizes that fill the parent stay. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = metrics();
		double f = 1 + scaleRate * (Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density / Math.hypot(320, 480) - 1);
		// Only left, top, width and height change; B4A's AutoScaleAll also scales text sizes.
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * f));
			v.vw.setTop((int) (v.vw.getTop() * f));
			if (!v.fullWidth) v.vw.setWidth((int) (v.vw.getWidth() * f));
			if (!v.fullHeight) v.vw.setHeight((int) (v.vw.getHeight() * f));
		}
	}

	public static boolean isPortrait() {
		return metrics().heightPixels >= metrics().widthPixels;
	}

	/** The screen diagonal in inches. */
	public static double getScreenSize() {
		DisplayMetrics dm = metrics();
		return Math.hypot(dm.widthPixels, dm.heightPixels) / dm.densityDpi;
	}

	/**
	 * Builds the views of assets/<name lower-case>.bal into root (width x height pixels), sets the module's
	 * "_<view name>" fields and runs b4a.example.designerscripts.LS_<name>.LS_general when it exists.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup root, int width, int height) throws Exception {
		String file = name.toLowerCase(BA.cul);
		// B4A's own .bal files are binary; this stub parses the asset as UTF-8 JSON text instead.
		JSONArray items = new JSONArray(read(ba.context.getAssets().open(file + ".bal")));
		Object module = ba.activity;
		Class<?> moduleClass = module != null ? module.getClass() : Class.forName(ba.className);
		float scale = Common.Density;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		HashMap<String, ViewGroup> panels = new HashMap<String, ViewGroup>();
		for (int i = 0; i < items.length(); i++) {
			JSONObject o = items.getJSONObject(i);
			String vn = o.getString("name").toLowerCase(BA.cul), event = o.optString("event", vn);
			String pn = o.optString("parent", "").toLowerCase(BA.cul);
			ViewGroup parent = pn.isEmpty() ? root : panels.get(pn);
			int pw = pn.isEmpty() ? width : parent.getLayoutParams().width, ph = pn.isEmpty() ? height : parent.getLayoutParams().height;
			boolean fw = o.optInt("width") == -1, fh = o.optInt("height") == -1;
			int l = dip(o.optDouble("left", 0), scale), t = dip(o.optDouble("top", 0), scale);
			int w = fw ? pw : dip(o.optDouble("width", 0), scale), h = fh ? ph : dip(o.optDouble("height", 0), scale);
			Object obj = Class.forName(o.getString("type")).getDeclaredConstructor().newInstance();
			ViewWrapper<?> vw;
			if (obj instanceof Common.DesignerCustomView) {
				Common.DesignerCustomView cv = (Common.DesignerCustomView) obj;
				cv._initialize(ba, module, event);
				PanelWrapper base = new PanelWrapper();
				base.Initialize(ba, "");
				parent.addView(base.getObject(), new BALayout.LayoutParams(l, t, w, h));
				LabelWrapper label = new LabelWrapper();
				label.Initialize(ba, "");
				label.setText(o.optString("text", ""));
				cv.DesignerCreateView(base, label, props(o.optJSONObject("props")));
				vw = obj instanceof ViewWrapper ? (ViewWrapper<?>) obj : base;
			} else {
				vw = (ViewWrapper<?>) obj;
				vw.Initialize(ba, event);
				View v = vw.getObject();
				parent.addView(v, new BALayout.LayoutParams(l, t, w, h));
				if (o.has("text") && v instanceof TextView)
					((TextView) v).setText(o.getString("text"));
				if (o.has("image") && v instanceof ImageView)
					((ImageView) v).setImageBitmap(BitmapFactory.decodeStream(ba.context.getAssets().open(o.getString("image"))));
			}
			if (vw instanceof ScrollViewWrapper) {
				PanelWrapper inner = ((ScrollViewWrapper) vw).getPanel();
				inner.setWidth(w);
				inner.setHeight(h);
				panels.put(vn, inner.getObject());
			} else if (vw.getObject() instanceof ViewGroup)
				panels.put(vn, (ViewGroup) vw.getObject());
			views.put(vn, new ViewWrapperAndAnchor(vw, fw, fh));
			for (Field f : moduleClass.getDeclaredFields())
				if (f.getName().equalsIgnoreCase("_" + vn)) {
					f.setAccessible(true);
					Object target = Modifier.isStatic(f.getModifiers()) ? null : module;
					if (f.getType().isInstance(obj))
						f.set(target, obj);
					else if (AbsObjectWrapper.class.isAssignableFrom(f.getType()))
						f.set(target, AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance(), vw.getObject()));
				}
		}
		Class<?> script;
		try {
			// The package is fixed here; B4A looks the script class up under the app's own
			// package.
			script = Class.forName("b4a.example.designerscripts.LS_" + file);
		} catch (ClassNotFoundException e) {
			return views;
		}
		// Only the general script runs; B4A also runs the script of the layout variant that best
		// fits the screen.
		Method m = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
		m.invoke(null, views, width, height, scale);
		return views;
	}

	private static int dip(double v, float scale) {
		return (int) Math.round(v * scale);
	}

	/** JSON values typed as the designer gives them: Boolean, Integer (also for large colour numbers), Float, String. */
	private static Map props(JSONObject p) throws Exception {
		Map m = new Map();
		m.Initialize();
		if (p == null) return m;
		for (Iterator<String> it = p.keys(); it.hasNext(); ) {
			String k = it.next();
			Object v = p.get(k);
			if (v instanceof Integer || v instanceof Long) v = ((Number) v).intValue();
			else if (v instanceof Number) v = ((Number) v).floatValue();
			m.Put(k, v);
		}
		return m;
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
		in.close();
		return out.toString("UTF-8");
	}
}
