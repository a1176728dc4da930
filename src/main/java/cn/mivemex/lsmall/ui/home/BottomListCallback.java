/*
 * Parses the bottom-link response and passes the list to TabFragment.showBottomLinks only when
 * status is 1 and at least one item came back. An empty body, another status or an empty or null
 * list changes nothing, and malformed JSON is only logged.
 */
package cn.mivemex.lsmall.ui.home;

import android.text.TextUtils;

import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.bean.Bottom;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class BottomListCallback
implements ApiCallBack
{
	
	BottomListCallback(TabFragment fragment)
	{
		tabFragment = fragment;
	}

	@Override
	public void onFinish(String result)
	{
		try
		{
			if (!TextUtils.isEmpty(result))
			{
				JSONObject obj = new JSONObject(result);
				if (obj.getInt("status") == 1)
				{
					List bottoms = Bottom.parseList(obj);
					if (bottoms != null && bottoms.size() >= 1)
						tabFragment.showBottomLinks(bottoms);
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	final TabFragment tabFragment;
}
