/*
 * Checks that cookies and keyed objects outlive the store instance that wrote them, running under
 * a plain android Application. Cookies are added through one PersistentCookieStore and read
 * through a new one, so only persisted data can pass the checks. DataStore is checked for save,
 * load, get and remove by key.
 */
package cn.mivemex.lsmall.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PersistenceTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private static BasicClientCookie cookie(String name, String value) {
		BasicClientCookie cookie = new BasicClientCookie(name, value);
		// Valid for one hour (3,600,000 ms), so no cookie has expired when it is read back.
		cookie.setDomain(".example");
		cookie.setPath("/");
		cookie.setExpiryDate(new Date(System.currentTimeMillis() + 3600000L));
		return cookie;
	}

	@Test
	public void cookiesComeBackInANewStoreUntilCleared() {
		PersistentCookieStore store = new PersistentCookieStore(context);
		store.addCookie(cookie("JSESSIONID", "s1"));
		store.addCookie(cookie("remember", "r1"));
		// A second cookie with the same name replaces the first, so two cookies remain and
		// JSESSIONID holds s2.
		store.addCookie(cookie("JSESSIONID", "s2"));

		List<Cookie> cookies = new PersistentCookieStore(context).getCookies();
		assertEquals(2, cookies.size());
		for (Cookie c : cookies) {
			assertEquals(c.getName().equals("JSESSIONID") ? "s2" : "r1", c.getValue());
			assertEquals(".example", c.getDomain());
			assertEquals("/", c.getPath());
			assertTrue(c.getExpiryDate().after(new Date()));
		}

		// Clearing through one instance empties what later instances load.
		new PersistentCookieStore(context).clear();
		assertEquals(0, new PersistentCookieStore(context).getCookies().size());
	}

	@Test
	public void dataStoreKeepsObjectsByKeyUntilRemoved() {
		DataStore store = DataStore.getInstance(context);
		ArrayList<String> cart = new ArrayList<String>();
		cart.add("goods");
		store.save("car", cart);
		store.save("loginWay", "other");

		assertEquals(cart, store.load("car"));
		assertEquals("other", store.get("loginWay"));

		store.remove("car");
		assertNull(store.load("car"));
		// A key that was never saved also reads as null.
		assertNull(store.get("userIcon"));
	}
}
