/*
 * A Baidu map screen that records a walk or run. Location fixes arrive every 5 seconds through
 * locationListener. StepService and a polling thread feed the shared StepCounter.steps, which
 * computeSteps and computeDistance scale and refreshViews shows. The two buttons work as a state
 * machine keyed on their label text: 返回/开始 before a session, 暂停/结束 while counting, and 开始 again
 * after a pause. Finishing goes through a save dialog that can upload the record with stopAndSave.
 */
package cn.mivemex.lsmall.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppManager;
import cn.mivemex.lsmall.sports.StepCounter;
import cn.mivemex.lsmall.sports.StepService;
import cn.mivemex.lsmall.util.CommonUtils;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.util.ToastUtil;
import cn.mivemex.lsmall.view.ActionDialog;
import cn.mivemex.lsmall.view.ConfirmDialog;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

public class SportMapActivity extends Activity implements View.OnClickListener {

	MapView mapView = null;
	FrameLayout mapContainer = null;
	BaiduMap baiduMap;
	LocationClient locationClient;
	public LocationUpdateListener locationListener = new LocationUpdateListener(
			this);
	private ConfirmDialog exitDialog;
	private ActionDialog saveDialog;
	/**
	 * Set only by startCounting, so a resume after a pause keeps the session's first start time
	 * for the upload.
	 */
	private long recordStart;
	/**
	 * In this class it is only read, copied into accumulatedTime on start and resume, and reset to
	 * 0 in stopAndSave.
	 */
	long elapsedMillis = 0;
	/**
	 * Set to the current time on every start and resume.
	 */
	static long startTime = 0;
	double distanceMeters = 0;
	/**
	 * Holds elapsedMillis as it was at the last start or resume.
	 */
	static long accumulatedTime = 0;
	int kcal = 0;
	/**
	 * Stops a second tap on 暂停 from pausing again; it is cleared on resume.
	 */
	private boolean paused;
	Double speed = 0.0;
	int sportType;
	private TextView timeView;
	private TextView distanceView;
	private TextView stepView;
	private TextView paceView;
	private TextView calorieView;

	/**
	 * 左按钮：返回/暂停；右按钮：开始/结束/分享
	 */
	Button leftButton;
	Button rightButton;
	private ActionDialog typeDialog;
	private Thread stepThread;
	/**
	 * Set to 70 in initData and used only as a multiplier in computeDistance.
	 */
	private int bodyWeight = 0;
	Intent stepServiceIntent;
	int kcalFactor = 0;
	int stepCount = 0;

	boolean isActive = true;

	final void showToast(String string) {
		ToastUtil.showToast(this, string);
	}

	public Handler handler = new SportHandler(this);

	/**
	 * Time shows as minutes:seconds with no zero padding, so 125 s reads "2:5". Pace example:
	 * 300000 ms over 1000 m gives 300000*1000/1000/1000 = 300 s, shown as "5:0".
	 */
	final void refreshViews() {
		// 距离
		String distance = CommonUtils.format(
				Double.valueOf(distanceMeters / 1000), "####.##", "00:00");
		distanceView.setText(distance);
		// 步数
		stepView.setText(stepCount + "");
		// 分钟
		long seconds = elapsedMillis / 1000;
		timeView.setText(seconds / 60 + ":" + seconds % 60);
		// 卡路里
		calorieView.setText(kcal + "");
		// 配速=跑步费时/运动总里程。「配速」单位一般是以min/km 表示: seconds per km, shown as min:sec,
		// and 0:0 before any distance.
		long paceSeconds = distanceMeters > 0 ? ((long) (elapsedMillis * 1000 / distanceMeters)) / 1000 : 0;
		paceView.setText(paceSeconds / 60 + ":" + paceSeconds % 60);
	}

	/**
	 * The raw count is scaled by 3/2 in integer math before it is multiplied. With bodyWeight 70,
	 * steps=4 gives 6*70*0.01 = 4.2 m, and steps=5 gives (2*3+1)*0.7 = 4.9 m.
	 */
	final void computeDistance() {
		int steps = StepCounter.steps;
		// 以两步为一步,一步是两条腿依次落地为一步,故一步 的距离是两脚之间的距离
		if (steps % 2 == 0) {
			distanceMeters = steps / 2 * 3 * bodyWeight * 0.01;
		} else {
			distanceMeters = (steps / 2 * 3 + 1) * bodyWeight * 0.01;
		}
	}

	/**
	 * Uses the same 3/2 scaling as computeDistance: 4 raw steps become 6 and 5 become 7.
	 */
	final void computeSteps() {
		if (StepCounter.steps % 2 == 0) {
			stepCount = StepCounter.steps / 2 * 3;
		} else {
			stepCount = StepCounter.steps / 2 * 3 + 1;
		}
	}

	private void initData() {
		bodyWeight = 70;
		kcalFactor = 60;
		stepServiceIntent = new Intent(this, StepService.class);

		// The poll thread is started once per activity and interrupted in onDestroy.
		if (stepThread == null) {
			stepThread = new StepPollThread(this);
			stepThread.start();
		}

	}

	private void bindViews() {
		timeView = (TextView) findViewById(R.id.time);
		distanceView = (TextView) findViewById(R.id.distance);
		stepView = (TextView) findViewById(R.id.step);
		paceView = (TextView) findViewById(R.id.pace);
		calorieView = (TextView) findViewById(R.id.calorie);
		leftButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	/**
	 * The listener is registered and the options are set before start, so the first fix already
	 * uses them.
	 */
	private void initMap() {
		mapView = (MapView) findViewById(R.id.mapView);
		baiduMap = mapView.getMap();
		// 开启定位图层
		baiduMap.setMyLocationEnabled(true);
		// 去掉缩放控件
		mapView.showZoomControls(false);

		locationClient = new LocationClient(this);
		// 注册监听函数
		locationClient.registerLocationListener(locationListener);
		setLocationOption();
		locationClient.start();
		// 设置是否长按地图时触发long-click事件
		mapView.setLongClickable(true);
	}

	private void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开GPS
		option.setCoorType("bd09ll");// 设置坐标类型
		option.setScanSpan(5000);// 每隔5秒请求一次定位
		locationClient.setLocOption(option);

	}

	/**
	 * Built lazily on the first 结束 tap. Because it cannot be cancelled, the user has to pick save,
	 * discard or cancel.
	 */
	private void buildSaveDialog() {
		saveDialog = new ActionDialog(this);
		saveDialog.setCancelable(false);
		saveDialog.setMessage("亲,要保存这次记录?");
		saveDialog.setFirstButtonText("保存");
		saveDialog.setSecondButtonText("丢弃");
		saveDialog.setThirdButtonText("取消");
		saveDialog.setFirstButtonListener(new SportSaveListener(this));
		saveDialog.setSecondButtonListener(new SportResetListener(this));
		saveDialog.setThirdButtonListener(new NoOpClickListener(this));
	}

	/**
	 * Shown only when 开始 is tapped while the left button still reads 返回, which means no session
	 * has started.
	 */
	private void buildTypeDialog() {
		typeDialog = new ActionDialog(this);
		typeDialog.setCancelable(false);
		typeDialog.setMessage("请选择运动种类");
		typeDialog.setFirstButtonText("跑步");
		typeDialog.setSecondButtonText("走路");
		typeDialog.setThirdButtonText("取消");
		typeDialog.setFirstButtonListener(new RunTypeListener(this));
		typeDialog.setSecondButtonListener(new WalkTypeListener(this));
		typeDialog.setThirdButtonListener(new NoOpClickListener(this));
	}

	/**
	 * Changing the labels to 暂停/结束 moves onClick into its counting state.
	 */
	final void startCounting() {
		showToast("开始进行计步...");
		startService(stepServiceIntent);
		startTime = System.currentTimeMillis();
		recordStart = startTime;
		accumulatedTime = elapsedMillis;
		leftButton.setText("暂停");
		rightButton.setText("结束");
	}

	/**
	 * It resets the shared StepCounter.steps so the next session counts from 0. It uploads only if
	 * some time was recorded. distanceMeters, kcal and stepCount are not reset here.
	 */
	public void stopAndSave() {
		stopService(stepServiceIntent);
		StepCounter.steps = 0;
		SportMapActivity.this.handler.removeCallbacks(stepThread);

		if (elapsedMillis > 0) {
			ApiClient.getInstance(this).addSport(new SaveRecordCallback(this),
					distanceMeters, kcal, recordStart, stepCount,
					sportType, speed);

		}
		elapsedMillis = 0;
		accumulatedTime = 0;

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Every back press is intercepted while this screen is open. The dialog is reused, but its
		// confirm listener is set again each time.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (exitDialog == null) {
				exitDialog = new ConfirmDialog(this);
			}
			exitDialog.setMessage("正在计步中,确定退出？");
			exitDialog.setOnConfirmListener(new SportExitListener(this));
			exitDialog.show();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			// Button text is the state. 返回 leaves the screen, and 暂停 stops the step service once
			// until the next resume.
			if (leftButton.getText().equals("返回")) {
				finish();
			} else if (leftButton.getText().equals("暂停")) {
				if (!paused) {
					paused = true;
					rightButton.setText("开始");
					showToast("暂停计步...");
					stopService(stepServiceIntent);

				}
			}
			break;
		case R.id.btn_right:
			if (rightButton.getText().equals("开始")) {
				// If the left label is still 返回, nothing has started yet, so the type dialog is
				// shown first. Otherwise this is a resume after a pause.
				if (leftButton.getText().equals("返回")) {
					if (typeDialog == null) {
						buildTypeDialog();
					}
					typeDialog.show();
				} else {
					paused = false;
					rightButton.setText("结束");
					startService(stepServiceIntent);
					// Restarting the clock baseline here keeps the paused interval out of the
					// timing.
					startTime = System.currentTimeMillis();
					accumulatedTime = elapsedMillis;
				}
			} else if (rightButton.getText().equals("结束")) {
				if (saveDialog == null) {
					buildSaveDialog();
				}

				saveDialog.show();
			} else if (rightButton.getText().equals("分享")) {
				Navigator.share(this, "爱瘦运动", "", "");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, and the layout has to be set
		// before initMap and bindViews look up views. initData runs last, so the poll thread
		// starts after the views exist.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppManager.getInstance().addActivity(this);
		this.setContentView(R.layout.activity_map);
		initMap();
		bindViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Stops the poll thread and location updates before the MapView is destroyed.
		stepThread.interrupt();
		locationClient.stop();
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	/**
	 * MapView needs the activity's pause and resume passed on to it.
	 */
	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
}
