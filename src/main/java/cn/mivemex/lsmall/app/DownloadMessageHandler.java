package cn.mivemex.lsmall.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DownloadMessageHandler extends Handler {
    final UpdateManager downloader;

    DownloadMessageHandler(UpdateManager downloader) {
        this.downloader = downloader;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // 下载失败，关闭进度对话框
                downloader.progressDialog.dismiss();
                Toast.makeText(downloader.context, "无法下载安装文件，请检查SD卡是否挂载", Toast.LENGTH_LONG).show();
                break;
            case 1:
                downloader.progressBar.setProgress(downloader.progress);
                downloader.progressText.setText(downloader.downloadedSize + "/" + downloader.totalSize);
                break;
            case 2:
                downloader.progressDialog.dismiss();
                // 下载完毕
                downloader.installApk();
                break;
        }
    }
}
