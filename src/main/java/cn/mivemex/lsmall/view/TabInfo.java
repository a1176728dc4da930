/*
 * One tab's tag, fragment class and arguments, plus its fragment once found or created.
 */
package cn.mivemex.lsmall.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class TabInfo
{
	 final String tag;
	 final Class clazz;
	 Fragment fragment;
	 final Bundle args;
	 TabInfo(String tag, Class clazz, Bundle args)
	 {
		 	this.tag = tag;
		 	this.clazz = clazz;
	        this.args = args;
	 }
}
