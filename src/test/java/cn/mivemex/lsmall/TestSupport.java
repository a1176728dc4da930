package cn.mivemex.lsmall;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import server.ShopServer;

/**
 * Shared by the job tests: the server stand-in, a fresh app state for each test (Robolectric keeps
 * static fields from one test to the next), and bounded waits for ApiClient's replies.
 */
public final class TestSupport {

	private static final String[] SINGLETONS = { "cn.mivemex.lsmall.api.ApiClient",
			"cn.mivemex.lsmall.app.AppApplication", "cn.mivemex.lsmall.util.DataStore",
			"cn.mivemex.lsmall.util.PreferenceUtil", "cn.mivemex.lsmall.app.UpdateManager",
			"cn.mivemex.lsmall.app.AppManager", "cn.mivemex.lsmall.sports.StepCounter" };

	/** The seed account of stubs/server/seed.json. */
	public static final String SEED_PHONE = "13800000000";
	public static final String SEED_PASSWORD = "123456";

	private TestSupport() {
	}

	/**
	 * Starts the server (once) on its seed data, gives the host a named Wi-Fi network (the app
	 * reads its type name), and clears the app's static state.
	 */
	public static void freshStart() throws Exception {
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
		ShopServer.start();
		ShopServer.reset();
		restart();
	}

	/** Signs the seed user in through the app's own sign-in screen (checkout's AccountLogin). */
	public static void signIn() {
		android.app.Activity login = Robolectric.buildActivity(cn.mivemex.lsmall.ui.AccountLogin.class)
				.setup().get();
		((EditText) login.findViewById(cn.mivemex.lsmall.R.id.accountEdit)).setText(SEED_PHONE);
		EditText password = (EditText) login.findViewById(cn.mivemex.lsmall.R.id.passWord);
		type(login, password);
		password.setText(SEED_PASSWORD);
		login.findViewById(cn.mivemex.lsmall.R.id.loginButton).performClick();
		waitUntil(login::isFinishing);
	}

	/**
	 * Focuses the field as the user's tap on it does (Robolectric keeps the activity's focused view
	 * only when it is told).
	 */
	public static void type(android.app.Activity activity, EditText field) {
		field.requestFocus();
		shadowOf(activity).setCurrentFocus(field);
	}

	/** Runs the main looper until the condition holds; fails after 10 seconds. */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for the app");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Waits, as a user waits for a screen to load, until ApiClient's request queue has run every
	 * request and the main looper every reply. A request still running would put back the cookies
	 * a sign-out clears.
	 */
	public static void settle() {
		Object queue = ReflectionHelpers.getField(cn.mivemex.lsmall.util.ThreadManager.getInstance(), "queue");
		waitUntil(() -> ReflectionHelpers.callInstanceMethod(queue, "peek") == null
				&& shadowOf(Looper.getMainLooper()).isIdle());
	}

	/** Moves the main looper's clock on, running what falls due. */
	public static void later(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The text of the screen's TextView of this id. */
	public static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The text of every shown TextView under the view, joined by new lines. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		if (view.getVisibility() == View.VISIBLE) {
			if (view instanceof TextView) {
				out.append(((TextView) view).getText()).append('\n');
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					out.append(texts(((ViewGroup) view).getChildAt(i)));
				}
			}
		}
		return out.toString();
	}

	/**
	 * A restart of the app: its static state is cleared as freshStart does, while the server's
	 * state (its sessions) and the app's saved preferences stay. Requests still running end first:
	 * one that found its context cleared would stop the request queue for good.
	 */
	public static void restart() throws Exception {
		settle();
		for (String name : SINGLETONS) {
			for (Field field : Class.forName(name).getDeclaredFields()) {
				int mod = field.getModifiers();
				if (Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
					field.setAccessible(true);
					Class<?> type = field.getType();
					field.set(null, type == boolean.class ? false : type == int.class ? 0
							: type == double.class ? 0.0 : type == String.class ? "" : null);
				}
			}
		}
		Class.forName("cn.mivemex.lsmall.app.AppApplication").getField("city").set(null, "广州");
		// AQuery keeps images being fetched by URL; a fetch whose reply a finished test never ran
		// would hold every later view of that URL waiting.
		java.lang.reflect.Method clearTasks = com.androidquery.callback.BitmapAjaxCallback.class
				.getDeclaredMethod("clearTasks");
		clearTasks.setAccessible(true);
		clearTasks.invoke(null);
	}
}
