/*
 * Runs as a started-only service that feeds the accelerometer to a StepCounter at the fastest
 * sensor rate and holds a screen-dim wake lock while alive. The public isRunning flag is true from
 * onCreate until onDestroy.
 */
package cn.mivemex.lsmall.sports;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.PowerManager;

public class StepService extends Service{	
	public static Boolean isRunning = false;
	private StepCounter stepListener;
	private SensorManager sensorManager;
	private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;
	
	@Override
	public IBinder onBind(Intent intent) {

		// Returning null means callers can only start this service, not bind to it.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		isRunning = true;

		stepListener = new StepCounter(this);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		sensorManager.registerListener(stepListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_FASTEST);
		
		// 获取PowerManager.WakeLock对象,后面的参数|表示同时传入两个值,最后的是调试用的Tag
		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP|PowerManager.SCREEN_DIM_WAKE_LOCK, "Robin");
		// 点亮屏幕
		wakeLock.acquire();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		isRunning = false;
		// stepListener is non-null only after onCreate registered it, so unregistering is skipped
		// if creation never got that far.
		if (stepListener != null) {
			sensorManager.unregisterListener(stepListener);
		}
		// 屏幕释放
		if (wakeLock != null) {
			wakeLock.release();
		}
	}
}
