package cn.mivemex.lsmall.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects by key, one file per key in the app's "datastore" folder, so they
 * survive an app restart.
 */
public class DataStore {

	private static DataStore instance;
	private final File dir;

	private DataStore(Context context) {
		dir = new File(context.getFilesDir(), "datastore");
		dir.mkdirs();
	}

	public static synchronized DataStore getInstance(Context context) {
		if (instance == null) {
			instance = new DataStore(context.getApplicationContext());
		}
		return instance;
	}

	public synchronized void save(String key, Object value) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)));
			try {
				out.writeObject(value);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for a key never saved, removed, or unreadable.
	 */
	public synchronized Object load(String key) {
		File file = new File(dir, key);
		if (!file.exists()) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String get(String key) {
		Object value = load(key);
		return value == null ? null : value.toString();
	}

	public synchronized void remove(String key) {
		new File(dir, key).delete();
	}
}
