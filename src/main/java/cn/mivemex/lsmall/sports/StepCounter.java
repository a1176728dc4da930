package cn.mivemex.lsmall.sports;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.Sensor;

/**
 * Accelerometer listener of StepService. Counts one step at each peak of the (lightly smoothed)
 * acceleration magnitude that rises clearly above the last low, at most one every 250 ms by the
 * event's own timestamp (not checked when timestamps do not increase). The count is static because each resume makes a new counter; the screens
 * poll it and reset it.
 */
public class StepCounter implements SensorEventListener {
	public static volatile int steps = 0;

	/** Rise in m/s² from the last low to a peak that makes a step. */
	private static final float MIN_RISE = 1.5f;
	private static final long MIN_INTERVAL_NS = 250000000L;

	private float smoothed = -1;
	private float low;
	private float high;
	private boolean rising;
	private long lastStepTime;

	public StepCounter(Context context) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
			return;
		}
		float x = event.values[0], y = event.values[1], z = event.values[2];
		float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
		if (smoothed < 0) {
			smoothed = low = high = magnitude;
			return;
		}
		smoothed += (magnitude - smoothed) * 0.5f;
		if (rising) {
			if (smoothed >= high) {
				high = smoothed;
			} else if (high - smoothed > MIN_RISE / 2) {
				// The peak is past: count it if it rose enough above the last low.
				if (high - low >= MIN_RISE) {
					long time = event.timestamp;
					if (lastStepTime == 0 || time <= lastStepTime || time - lastStepTime >= MIN_INTERVAL_NS) {
						steps++;
						lastStepTime = time;
					}
				}
				rising = false;
				low = smoothed;
			}
		} else {
			if (smoothed <= low) {
				low = smoothed;
			} else if (smoothed - low > MIN_RISE / 2) {
				rising = true;
				high = smoothed;
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
