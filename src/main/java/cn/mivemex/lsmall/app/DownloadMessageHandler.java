/*
 * Applies download state from UpdateManager to its dialog views on this handler's thread: what 0
 * reports failure, 1 refreshes progress, 2 closes the dialog and installs; other codes are
 * ignored.
 */
package cn.mivemex.lsmall.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DownloadMessageHandler extends Handler {
    final UpdateManager manager;

    DownloadMessageHandler(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // 下载失败，关闭进度对话框
                manager.progressDialog.dismiss();
                Toast.makeText(manager.context, "无法下载安装文件，请检查SD卡是否挂载", Toast.LENGTH_LONG).show();
                break;
            case 1:
                manager.progressBar.setProgress(manager.progress);
                // Shows sizes as downloaded/total, so 512 and 2048 give "512/2048".
                manager.progressText.setText(manager.downloadedSize + "/" + manager.totalSize);
                break;
            case 2:
                manager.progressDialog.dismiss();
                // 下载完毕
                manager.installApk();
                break;
        }
    }
}
