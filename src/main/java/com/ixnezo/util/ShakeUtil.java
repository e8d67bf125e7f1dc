/*
 * Detects a shake from the accelerometer, vibrates briefly and notifies the listener once per
 * shake. Callers pair regist() and unRegist() with their lifecycle. After a shake the isVibrating
 * latch stays set and blocks further reports until start() clears it, while pause() sets it to
 * suppress detection.
 */
package com.ixnezo.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

public class ShakeUtil {
	boolean isVibrating = false;
	private SensorManager sensorManager;
	Vibrator vibrator;
	OnShakeListener onShakeListener = null;

	public ShakeUtil(Context context, OnShakeListener onShakeListener) {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		this.onShakeListener = onShakeListener;
	}

	public void unRegist() {
		if (sensorManager != null)
			sensorManager.unregisterListener(sensorEventListener);
	}

	public void regist() {
		if (sensorManager != null)
			sensorManager.registerListener(sensorEventListener, sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void start() {
		isVibrating = false;
	}

	public void pause() {
		isVibrating = true;
	}

	/** 摇晃监听 */
	private SensorEventListener sensorEventListener = new SensorEventListener() {
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[SensorManager.DATA_X];
			float y = event.values[SensorManager.DATA_Y];
			float z = event.values[SensorManager.DATA_Z];
			// A shake is any single axis above 14 m/s² in magnitude, beyond gravity's roughly 9.8,
			// so a phone lying still never triggers it.
			if ((Math.abs(x) > 14 || Math.abs(y) > 14 || Math.abs(z) > 14)
					&& !isVibrating) {
				isVibrating = true;
				long[] pattern = { 0, 200, 300, 200 }; // OFF/ON/OFF/ON...
				// The device waits 0 ms, vibrates 200 ms, pauses 300 ms, then vibrates 200 ms;
				// repeat index -1 plays the pattern once.
				vibrator.vibrate(pattern, -1);
				if (onShakeListener != null) {
					onShakeListener.shaked();
				}
			}
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	public interface OnShakeListener {
		public void shaked();
	}

}
