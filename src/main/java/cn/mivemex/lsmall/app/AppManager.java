package cn.mivemex.lsmall.app;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The stack of open screens: each one adds itself when created and removes itself when destroyed.
 * A screen that finishes without removing itself is skipped when the top is looked up.
 */
public class AppManager {
	private static AppManager instance;
	private final Stack<Activity> activityStack = new Stack<Activity>();

	private AppManager() {
	}

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/**
	 * 结束当前（栈顶）的Activity
	 */
	public void finishActivity() {
		while (!activityStack.isEmpty()) {
			Activity activity = activityStack.pop();
			if (!activity.isFinishing()) {
				activity.finish();
				return;
			}
		}
	}

	/**
	 * 退出应用：结束所有Activity
	 */
	public void exitApp(Context context) {
		while (!activityStack.isEmpty()) {
			Activity activity = activityStack.pop();
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
