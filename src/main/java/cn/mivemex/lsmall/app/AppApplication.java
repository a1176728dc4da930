/*
 * Sets up process-wide services at start and holds static state shared by all screens. onCreate
 * initializes the map SDK, the image loader and location, then registers for push only in the main
 * process. The cart lives in cartList and is stored under the key "car" by addToCart,
 * removeFromCart and saveCart and read back by loadCart; each first calls getDataStore so the
 * store exists. Location, login state and push id are static fields written by listeners and
 * callbacks.
 */
package cn.mivemex.lsmall.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.bean.CartInfo;
import cn.mivemex.lsmall.bean.ListCartInfo;
import cn.mivemex.lsmall.bean.UserInfo;
import cn.mivemex.lsmall.util.AppVersionUtils;
import cn.mivemex.lsmall.util.PersistentCookieStore;
import cn.mivemex.lsmall.util.CommonUtils;
import cn.mivemex.lsmall.util.DataStore;
import cn.mivemex.lsmall.util.ToastUtil;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * <p>
 * Description: 应用程序启动类
 * </p>
 * 
 */
public class AppApplication extends Application {
	/**
	 * Created on the first getCookieStore call; contexts passed later are ignored.
	 */
	private static PersistentCookieStore cookieStore;

	/**
	 * Adds one to qty of every entry whose goodsId matches, so qty "2" becomes "3", or appends the
	 * given object when none matches; qty must parse as an integer or parseInt throws
	 * NumberFormatException.
	 */
	public static void addToCart(CartInfo goods, Context context) {
		if (cartList == null) {
			cartList = new ListCartInfo();

		}

		boolean found = false;
		for (int i = 0; i < cartList.list.size(); i++) {
			if (cartList.list.get(i).goodsId.equals(goods.goodsId)) {
				found = true;
				int count = Integer.parseInt(cartList.list.get(i).qty);
				count = count + 1;
				cartList.list.get(i).qty = count + "";
			}
		}

		if (!found) {
			cartList.list.add(goods);
		}

		getDataStore(context);
		dataStore.save("car", cartList);
		ToastUtil.showToast(context, "添加成功！~");

	}

	/**
	 * These stay 0.0 and the default city until AppLocationListener receives a location.
	 */
	public static double longitude = 0.0;
	public static double latitude = 0.0;
	public static String city = "广州";
	/**
	 * Set by LoginCallback; loggedIn becomes true only when parsing produced a user.
	 */
	public static UserInfo currentUser;
	public static boolean loggedIn = false;
	public LocationClient locationClient = null;
	public AppLocationListener locationListener = new AppLocationListener(this);

	public static ListCartInfo cartList;
	/**
	 * Filled by PushReceiver when registration succeeds.
	 */
	public static String pushId = "";

	public static PersistentCookieStore getCookieStore(Context context) {
		if (cookieStore == null) {
			cookieStore = new PersistentCookieStore(context);
		}
		return cookieStore;
	}

	private static DisplayImageOptions options;

	/**
	 * Built once; shows null_bg while loading, for an empty URI and on failure.
	 */
	public final static DisplayImageOptions getDefaultImageOptions() {
		if (options == null) {
			options = new DisplayImageOptions.Builder().cacheInMemory(true)
					.cacheOnDisk(true).showImageOnLoading(R.drawable.null_bg)
					.showImageForEmptyUri(R.drawable.null_bg)
					.showImageOnFail(R.drawable.null_bg).build();
		}
		return options;
	}

	private static DataStore dataStore;

	public static DataStore getDataStore(Context mContext) {
		if (dataStore == null) {
			dataStore = DataStore.getInstance(mContext);
		}

		return dataStore;
	}

	/**
	 * Removes the first element equal to goods and writes the list, even if it is now empty.
	 */
	public static void removeFromCart(CartInfo goods, Context context) {
		if (cartList == null || cartList.list == null
				|| cartList.list.size() < 1) {
			return;
		}

		cartList.list.remove(goods);
		getDataStore(context);
		dataStore.save("car", cartList);
	}

	/**
	 * A null or empty cart is not written, so the stored copy keeps its earlier contents.
	 */
	public static void saveCart(Context context) {
		if (cartList == null || cartList.list.size() < 1) {
			return;
		}
		getDataStore(context);
		dataStore.save("car", cartList);
	}

	public static ListCartInfo loadCart(Context context) {
		getDataStore(context);
		// Replaces the in-memory cart with whatever is stored under "car".
		cartList = (ListCartInfo) dataStore.load("car");
		return cartList;
	}

	/**
	 * 判断当前进程是否为应用程序的主进程
	 * 
	 * @return
	 */
	private boolean isMainProcess() {
		ActivityManager activityManager = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = activityManager
				.getRunningAppProcesses();
		String mainProcess = getPackageName();
		int myPid = android.os.Process.myPid();
		// Application.onCreate runs in every process of the app, so any process whose pid and name
		// do not both match returns false.
		for (ActivityManager.RunningAppProcessInfo info : list) {
			if (info.pid == myPid && mainProcess.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 初始化ImageLoader
	 */
	private void initImageLoader() {
		// 图片初始化
		try {
			// RGB_565 uses two bytes per pixel instead of four, halving decoded bitmap memory.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
					.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
					.bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
			// Four threads at one below normal priority take tasks in FIFO order; the disk cache
			// is capped at 50 * 1024 * 1024 = 52,428,800 bytes.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					this)
					.threadPriority(Thread.NORM_PRIORITY - 1)
					.threadPoolSize(4)
					.tasksProcessingOrder(QueueProcessingType.FIFO)
					.memoryCacheSize(
							CommonUtils
									.getMemoryCacheSize(20))
					.diskCache(
							new UnlimitedDiscCache(CommonUtils
									.getDiskCacheDir(
											getApplicationContext(), "images")))
					.diskCacheSize(50 * 1024 * 1024)
					.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
					.defaultDisplayImageOptions(options).build();
			ImageLoader.getInstance().init(config);
		} catch (Exception e) {

		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		SDKInitializer.initialize(this);
		initImageLoader();
		initLocation();

		// 只在主进程中注册小米推送
		if (isMainProcess()) {
			MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID",
					"YOUR_MIPUSH_APP_KEY");
		}

	}

	/**
	 * 初始化百度定位
	 */
	private void initLocation() {
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		configureLocation();
		// Started after the listener and options are set, so results reach AppLocationListener
		// with this configuration.
		locationClient.start();
	}

	/**
	 * 配置百度定位项
	 */
	private void configureLocation() {
		LocationClientOption locOption = new LocationClientOption();
		locOption.setOpenGps(false);// 不使用gps
		locOption.setCoorType("bd0911"); // 设置坐标类型
		locOption.setAddrType("all");
		locOption.setScanSpan(800);
		locationClient.setLocOption(locOption);
		AppVersionUtils.init(getApplicationContext());
	}

	@Override
	public void onLowMemory() {
		System.out.println("<<<<<<<<<<<<<<清理缓存>>>>>>>>>>>>>");
		super.onLowMemory();
	}
}
