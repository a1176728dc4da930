/*
 * Downloads the update package on a worker thread into a temporary file on external storage, then
 * renames it to the final package name. It reads versionInfo, downloadUrl and cancelled from the
 * UpdateManager, and writes paths, sizes and progress back into it, so versionInfo and downloadUrl
 * must be set before run starts. The handler gets 1 after each read, 2 once the final file exists,
 * and 0 on the failure paths.
 */
package cn.mivemex.lsmall.app;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

class ApkDownloader implements Runnable {
    final UpdateManager manager;

    ApkDownloader(UpdateManager updateManager) {
        this.manager = updateManager;
    }

    public void run() {
        try {
            // Both names embed the version, so a package already downloaded for the same version
            // is found below and reused.
            String apkFileName = "lsmall_" + manager.versionInfo.version + ".apk";
            String tmpFileName = "lsmall_" + manager.versionInfo.version + ".tmp";
            // Paths are assigned only when storage is mounted; otherwise apkPath keeps its earlier
            // value and the next check decides.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                manager.saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cn/mivemex/lsmall/Update/";
                File dir = new File(manager.saveDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                manager.apkPath = manager.saveDir + apkFileName;
                manager.tmpPath = manager.saveDir + tmpFileName;
            }
            if (manager.apkPath == null || manager.apkPath == "") {
                manager.handler.sendEmptyMessage(0);
                return;
            }
            File file = new File(manager.apkPath);
            // An existing final file reports 2 without opening a connection.
            if (file.exists()) {
                manager.handler.sendEmptyMessage(2);
                return;
            }
            File tmpFile = new File(manager.tmpPath);
            FileOutputStream fos = new FileOutputStream(tmpFile);
            HttpURLConnection conn = (HttpURLConnection) new URL(manager.downloadUrl).openConnection();
            conn.connect();
            int length = conn.getContentLength();
            InputStream is = conn.getInputStream();
            DecimalFormat df = new DecimalFormat("0.00");
            // Example: a length of 5242880 bytes gives 5242880 / 1024 / 1024 = 5.00, shown as
            // "5.00MB".
            manager.totalSize = String.valueOf(df.format(length / 1024.0f / 1024.0f)) + "MB";
            int count = 0;
            byte[] buf = new byte[1024];
            while (true) {
                int numread = is.read(buf);
                // read returns -1 at end of stream, so the clamp keeps the total from dropping by
                // one.
                count += Math.max(numread, 0);
                manager.downloadedSize = String.valueOf(df.format(count / 1024.0f / 1024.0f)) + "MB";
                // Example: 2621440 of 5242880 bytes gives 50.
                manager.progress = (int) (((float) count / (float) length) * 100.0f);
                manager.handler.sendEmptyMessage(1);
                if (numread <= 0) {
                    // The rename result alone chooses between 2 and 0.
                    manager.handler.sendEmptyMessage(tmpFile.renameTo(file) ? 2 : 0);
                    fos.close();
                    is.close();
                    return;
                } else {
                    fos.write(buf, 0, numread);
                    // Cancel is checked only after a chunk is written; the .tmp file stays and no
                    // message is sent.
                    if (manager.cancelled) {
                        fos.close();
                        is.close();
                        return;
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            manager.handler.sendEmptyMessage(0);
        } catch (IOException e) {
            e.printStackTrace();
            manager.handler.sendEmptyMessage(0);
        }
    }
}
