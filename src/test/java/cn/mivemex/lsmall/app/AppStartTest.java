package cn.mivemex.lsmall.app;

import static cn.mivemex.lsmall.TestSupport.later;
import static cn.mivemex.lsmall.TestSupport.texts;
import static cn.mivemex.lsmall.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.TestSupport;
import cn.mivemex.lsmall.ui.MainActivity;
import cn.mivemex.lsmall.util.PreferenceUtil;

/** The start: the launcher, the guide on first launch, then the main screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.freshStart();
	}

	@Test
	public void firstLaunchShowsTheGuideAndItsLastPageOpensTheMainScreen() {
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		// Runs what the launcher has posted for its first 3 s, so the guide is in place.
		later(3000);
		ViewPager pager = (ViewPager) start.findViewById(R.id.splash_viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		// The first-launch mark stays while the guide is shown; only leaving it clears it.
		assertTrue(PreferenceUtil.isFirstLaunch(start));

		pager.setCurrentItem(2);
		later(100);
		// The last page's view is taken as the pager child that has a click listener, since child
		// order need not match page order; the last child is the fallback.
		View last = pager.getChildAt(pager.getChildCount() - 1);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).hasOnClickListeners()) {
				last = pager.getChildAt(i);
			}
		}
		last.performClick();

		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());
		assertFalse(PreferenceUtil.isFirstLaunch(start));
	}

	@Test
	public void laterLaunchOpensTheMainScreenAfterTheSplash() {
		// Marks the first launch done through an activity that is never set up, so this launch
		// skips the guide.
		PreferenceUtil.setFirstLaunchDone(Robolectric.buildActivity(AppStart.class).get());
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		later(2900);
		assertEquals(null, shadowOf(start).getNextStartedActivity());
		// Nothing at 2.9 s and the main screen by 3.1 s puts the splash delay between them.
		later(200);
		assertEquals(MainActivity.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());

		// left with back before the 3 s are up: the main screen does not open after all
		ActivityController<AppStart> left = Robolectric.buildActivity(AppStart.class).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		// The clock passes the 3 s after the launcher is destroyed, and still nothing is started.
		later(3100);
		assertEquals(null, shadowOf(left.get()).getNextStartedActivity());
	}

	@Test
	public void mainScreenShowsHomeFromTheServerAndItsTabs() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View content = main.findViewById(R.id.real_tab_content);
		// Home is filled from the server's reply after the screen is up, so the test waits for a
		// seed product name.
		waitUntil(() -> texts(content).contains("玫瑰荷叶茶"));
		ViewPager banners = (ViewPager) main.findViewById(R.id.top_banners);
		assertEquals(3, banners.getAdapter().getCount());

		main.findViewById(R.id.main_tab_daren).performClick();
		// Each tab click is followed by a short wait so its fragment transaction runs.
		later(100);
		assertNotNull(main.getSupportFragmentManager().findFragmentByTag("my_case_fragment"));
		main.findViewById(R.id.main_tab_cart).performClick();
		later(100);
		assertNotNull(main.getSupportFragmentManager().findFragmentByTag("my_cart_fragment"));
		main.findViewById(R.id.main_tab_user).performClick();
		later(100);
		assertNotNull(main.findViewById(R.id.account_container));
		assertTrue(main.findViewById(R.id.main_tab_user).isSelected());

		main.findViewById(R.id.main_tab_customer_service).performClick();
		// Customer service dials the hotline rather than opening a screen.
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals("tel:4000000000", dial.getDataString());

		// Back on the main screen shows an exit dialog and leaves the activity running.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertFalse(main.isFinishing());
	}
}
