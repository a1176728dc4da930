/*
 * Reads the home page's message reply and shows only its first entry through
 * HomeFragment.showMessage, passing the message id and title.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MessageCallback implements ApiCallBack {
    final HomeFragment homeFragment;

    MessageCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onFinish(String result) {
        // An empty reply is skipped without any message.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                int status = json.getInt("status");
                if (status == 1) {
                    JSONArray data = json.getJSONArray("data");
                    // With status 1, an empty data array makes getJSONObject(0) throw; that, like
                    // a missing messageId or title, lands in the catch and nothing is shown.
                    JSONObject object = data.getJSONObject(0);
                    if (object != null) {
                        int messageId = object.getInt("messageId");
                        String title = object.getString("title");
                        homeFragment.showMessage(messageId, title);

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
