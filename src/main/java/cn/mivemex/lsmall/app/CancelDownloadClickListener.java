/*
 * Cancel button of the download dialog: it dismisses the dialog and sets the cancelled flag that
 * ApkDownloader checks after each written chunk.
 */
package cn.mivemex.lsmall.app;

import android.content.DialogInterface;

class CancelDownloadClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    CancelDownloadClickListener(UpdateManager updateManager) {
        this.manager = updateManager;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.manager.cancelled = true;
    }
}
