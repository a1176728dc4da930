/*
 * Confirm button of the update prompt: it dismisses the dialog first and then calls the
 * UpdateManager's startDownload.
 */
package cn.mivemex.lsmall.app;

import android.content.DialogInterface;

class UpdateDialogPositiveListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    UpdateDialogPositiveListener(UpdateManager updateManager) {
        this.manager = updateManager;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.manager.startDownload();
    }
}
