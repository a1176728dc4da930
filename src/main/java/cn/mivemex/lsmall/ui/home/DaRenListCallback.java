/*
 * Handles the expert category response. An empty body or an empty parsed list shows a failure
 * toast, and a status other than 1 shows the server message. Otherwise the categories are stored
 * on DaRenFragment and populateTabs builds the tabs. Malformed JSON is only logged, so the loading
 * view stays up.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.ExpertCategory;

import org.json.JSONException;
import org.json.JSONObject;

class DaRenListCallback implements ApiCallBack
{

	@Override
	public void onFinish(String result)
	{
		if (TextUtils.isEmpty(result))
		{
			daRenFragment.showToast("获取列表失败");
		}
		else
		{
			try
			{
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") == 1)
				{
					daRenFragment.categories = ExpertCategory.parseList(obj);

					if (daRenFragment.categories.size() < 1)
					{
						daRenFragment.showToast("获取列表失败");
					}
					else
					{
						daRenFragment.populateTabs();
					}
				}
				else
				{
					daRenFragment.showToast(obj.getString("message"));
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	DaRenListCallback(DaRenFragment frag)
	{
		daRenFragment = frag;
	}

	final DaRenFragment daRenFragment;
}
