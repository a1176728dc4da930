/*
 * Robolectric tests drive the account data screens by tapping their views and check the toasts,
 * lists and results they produce. Each test first calls TestSupport.freshStart and then
 * TestSupport.signIn, so every test runs as the seed user. A screen is reached by clicking a row
 * on the main activity and reading the intent that click started with getNextStartedActivity. That
 * activity is then built from the intent, and its result code and intent are handed back to the
 * caller with receiveResult. Server answers are awaited with waitUntil rather than asserted at
 * once, while checks that stay on the device are asserted right after the click.
 */
package cn.mivemex.lsmall.ui;

import static cn.mivemex.lsmall.TestSupport.later;
import static cn.mivemex.lsmall.ui.AccountJobsTest.accountTab;
import static cn.mivemex.lsmall.TestSupport.texts;
import static cn.mivemex.lsmall.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.TestSupport;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.MyAddress;
import cn.mivemex.lsmall.view.CityPickerPopup;

/** Account data jobs: profile (nickname, avatar, password), addresses, favourites and browsing history. */
@RunWith(RobolectricTestRunner.class)
public class AccountDataJobsTest {

	@Before
	public void setUp() throws Exception {
		// freshStart runs before signIn so that the sign-in acts on the state freshStart leaves.
		TestSupport.freshStart();
		TestSupport.signIn();
	}

	/**
	 * Replaces the whole content of the EditText with the given id, so passing an empty string
	 * clears it, as the nickname test does before its empty-input check.
	 */
	private static void text(Activity screen, int id, String value) {
		((EditText) screen.findViewById(id)).setText(value);
	}

	@Test
	public void nicknameChangeIsSavedAndShownOnTheAccountTab() {
		// The profile screen is opened from the account tab, then the blank-name toast is checked,
		// and finally a new nickname is saved and handed back so the tab refreshes.
		MainActivity main = accountTab();
		main.findViewById(R.id.account_user_info).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		AccountUserInfo info = Robolectric.buildActivity(AccountUserInfo.class, open).setup().get();
		// The input starts filled with the seed user's current nickname.
		assertEquals("乐瘦会员", TestSupport.text(info, R.id.account_input));
		text(info, R.id.account_input, "");
		// With the field emptied, saving is refused locally by a toast, and the screen stays open.
		info.findViewById(R.id.top_right_btn).performClick();
		assertEquals("请先输入内容！~", ShadowToast.getTextOfLatestToast());
		text(info, R.id.account_input, "小瘦");
		info.findViewById(R.id.top_right_btn).performClick();
		waitUntil(info::isFinishing);
		// The profile screen and the main screen are built separately, so its result code and
		// intent are passed to the main activity by hand; without this the tab would not see the
		// change.
		shadowOf(main).receiveResult(open, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
		// later(100) lets the queued refresh run before the label is read.
		later(100);
		assertEquals("小瘦", TestSupport.text(main, R.id.nickname_text));
		// The new name must reach the shared AppApplication.currentUser as well as the label.
		assertEquals("小瘦", AppApplication.currentUser.nickname);
	}

	@Test
	public void avatarFromTheGalleryIsCroppedAndUploaded() throws Exception {
		MainActivity main = accountTab();
		main.findViewById(R.id.avatar_image).performClick();
		// Tapping the avatar shows a chooser dialog whose item 0 starts an ACTION_PICK intent, as
		// the next assertion checks.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A real 600x600 JPEG is written to the cache directory so the crop screen has a decodable
		// file behind the returned Uri.
		File photo = new File(main.getCacheDir(), "photo.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Returning the file Uri as the pick result makes the main screen start the crop screen
		// with it.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Intent crop = shadowOf(main).getNextStartedActivity();
		AccountHeadImage head = Robolectric.buildActivity(AccountHeadImage.class, crop).setup().get();
		// Confirming finishes the crop screen at once; the upload toast is awaited only after its
		// result reaches the main screen.
		head.findViewById(R.id.account_headimage_confirm).performClick();
		assertTrue(head.isFinishing());
		shadowOf(main).receiveResult(crop, shadowOf(head).getResultCode(), shadowOf(head).getResultIntent());
		waitUntil(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void anUnreadableImageIsNotCroppedNorReturned() {
		// A file Uri whose path does not exist gives the crop screen nothing to decode.
		Intent crop = new Intent().setData(Uri.fromFile(new File("/nonexistent.jpg")));
		AccountHeadImage head = Robolectric.buildActivity(AccountHeadImage.class, crop).setup().get();
		head.findViewById(R.id.account_headimage_confirm).performClick();
		assertEquals("操作错误请重新选择图片", ShadowToast.getTextOfLatestToast());
		assertTrue(head.isFinishing());
		// RESULT_CANCELED means no image is returned to the caller.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(head).getResultCode());

		// an image from a document provider, which has no file path
		Intent document = new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A7"));
		// A content Uri from the documents provider fails during setup itself, so the toast and
		// finish are checked without any click.
		AccountHeadImage fromDocument = Robolectric.buildActivity(AccountHeadImage.class, document).setup().get();
		assertEquals("操作错误请重新选择图片", ShadowToast.getTextOfLatestToast());
		assertTrue(fromDocument.isFinishing());
	}

	@Test
	public void aCropThatCannotBeSavedIsNotReturned() throws Exception {
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// the crop's file cannot be written: its name is taken by a folder
		File taken = new File(android.os.Environment.getExternalStorageDirectory(), "temp.jpg");
		// mkdirs creates that directory in external storage before the crop screen tries to write
		// the file.
		taken.mkdirs();
		AccountHeadImage head = Robolectric.buildActivity(AccountHeadImage.class,
				new Intent().setData(Uri.fromFile(photo))).setup().get();
		head.findViewById(R.id.account_headimage_confirm).performClick();
		// The directory is removed right after the click so that later tests can use that name;
		// the asserts below read state the click already set.
		taken.delete();
		assertEquals("操作错误请重新选择图片", ShadowToast.getTextOfLatestToast());
		assertTrue(head.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(head).getResultCode());
	}

	@Test
	public void passwordChangeChecksTheOldPasswordAndTheRepeat() {
		MainActivity main = accountTab();
		main.findViewById(R.id.security_row).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		AccountMoidifyPasswrod screen = Robolectric.buildActivity(AccountMoidifyPasswrod.class, open).setup().get();
		// Empty fields and a mismatched repeat are refused locally, so those two toasts are
		// asserted at once; only the old-password check needs the server and waitUntil.
		screen.findViewById(R.id.account_submitbutton).performClick();
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		text(screen, R.id.account_input_old, "000000");
		text(screen, R.id.account_input_new, "654321");
		// 654320 differs from the new password 654321 in its last digit, which triggers the repeat
		// mismatch.
		text(screen, R.id.account_input_againnew, "654320");
		screen.findViewById(R.id.account_submitbutton).performClick();
		assertEquals("两次密码不一样", ShadowToast.getTextOfLatestToast());
		text(screen, R.id.account_input_againnew, "654321");
		screen.findViewById(R.id.account_submitbutton).performClick();
		waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong old password keeps the screen open so the user can retry.
		assertFalse(screen.isFinishing());
		// With the seed user's real password as the old one, the same submission now succeeds.
		text(screen, R.id.account_input_old, TestSupport.SEED_PASSWORD);
		screen.findViewById(R.id.account_submitbutton).performClick();
		waitUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void addressIsAddedWithTheRegionPickerAndListed() {
		MainActivity main = accountTab();
		main.findViewById(R.id.address_row).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		AccountAddress list = Robolectric.buildActivity(AccountAddress.class, open).setup().get();
		list.findViewById(R.id.top_right_btn).performClick();
		Intent add = shadowOf(list).getNextStartedActivity();
		AccountAddressAdd form = Robolectric.buildActivity(AccountAddressAdd.class, add).setup().get();
		text(form, R.id.address_add_receiver, "张三");
		text(form, R.id.address_add_address, "体育西路1号");
		text(form, R.id.address_add_zip, "510000");
		// The mobile number has 7 digits, so once every other field is filled the 11-digit rule is
		// the one that fails.
		text(form, R.id.address_add_mobile, "1380000");
		form.findViewById(R.id.top_right_btn).performClick();
		// The area is still empty at this point, so the empty-fields check fires before the mobile
		// length check.
		assertEquals("相关资料不能为空哦！~", ShadowToast.getTextOfLatestToast());
		TestSupport.type(form, (EditText) form.findViewById(R.id.address_add_receiver));
		form.findViewById(R.id.address_add_area).performClick();
		// The picker popup is read from the form's private areaPicker field, because no view id
		// reaches it.
		CityPickerPopup picker = ReflectionHelpers.getField(form, "areaPicker");
		assertTrue(picker.isShowing());
		// Confirming without scrolling accepts the picker's default region, which must fill the
		// area field.
		picker.getContentView().findViewById(R.id.confirmBtn).performClick();
		String area = TestSupport.text(form, R.id.address_add_area);
		assertFalse(area.isEmpty());
		form.findViewById(R.id.top_right_btn).performClick();
		assertEquals("请输入11位手机号码！~", ShadowToast.getTextOfLatestToast());
		text(form, R.id.address_add_mobile, "13800000000");
		form.findViewById(R.id.top_right_btn).performClick();
		waitUntil(form::isFinishing);

		// The list reloads on RESULT_OK alone, so null is passed for the result intent.
		shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
		waitUntil(() -> texts(list.findViewById(R.id.addresses_list)).contains("体育西路1号"));
	}

	@Test
	public void addressIsEditedDeletedOnConfirmAndPickedForAnOrder() {
		// The address is created through the API with every field the form needs, isDefault set to
		// 1.
		HashMap<String, Object> params = new HashMap<String, Object>();
		for (String[] kv : new String[][] { { "receiver", "张三" }, { "province", "广东省" }, { "city", "广州市" },
				{ "area", "天河区" }, { "address", "体育西路1号" }, { "zip", "510000" }, { "mobile", "13800000000" },
				{ "isDefault", "1" } }) {
			params.put(kv[0], kv[1]);
		}
		// A one-element array lets the lambda count callbacks, since captured locals must be
		// effectively final.
		int[] done = { 0 };
		ApiClient.getInstance(RuntimeEnvironment.getApplication()).addOrModifyAddress(params, r -> done[0]++);
		// Waiting for the single callback makes sure the address exists before any list loads.
		waitUntil(() -> done[0] == 1);

		// With the boolean extra addreess set, tapping a row returns the address as the result
		// instead of opening the form, as asserted below.
		Intent choose = new Intent().putExtra("addreess", true);
		AccountAddress picker = Robolectric.buildActivity(AccountAddress.class, choose).setup().get();
		ListView rows = (ListView) picker.findViewById(R.id.addresses_list);
		// The address row tapped is child 1, so the adapter must hold more than one row first.
		waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
		rows.getChildAt(1).findViewById(R.id.address_item_layout).performClick();
		assertEquals("张三", ((MyAddress) shadowOf(picker).getResultIntent().getSerializableExtra("myAddress")).receiver);

		// Built without extras, the list opens the edit form when a row is tapped.
		AccountAddress list = Robolectric.buildActivity(AccountAddress.class).setup().get();
		ListView shown = (ListView) list.findViewById(R.id.addresses_list);
		waitUntil(() -> texts(shown).contains("张三"));
		shown.getChildAt(1).findViewById(R.id.address_item_layout).performClick();
		Intent edit = shadowOf(list).getNextStartedActivity();
		AccountAddressAdd form = Robolectric.buildActivity(AccountAddressAdd.class, edit).setup().get();
		text(form, R.id.address_add_receiver, "李四");
		form.findViewById(R.id.top_right_btn).performClick();
		waitUntil(form::isFinishing);
		shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
		waitUntil(() -> texts(shown).contains("李四"));
		// The edit replaces the row's receiver rather than adding a second address.
		assertFalse(texts(shown).contains("张三"));

		// A long click only asks for confirmation; the row disappears once the dialog's confirm
		// button is clicked.
		shown.getChildAt(1).findViewById(R.id.address_item_layout).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_exit_comfire).performClick();
		waitUntil(() -> !texts(shown).contains("李四"));
	}

	@Test
	public void favouritesListGoodsAndSharesOpenThemAndDeleteOnConfirm() {
		ApiClient api = ApiClient.getInstance(RuntimeEnvironment.getApplication());
		int[] done = { 0 };
		// Two favourites are added through the API, goods 101 with second argument 0 and item 1
		// with second argument 1; the first shows in the list and the second in the grid under the
		// other tab.
		api.addCollection("101", "0", r -> done[0]++);
		api.addCollection("1", "1", r -> done[0]++);
		waitUntil(() -> done[0] == 2);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_account_3).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		AccountCollect collect = Robolectric.buildActivity(AccountCollect.class, open).setup().get();
		ListView goods = (ListView) collect.findViewById(R.id.collect_stores_list);
		waitUntil(() -> texts(goods).contains("玫瑰荷叶茶"));
		// Item position 1 is the goods row, and tapping it starts the detail with goodsId 101.
		shadowOf(goods).performItemClick(1);
		assertEquals("101", shadowOf(collect).getNextStartedActivity().getStringExtra("goodsId"));
		goods.getChildAt(1).findViewById(R.id.favorite_delete).performClick();
		waitUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));

		// This tab switches to the grid, where the second favourite is listed.
		collect.findViewById(R.id.collect_tab_stores).performClick();
		GridView shares = (GridView) collect.findViewById(R.id.collect_goods_grid);
		waitUntil(() -> texts(shares).contains("小美"));
		shadowOf(shares).performItemClick(0);
		assertEquals(DaRenDetail.class.getName(),
				shadowOf(collect).getNextStartedActivity().getComponent().getClassName());

		// The top-right image button enters delete mode, in which the same item click that opened
		// the detail now shows a confirm dialog.
		collect.findViewById(R.id.top_right_image_btn).performClick();
		shadowOf(shares).performItemClick(0);
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.lv_dialog_exit_comfire).performClick();
		waitUntil(() -> !texts(shares).contains("小美"));
	}

	@Test
	public void historyListsTheGoodsSeenAndDeletesInSelectMode() {
		Intent detail = new Intent().putExtra("goodsId", "101");
		// Opening the commodity detail for goods 101 is what puts it into the browsing history.
		Robolectric.buildActivity(HomeCommodityDetail.class, detail).setup();
		MainActivity main = accountTab();
		main.findViewById(R.id.history_row).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		AccountHostry history = Robolectric.buildActivity(AccountHostry.class, open).setup().get();
		ListView list = (ListView) history.findViewById(R.id.sports_history_lv);
		waitUntil(() -> texts(list).contains("玫瑰荷叶茶"));
		// Position 1 holds the goods row; outside select mode a tap opens its detail.
		shadowOf(list).performItemClick(1);
		assertEquals("101", shadowOf(history).getNextStartedActivity().getStringExtra("goodsId"));

		// In select mode a tap on the row deletes it instead of opening it.
		history.findViewById(R.id.top_right_image_btn).performClick();
		shadowOf(list).performItemClick(1);
		waitUntil(() -> !texts(list).contains("玫瑰荷叶茶"));
	}

	@Test
	public void emptyHistoryStillTogglesSelectMode() {
		AccountHostry history = Robolectric.buildActivity(AccountHostry.class).setup().get();
		// With no history the screen shows the no-data toast.
		waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		// Even with an empty list, the top-right image button must switch to select mode, which
		// relabels the text button.
		history.findViewById(R.id.top_right_image_btn).performClick();
		assertEquals("完成", TestSupport.text(history, R.id.top_right_btn));
	}
}
