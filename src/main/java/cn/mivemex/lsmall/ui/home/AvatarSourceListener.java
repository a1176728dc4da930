package cn.mivemex.lsmall.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * The avatar dialog's choice: 0 picks from the gallery (request 100), 1 takes a photo into
 * temp.jpg on external storage (request 99). The fragment starts them, so the results come back to
 * its onActivityResult.
 */
class AvatarSourceListener implements DialogInterface.OnClickListener {
    final AccountFragment fragment;

    AvatarSourceListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            fragment.startActivityForResult(intent, 100);
        } else if (which == 1) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
            fragment.startActivityForResult(intent, 99);
        }
    }
}
