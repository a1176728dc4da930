/*
 * Parses the last-weight reply and hands it to PersonalInfoFragment.fillWeight when the status is
 * 1.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.UserWeight;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalInfoCallback implements ApiCallBack {
    final PersonalInfoFragment owner;
    PersonalInfoCallback(PersonalInfoFragment weightFragment) {
        owner = weightFragment;
    }

    @Override
    public void onFinish(String result) {
        try {
            // An empty reply, a status other than 1 or malformed JSON skips fillWeight, so the
            // fragment's loading layout stays visible.
            if(!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.getInt("status");
                if(status == 1) {
                    UserWeight weight = UserWeight.parseData(jsonObject);
                    owner.fillWeight(weight);
                }
            }

        } catch (JSONException e) {
            // JSON errors are only printed.
            e.printStackTrace();
        }
    }
}
