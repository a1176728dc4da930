/*
 * Starts the step service on a shadow accelerometer and feeds it timed events, then reads the
 * static step count. Swings are sine waves on z around gravity; rest is gravity with small noise.
 */
package cn.mivemex.lsmall.sports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StepCounterTest {
	private ShadowSensorManager sensors;
	private Sensor accelerometer;
	private long time;

	@Before
	public void startService() {
		sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		// The count is static and outlives a test, so it is cleared first.
		StepCounter.steps = 0;
		Robolectric.setupService(StepService.class);
	}

	/** One event every 20 ms, the acceleration along z. */
	private void feed(double z) {
		// Sensor timestamps are nanoseconds: 20 ms is 20,000,000.
		time += 20000000L;
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { 0.3f, 0.2f, (float) z }).setTimestamp(time).build());
	}

	@Test
	public void countsOneStepPerSwing() {
		// One second of gravity alone before and after the swings.
		for (int i = 0; i < 50; i++) {
			feed(9.81);
		}
		for (int i = 0; i < 7 * 25; i++) {
			// Amplitude 4 and a period of 25 events, 0.5 s; 7 full periods should count 7 steps.
			feed(9.81 + 4 * Math.sin(2 * Math.PI * i / 25));
		}
		for (int i = 0; i < 50; i++) {
			feed(9.81);
		}
		assertEquals(7, StepCounter.steps);
	}

	@Test
	public void countsNothingAtRest() {
		for (int i = 0; i < 500; i++) {
			// (i*7)%5 - 2 runs through -2 to 2, so the noise stays within ±0.2.
			feed(9.81 + ((i * 7) % 5 - 2) * 0.1);
		}
		assertEquals(0, StepCounter.steps);
	}
}
