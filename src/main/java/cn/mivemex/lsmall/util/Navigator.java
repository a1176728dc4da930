/*
 * Launches the app's screens. Most static methods build an explicit Intent for one activity,
 * attach the extras that screen reads under fixed string keys, and start it from the given
 * Activity or Context. Three methods start for a result, with request codes 1002, 1003 and 1004,
 * so the caller's onActivityResult must check those codes. The rest handle a dialer, the app
 * market, a broadcast, ShareSDK sharing, loading HTML into a WebView and building a loading
 * dialog; the last two start nothing.
 */
package cn.mivemex.lsmall.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.bean.DaRenList;
import cn.mivemex.lsmall.bean.MyAddress;
import cn.mivemex.lsmall.bean.MyMessage;
import cn.mivemex.lsmall.bean.MyOrderInfo;
import cn.mivemex.lsmall.bean.OrderInfo;
import cn.mivemex.lsmall.ui.Account;
import cn.mivemex.lsmall.ui.AccountAbout;
import cn.mivemex.lsmall.ui.AccountAddress;
import cn.mivemex.lsmall.ui.AccountAddressAdd;
import cn.mivemex.lsmall.ui.AccountCheckCode;
import cn.mivemex.lsmall.ui.AccountCollect;
import cn.mivemex.lsmall.ui.AccountComments;
import cn.mivemex.lsmall.ui.AccountCoupon;
import cn.mivemex.lsmall.ui.AccountHelp;
import cn.mivemex.lsmall.ui.AccountHelpBuy;
import cn.mivemex.lsmall.ui.AccountHelpCheck;
import cn.mivemex.lsmall.ui.AccountHelpGoodsBack;
import cn.mivemex.lsmall.ui.AccountHelpPay;
import cn.mivemex.lsmall.ui.AccountHostry;
import cn.mivemex.lsmall.ui.AccountMessage;
import cn.mivemex.lsmall.ui.AccountMessageDetial;
import cn.mivemex.lsmall.ui.AccountMoidifyPasswrod;
import cn.mivemex.lsmall.ui.AccountMyOrder2;
import cn.mivemex.lsmall.ui.AccountOrderDetial;
import cn.mivemex.lsmall.ui.AccountOrderList;
import cn.mivemex.lsmall.ui.AccountRecommend;
import cn.mivemex.lsmall.ui.DaRenDetail;
import cn.mivemex.lsmall.ui.GoodsSeriesActivity;
import cn.mivemex.lsmall.ui.HomeCommodityAddress;
import cn.mivemex.lsmall.ui.HomeCommodityComfire;
import cn.mivemex.lsmall.ui.HomeCommodityDetail;
import cn.mivemex.lsmall.ui.HomeCommodityPayType;
import cn.mivemex.lsmall.ui.MainActivity;
import cn.mivemex.lsmall.ui.MessageDetailActivity;
import cn.mivemex.lsmall.ui.RecommendActivity;
import cn.mivemex.lsmall.ui.RecommendDetailActivity;
import cn.mivemex.lsmall.ui.RecommendMoreActivity;
import cn.mivemex.lsmall.ui.SearchActivity;
import cn.mivemex.lsmall.ui.SearchResultActivity;
import cn.mivemex.lsmall.ui.SignExchange;
import cn.mivemex.lsmall.ui.SignInActivity;
import cn.mivemex.lsmall.ui.SportMapActivity;
import cn.mivemex.lsmall.ui.SportsActivity;
import cn.mivemex.lsmall.ui.WebDetail;
import cn.mivemex.lsmall.view.LoadingDialog;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Navigator {

	public static void toMainActivity(Activity activity) {
		activity.startActivity(new Intent(activity, MainActivity.class));
	}

	public static void openOrderList(Activity activity, int location) {
		Intent intent = new Intent(activity, AccountMyOrder2.class);
		// Extra keys here and below are read back by name in the target screen, so renaming a key
		// on one side only makes the value quietly go missing.
		intent.putExtra("location", location);
		activity.startActivity(intent);
	}

	/**
	 * Same target and homeMsgId key as openActivityDetail, which sends no title.
	 */
	public static void openMessageDetail(Activity activity, int id, String title) {
		Intent intent = new Intent(activity, MessageDetailActivity.class);
		intent.putExtra("homeMsgId", id);
		intent.putExtra("homeMsgTitle", title);
		activity.startActivity(intent);
	}

	/**
	 * putParcelableArrayListExtra needs every element of this raw list to be Parcelable; position
	 * travels beside the whole list under its own key.
	 */
	public static void openInformation(Activity activity, int position, ArrayList recommend) {
		Intent intent = new Intent(activity, RecommendDetailActivity.class);
		intent.putExtra("position", position);
		intent.putParcelableArrayListExtra("infos", recommend);
		activity.startActivity(intent);
	}

	/**
	 * Same screen as openCommodityDetailById, but this one sends a full CommodityDetail under
	 * "detail" instead of a "goodsId" string.
	 */
	public static void openCommodityDetail(Activity activity, CommodityDetail detail) {
		Intent intent = new Intent(activity, HomeCommodityDetail.class);
		intent.putExtra("detail", detail);
		activity.startActivity(intent);
	}

	public static void openAddressEdit(Activity activity, MyAddress address) {
		Intent intent = new Intent(activity, AccountAddressAdd.class);
		intent.putExtra("address", address);
		// The result returns to the caller's onActivityResult with request code 1003.
		// openAddressAdd uses the same code but sends no address extra.
		activity.startActivityForResult(intent, 1003);
	}

	public static void openAccountMessageDetail(Activity activity, MyMessage message) {
		Intent intent = new Intent(activity, AccountMessageDetial.class);
		intent.putExtra("message", message);
		activity.startActivity(intent);
	}

	public static void openOrderConfirm(Activity activity, OrderInfo info, boolean isCar) {
		Intent intent = new Intent(activity, HomeCommodityComfire.class);
		intent.putExtra("info", info);
		intent.putExtra("isCar", isCar);
		activity.startActivity(intent);
	}

	/**
	 * The dialog is only configured here, not shown; showing and dismissing it is the caller's
	 * job.
	 */
	public static LoadingDialog createLoadingDialog(Context context, String text, boolean cancelable) {
		LoadingDialog loadingDialog = new LoadingDialog(context);
		loadingDialog.setMessage(text);
		loadingDialog.setCancelable(cancelable);
		return loadingDialog;
	}

	/**
	 * Integer.valueOf throws NumberFormatException when id is null or not a decimal integer, and
	 * nothing here catches it; "42" is sent as 42 under homeMsgId.
	 */
	public static void openActivityDetail(Activity activity, String id) {
		Intent intent = new Intent(activity, MessageDetailActivity.class);
		intent.putExtra("homeMsgId", Integer.valueOf(id));
		activity.startActivity(intent);
	}

	/**
	 * Builds a one-key share: title is placed inside a fixed sentence for the text, an image is
	 * attached only when imageUrl is non-empty, and the link depends on id. Any exception,
	 * including one from ShareSDK setup, ends in a short failure toast instead of reaching the
	 * caller.
	 */
	public static void share(Activity activity, String title, String imageUrl, String id) {
		try {

			String text = "我在使用示例应用的" + title + "，很不错哦！！~";
			ShareSDK.initSDK(activity); // 初始化
			OnekeyShare oks = new OnekeyShare();
			oks.disableSSOWhenAuthorize();

			oks.setNotification(R.drawable.ic_launcher, activity.getString(R.string.app_name));
			oks.setTitle(title);
			oks.setText(text);
			if (!TextUtils.isEmpty(imageUrl)) {
				oks.setImageUrl(imageUrl);
			}
			// Without an id the link is the site's home page; with id "15" both the link and the
			// title link end in goodsId=15.
			if (TextUtils.isEmpty(id)) {
				oks.setUrl("http://www.shop.example/");
				oks.setTitleUrl("http://www.shop.example/");
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append("http://api.shop.example:8080/mobile_server_api/web/goodsDetail.do?goodsId=").append(id);
				oks.setUrl(sb.toString());
				oks.setTitleUrl(sb.toString());
			}
			oks.setComment("我是测试评论文本");
			oks.setSite(activity.getString(R.string.app_name));
			oks.setSiteUrl("http://www.shop.example/");

			oks.show(activity);
		} catch (Exception e) {
			ToastUtil.showToast(activity, "分享失败");
		}
	}

	/**
	 * The cast needs a List class that is Serializable, such as ArrayList; any other kind throws
	 * ClassCastException here.
	 */
	public static void openCommodityAddress(Activity activity, List<CommodityDetail> list, int type) {
		Intent intent = new Intent(activity, HomeCommodityAddress.class);
		intent.putExtra("commodity", (Serializable) list);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}

	/**
	 * Methods that take a Context add no FLAG_ACTIVITY_NEW_TASK, so context should be an Activity;
	 * starting an activity from most other contexts without that flag throws.
	 */
	public static void toMapStep(Context context) {
		Intent intent = new Intent(context, SportMapActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Same target as openDaRenDetailByShareId, which sends a "shareId" string instead of a
	 * DaRenList under "info".
	 */
	public static void openDaRenDetail(Context context, DaRenList list) {
		Intent intent = new Intent(context, DaRenDetail.class);
		intent.putExtra("info", list);
		context.startActivity(intent);
	}

	public static void openGoodsComment(Context context, MyOrderInfo.goodsInfo info) {
		Intent intent = new Intent(context, AccountComments.class);
		intent.putExtra("info", info);
		context.startActivity(intent);
	}

	public static void openOrderGoodsList(Context context, MyOrderInfo info) {
		Intent intent = new Intent(context, AccountOrderList.class);
		intent.putExtra("info", info);
		context.startActivity(intent);
	}

	/**
	 * Every element of sport must be Parcelable for putParcelableArrayListExtra.
	 */
	public static void openAllPractice(Context context, ArrayList sport) {
		Intent intent = new Intent(context, RecommendMoreActivity.class);
		intent.putParcelableArrayListExtra("sports", sport);
		context.startActivity(intent);
	}

	/**
	 * As in openCommodityAddress, prizes must be a Serializable List class, or the cast throws.
	 */
	public static void openExchange(Context context, List prizes) {
		Intent intent = new Intent(context, SignExchange.class);
		intent.putExtra("info", (Serializable) prizes);
		context.startActivity(intent);
	}

	/**
	 * JavaScript is turned on before loading, so scripts inside html run; the empty base URL
	 * leaves relative links in html with nothing to resolve against.
	 */
	public static void loadHtml(String html, WebView webView, Context context) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
	}

	public static void openAccountMessage(Activity activity) {
		Intent intent = new Intent(activity, AccountMessage.class);
		activity.startActivity(intent);
	}

	public static void openGoodsSeries(Activity activity, int typeId, String dataTitle) {
		Intent intent = new Intent(activity, GoodsSeriesActivity.class);
		// The title goes under "typeName", not under a key that matches the parameter name.
		intent.putExtra("typeId", typeId);
		intent.putExtra("typeName", dataTitle);
		activity.startActivity(intent);
	}

	public static void openSearchResult(Activity activity, String key) {
		Intent intent = new Intent(activity, SearchResultActivity.class);
		intent.putExtra("key", key);
		activity.startActivity(intent);
	}

	/**
	 * Opens the same screen as openOrderGoodsList, adding comments=true.
	 */
	public static void openOrderExtra(Context context, MyOrderInfo info) {
		Intent intent = new Intent(context, AccountOrderList.class);
		intent.putExtra("info", info);
		intent.putExtra("comments", true);
		context.startActivity(intent);
	}

	/**
	 * Opens the same screen as openAllPractice, but passes the list under "thinner" instead of
	 * "sports".
	 */
	public static void openAllList(Context context, ArrayList thinner) {
		Intent intent = new Intent(context, RecommendMoreActivity.class);
		intent.putParcelableArrayListExtra("thinner", thinner);
		context.startActivity(intent);
	}

	public static void openCollect(Activity activity) {
		Intent intent = new Intent(activity, AccountCollect.class);
		activity.startActivity(intent);
	}

	public static void openDaRenDetailByShareId(Activity activity, String shareId) {
		Intent intent = new Intent(activity, DaRenDetail.class);
		intent.putExtra("shareId", shareId);
		activity.startActivity(intent);
	}

	public static void openOrderDetail(Context context, MyOrderInfo info) {
		Intent intent = new Intent(context, AccountOrderDetial.class);
		intent.putExtra("info", info);
		context.startActivity(intent);
	}

	public static void openAddressAdd(Activity activity) {
		Intent intent = new Intent(activity, AccountAddressAdd.class);
		activity.startActivityForResult(intent, 1003);
	}

	public static void openCommodityDetailById(Activity activity, String goodsId) {
		Intent intent = new Intent(activity, HomeCommodityDetail.class);
		intent.putExtra("goodsId", goodsId);
		activity.startActivity(intent);
	}

	/**
	 * Same screen as openPayTypeChooser, but started normally with an order attached, so no result
	 * comes back.
	 */
	public static void openPayType(Context context, MyOrderInfo orderInfo) {
		Intent intent = new Intent(context, HomeCommodityPayType.class);
		intent.putExtra("orderInfo", orderInfo);
		context.startActivity(intent);
	}

	public static void openAddressList(Activity activity) {
		Intent intent = new Intent(activity, AccountAddress.class);
		activity.startActivity(intent);
	}

	public static void callPhone(Activity activity, String dataPhone) {
		// ACTION_VIEW on a tel: URI hands the number to a dialer instead of placing the call;
		// dataPhone is joined as is, so "12345" becomes tel:12345. Unlike openMarketRating, this
		// method catches no ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:"+dataPhone));
		activity.startActivity(intent);
	}

	public static void openCoupon(Activity activity) {
		Intent intent = new Intent(activity, AccountCoupon.class);
		activity.startActivity(intent);
	}

	public static void openUrl(Activity activity, String url) {
		Intent intent = new Intent(activity, WebDetail.class);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}

	public static void openHistory(Activity activity) {
		activity.startActivity(new Intent(activity, AccountHostry.class));
	}

	public static void openFeedback(Activity activity) {
		Intent intent = new Intent(activity, AccountRecommend.class);
		activity.startActivity(intent);
	}

	public static void openAbout(Activity activity) {
		activity.startActivity(new Intent(activity, AccountAbout.class));
	}

	public static void openSignIn(Activity activity) {
		activity.startActivity(new Intent(activity, SignInActivity.class));
	}

	public static void openRecommendList(Activity activity) {
		activity.startActivity(new Intent(activity, RecommendActivity.class));
		
	}

	public static void openAccount(Activity activity) {
		activity.startActivity(new Intent(activity, Account.class));
	}

	public static void openSports(Activity activity) {
		activity.startActivity(new Intent(activity, SportsActivity.class));
	}

	public static void broadcastLocationUpdate(Activity activity) {
		// An implicit broadcast: only receivers registered for this exact action string get it,
		// and they find 0 under the key "loaction", spelled as here.
		Intent intent = new Intent("cn.mivemex.lsmall.updateLaction");
		intent.putExtra("loaction", 0);
		activity.sendBroadcast(intent);
		
	}

	public static void openPayTypeChooser(Activity activity) {
		Intent intent = new Intent(activity, HomeCommodityPayType.class);
		// The result comes back to the caller's onActivityResult under request code 1002.
		activity.startActivityForResult(intent, 1002);
	}

	public static void openSearch(Activity activity) {
		activity.startActivity(new Intent(activity, SearchActivity.class));
	}

	public static void openModifyPassword(Activity activity) {
		Intent intent = new Intent(activity, AccountMoidifyPasswrod.class);
		activity.startActivity(intent);
	}

	public static void openHelp(Activity activity) {
		Intent intent = new Intent(activity, AccountHelp.class);
		activity.startActivity(intent);
	}

	public static void openHelpBuy(Activity activity) {
		Intent intent = new Intent(activity, AccountHelpBuy.class);
		activity.startActivity(intent);
	}

	public static void openHelpCheck(Activity activity) {
		Intent intent = new Intent(activity, AccountHelpCheck.class);
		activity.startActivity(intent);
	}

	public static void openHelpGoodsBack(Activity activity) {
		Intent intent = new Intent(activity, AccountHelpGoodsBack.class);
		activity.startActivity(intent);
	}

	public static void openHelpPay(Activity activity) {
		Intent intent = new Intent(activity, AccountHelpPay.class);
		activity.startActivity(intent);
	}

	public static void openMarketRating(Activity activity) {
		try {
			// The URI names this app's own package, so the store opens its own listing. Without an
			// app that handles market: URIs, startActivity throws ActivityNotFoundException, and
			// the catch turns that into a toast.
			Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(goToMarket);
		} catch (Exception e) {
			ToastUtil.showToast(activity, "手机暂不支持该功能！~");
		}
	}

	public static void openCheckCode(Activity activity) {
		Intent intent = new Intent(activity, AccountCheckCode.class);
		activity.startActivity(intent);
	}

	public static void openAddressChooser(Activity activity) {
		Intent intent = new Intent(activity, AccountAddress.class);
		// Sends true under "addreess", spelled as here, and expects a result with request code
		// 1004; openAddressList opens the same screen with neither.
		intent.putExtra("addreess", true);
		activity.startActivityForResult(intent, 1004);
	}
}
