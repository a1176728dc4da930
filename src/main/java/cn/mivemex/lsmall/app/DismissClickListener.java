/*
 * Button listener that only dismisses its dialog and leaves the manager's download state as it is.
 */
package cn.mivemex.lsmall.app;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    DismissClickListener(UpdateManager updateManager) {
        this.manager = updateManager;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
