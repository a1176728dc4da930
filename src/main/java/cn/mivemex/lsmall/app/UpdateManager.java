/*
 * Keeps one shared update state for the whole app. checkUpdate stores the context and asks the
 * server through VersionCheckCallback. promptUpdate compares the result with the installed
 * version. startDownload opens the progress dialog and starts a worker thread. installApk opens
 * the saved file. The dialog listeners, ApkDownloader and DownloadMessageHandler all read and
 * write these package-private fields directly.
 */
package cn.mivemex.lsmall.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.VersionInfo;
import cn.mivemex.lsmall.util.ToastUtil;

/**
 * Asks the server for the last version, offers it when it is newer than the installed one, then
 * downloads it with a progress dialog (ApkDownloader, DownloadMessageHandler) and installs it.
 * Must be first used on the main thread: its handler is bound to the thread that creates it.
 */
public class UpdateManager {
	private static UpdateManager instance;

	Context context;
	VersionInfo versionInfo;
	String saveDir;
	String apkPath;
	String tmpPath;
	String downloadUrl;
	String totalSize;
	String downloadedSize;
	int progress;
	/**
	 * Volatile because it is shared with the thread started in startDownload.
	 */
	volatile boolean cancelled;
	Dialog progressDialog;
	ProgressBar progressBar;
	TextView progressText;
	Handler handler = new DownloadMessageHandler(this);

	public static synchronized UpdateManager getInstance() {
		if (instance == null) {
			instance = new UpdateManager();
		}
		return instance;
	}

	/**
	 * @param showLatest also tell the user when there is nothing newer
	 */
	public void checkUpdate(Context ctx, boolean showLatest) {
		// Each call replaces the context left by the previous call; promptUpdate, startDownload
		// and installApk all use it.
		this.context = ctx;
		ApiClient.getInstance(ctx).getLastVersion(new VersionCheckCallback(this, ctx, showLatest));
	}

	void promptUpdate(boolean showLatest) {
		// Stays 0 when the package lookup fails, so any positive versionCode from the server then
		// counts as newer.
		int currentCode = 0;
		try {
			currentCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// versionInfo must already be set here and is not checked for null. For example, a server
		// code of 12 against an installed 11 shows the dialog; equal codes only toast when
		// showLatest is true.
		if (versionInfo.versionCode > currentCode) {
			new AlertDialog.Builder(context).setTitle("软件版本更新").setMessage("发现新版本 " + versionInfo.version + "，是否下载更新？")
					.setPositiveButton("立即更新", new UpdateDialogPositiveListener(this))
					.setNegativeButton("以后再说", new DismissClickListener(this)).create().show();
		} else if (showLatest) {
			ToastUtil.showToast(context, "已经是最新版本");
		}
	}

	void startDownload() {
		downloadUrl = versionInfo.downloadUrl;
		// Cleared before the thread starts, so a cancel from an earlier download does not stop
		// this one.
		cancelled = false;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(30, 20, 30, 20);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// The bar runs from 0 to 100.
		progressBar.setMax(100);
		progressText = new TextView(context);
		layout.addView(progressBar);
		layout.addView(progressText);
		progressDialog = new AlertDialog.Builder(context).setTitle("正在下载新版本").setView(layout)
				.setNegativeButton("取消", new CancelDownloadClickListener(this)).create();
		progressDialog.setOnCancelListener(new CancelDownloadListener(this));
		progressDialog.show();
		// The download runs off the main thread, after the dialog is already showing.
		new Thread(new ApkDownloader(this)).start();
	}

	void installApk() {
		File apk = new File(apkPath);
		// Returns without any notice when nothing was saved at apkPath.
		if (!apk.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		// Needed to start an activity when the context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
