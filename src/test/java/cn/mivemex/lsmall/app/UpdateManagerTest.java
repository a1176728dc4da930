/*
 * Feeds a version reply straight into the version-check callback, bypassing the network, and reads
 * the dialog or toast it leaves. The installed version is 1, so equal and newer replies are both
 * covered.
 */
package cn.mivemex.lsmall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateManagerTest {

	/** The server's getLastVersion.do reply reaching the check; the installed versionCode is 1. */
	private void reply(Activity activity, int versionCode) {
		UpdateManager manager = UpdateManager.getInstance();
		// The callback works with the manager's context, so it is set to the live activity first.
		manager.context = activity;
		new VersionCheckCallback(manager, activity, true).onFinish("{status:1,message:'',data:{version:'1." + versionCode
				+ "',versionCode:" + versionCode + ",downloadUrl:'http://api.mall.example:8080/lsmall.apk',description:''}}");
		// Runs what the callback posted to the main looper, such as the toast or dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void offersAnUpdateOnlyWhenTheServerHasANewerVersion() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		// An equal version gives only a toast.
		reply(activity, 1);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

		reply(activity, 2);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(true, ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
