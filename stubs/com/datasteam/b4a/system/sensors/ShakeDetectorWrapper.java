// Stand-in for the ShakeDetector B4A library: raises <event>_shake when the accelerometer reads a shake.
package com.datasteam.b4a.system.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import anywheresoftware.b4a.BA;

public class ShakeDetectorWrapper implements SensorEventListener {
	/** A shake is an acceleration of this many g or more; shakes closer than GAP_MS count once. */
	static final float THRESHOLD_G = 2.5f;
	static final long GAP_MS = 500;
	private BA ba;
	private String event;
	private SensorManager sensors;
	private long last;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		event = eventName.toLowerCase(BA.cul) + "_shake";
		sensors = (SensorManager) ba.context.getSystemService(Context.SENSOR_SERVICE);
	}
	public void Start() { sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME); }
	public void Stop() { sensors.unregisterListener(this); }

	@Override
	public void onSensorChanged(SensorEvent e) {
		float x = e.values[0], y = e.values[1], z = e.values[2];
		double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		long now = System.currentTimeMillis();
		if (g >= THRESHOLD_G && now - last > GAP_MS) {
			last = now;
			ba.raiseEvent(this, event);
		}
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) { }
}
