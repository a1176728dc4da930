/*
 * Keeps HttpClient cookies in memory in a BasicCookieStore and mirrors them to SharedPreferences
 * as one JSON string per cookie. The constructor rebuilds the in-memory store from the saved
 * entries. addCookie, and clearExpired when it purges something, rewrite the whole file through
 * save, and clear wipes both memory and file. getCookies reads only memory, so an instance does
 * not see changes another instance saves after it was built.
 */
package cn.mivemex.lsmall.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.ClientCookie;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cookie store kept in the "cookies" preferences file, so the session survives an app restart.
 * Each instance loads what was saved; every change is written back at once.
 */
public class PersistentCookieStore implements CookieStore {

	private final SharedPreferences preferences;
	private final BasicCookieStore store = new BasicCookieStore();

	public PersistentCookieStore(Context context) {
		preferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
		// Each stored value is read as a JSON string written by save; an entry that fails to parse
		// is logged and skipped, so the remaining cookies still load.
		for (Object value : preferences.getAll().values()) {
			try {
				JSONObject json = new JSONObject((String) value);
				BasicClientCookie cookie = new BasicClientCookie(json.getString("name"), json.getString("value"));
				cookie.setDomain(json.optString("domain", null));
				cookie.setPath(json.optString("path", null));
				// As set by the server, so the cookie is sent to every host of its domain.
				cookie.setAttribute(ClientCookie.DOMAIN_ATTR, cookie.getDomain());
				cookie.setAttribute(ClientCookie.PATH_ATTR, cookie.getPath());
				cookie.setVersion(json.getInt("version"));
				cookie.setSecure(json.getBoolean("secure"));
				// save writes expiry only for cookies that have an expiry date, so a missing key
				// leaves the expiry unset.
				if (json.has("expiry")) {
					cookie.setExpiryDate(new Date(json.getLong("expiry")));
				}
				store.addCookie(cookie);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public synchronized void addCookie(Cookie cookie) {
		store.addCookie(cookie);
		save();
	}

	@Override
	public List<Cookie> getCookies() {
		return store.getCookies();
	}

	@Override
	public synchronized boolean clearExpired(Date date) {
		boolean purged = store.clearExpired(date);
		if (purged) {
			save();
		}
		return purged;
	}

	@Override
	public synchronized void clear() {
		store.clear();
		// commit writes synchronously, so the wipe is on disk before clear returns.
		preferences.edit().clear().commit();
	}

	private void save() {
		// Starting from clear() makes the file an exact copy of memory, which drops entries for
		// cookies that were replaced or purged.
		SharedPreferences.Editor editor = preferences.edit().clear();
		for (Cookie cookie : store.getCookies()) {
			try {
				JSONObject json = new JSONObject();
				json.put("name", cookie.getName());
				json.put("value", cookie.getValue());
				json.put("domain", cookie.getDomain());
				json.put("path", cookie.getPath());
				json.put("version", cookie.getVersion());
				json.put("secure", cookie.isSecure());
				if (cookie.getExpiryDate() != null) {
					json.put("expiry", cookie.getExpiryDate().getTime());
				}
				editor.putString(cookie.getName() + ";" + cookie.getDomain() + ";" + cookie.getPath(), json.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		editor.commit();
	}
}
