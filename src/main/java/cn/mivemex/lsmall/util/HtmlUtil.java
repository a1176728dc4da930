package cn.mivemex.lsmall.util;

import android.text.Html;

public class HtmlUtil {

	/**
	 * The text of an HTML fragment without its tags; "" for null.
	 */
	public static String toPlainText(String html) {
		if (html == null) {
			return "";
		}
		return Html.fromHtml(html).toString().trim();
	}
}
