/*
 * Runnable that uploads a user icon file through ApiClient on whichever thread runs it. It then
 * posts the server's result string to the given Handler as the obj of a new Message, so the
 * handler's thread can act on it.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Handler;
import android.os.Message;

import cn.mivemex.lsmall.api.ApiClient;

import java.io.File;

class UploadTask implements Runnable {
    final AccountFragment profileFragment;
        private final File file;
        private final Handler handler;

        UploadTask(AccountFragment fragment, File file, Handler handler) {
            profileFragment = fragment;


            this.file = file;
            this.handler = handler;
        }

        @Override
        public void run() {
            ApiClient api =  ApiClient.getInstance(profileFragment.activity);
            String result = api.uploadUserIcon(file);
            // The message keeps its default what of 0, so the receiver can tell it apart only by
            // obj.
            Message message = new Message();
            message.obj = result;
            handler.sendMessage(message);
        }
    }
