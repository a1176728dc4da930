/*
 * Handles a dialog cancel, such as a back press, like the cancel button: it dismisses and sets the
 * cancelled flag that ends ApkDownloader's loop.
 */
package cn.mivemex.lsmall.app;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnCancelListener {
    final UpdateManager manager;

    CancelDownloadListener(UpdateManager updateManager) {
        this.manager = updateManager;
    }

    public void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        this.manager.cancelled = true;
    }
}
