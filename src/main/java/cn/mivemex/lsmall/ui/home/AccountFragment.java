/*
 * Builds the account screen. createView inflates the layout, and initMenuRows looks up each row,
 * sends every click to onClick and fills the order counters from AppApplication.currentUser.
 * initData then shows the nickname, or the user name when there is no nickname, along with the
 * avatar and the push switch. Changing the avatar takes three activity results: a camera or
 * gallery result goes to the cropper under request 101, and the cropped file is decoded into
 * avatarBitmap and uploaded on a background thread. handleUploadResult shows that bitmap only
 * after a successful upload. Logout clears the login state and cookies, and cache clearing waits
 * behind a confirm dialog.
 */
package cn.mivemex.lsmall.ui.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.ui.AccountHeadImage;
import cn.mivemex.lsmall.ui.AccountUserInfo;
import cn.mivemex.lsmall.util.PersistentCookieStore;
import cn.mivemex.lsmall.util.DrawableFactory;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.util.PreferenceUtil;
import cn.mivemex.lsmall.view.ConfirmDialog;
import cn.mivemex.lsmall.view.LoadingDialog;

import com.androidquery.AQuery;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountFragment extends BaseFragment
{

   private View accountView;
   private LinearLayout userInfoRow;
   /**
    * Decoded from the cropped file before the upload starts, but put on screen only by
    * handleUploadResult when the server reports success, so a failed upload leaves the old avatar.
    */
   private Bitmap avatarBitmap;
   private LinearLayout locationRow;
   private LinearLayout obligationRow;
   private LinearLayout spaceRow;
   private LinearLayout shareRow;
   private LinearLayout matmensRow;
   private LinearLayout finishedRow;
   private LinearLayout commentRow;
   private LinearLayout addressRow;
   private LinearLayout consigneeRow;
   private LinearLayout securityRow;
   private LinearLayout oldWizardRow;
   private LinearLayout historyRow;
   private LinearLayout timerRow;
   private LinearLayout clearCacheRow;
   private LinearLayout feedbackRow;
   private TextView nicknameText;
   private ImageView avatarImage;
   /**
    * Request code for the user info screen; onActivityResult reads the new nickname from that
    * screen's "nickName" extra.
    */
   private final int REQUEST_CODE_NICKNAME = 10000;
   private ToggleButton pushToggle;
   /**
    * Created on first use by showClearCacheDialog and reused for every later tap.
    */
   ConfirmDialog clearCacheDialog;
   private Button logoutButton;

   /**
    * Builds the dialog only on the first call, so repeated taps show the same instance and its
    * confirm listener.
    */
   private void showClearCacheDialog()
   {
      if (clearCacheDialog == null)
         createClearCacheDialog();

      clearCacheDialog.show();
   }

   private void createClearCacheDialog()
   {
      clearCacheDialog = new ConfirmDialog(activity);
      clearCacheDialog.setMessage("确定要清除缓存 ？");
      clearCacheDialog.setOnConfirmListener(new CacheClearClickListener(this));
   }

   /**
    * The item index chosen here is handled by AvatarSourceListener, which gets this fragment.
    */
   private void showAvatarPickerDialog()
   {
      CharSequence[] items = { "图片库", "拍照" };
      new AlertDialog.Builder(getActivity()).setTitle("设置头像").setItems(items, new AvatarSourceListener(this))

         .create().show();
   }

   @Override
   public View createView(LayoutInflater inflater, ViewGroup container)
   {
      accountView = inflater.inflate(R.layout.account, container, false);
      initMenuRows(accountView);
      return accountView;
   }

   /**
    * Clears the webview databases with their -shm and -wal side files, the saved cookies, the files
    * and cache directories, and the image loader's disk and memory caches.
    */
   public void clearAllCache()
   {
      activity.deleteDatabase("webview.db");
      activity.deleteDatabase("webview.db-shm");
      activity.deleteDatabase("webview.db-wal");
      activity.deleteDatabase("webviewCache.db");
      activity.deleteDatabase("webviewCache.db-shm");
      activity.deleteDatabase("webviewCache.db-wal");
      new PersistentCookieStore(activity).clear();
      // Passing the current time as the cutoff means any file last modified before this call is
      // deleted, so both trees are emptied except for files written during the walk.
      deleteOldFiles(activity.getFilesDir(), System.currentTimeMillis());
      deleteOldFiles(activity.getCacheDir(), System.currentTimeMillis());
      ImageLoader.getInstance().clearDiscCache();
      ImageLoader.getInstance().clearDiskCache();
      ImageLoader.getInstance().clearMemoryCache();
   }

   /**
    * Walks the tree depth first and returns how many deletes succeeded. Null or non-directory
    * input returns 0, and any exception, such as a null listing, ends the walk and returns the
    * count so far. Example: a folder holding two old files yields 2 from the recursion plus 1 when
    * the emptied folder itself is deleted, for a total of 3.
    */
   private int deleteOldFiles(File directory, long cutoffTime)
   {
      int i = 0;
      if ((directory != null) && (directory.isDirectory()))
         try
         {
            File[] files = directory.listFiles();
            int k = files.length;
            for (int j = 0; j < k; ++j)
            {
               File file = files[j];
               // Recursing before the delete matters because File.delete fails on a non-empty
               // directory, so only an emptied directory can be removed in the same pass.
               if (file.isDirectory())
                  i += deleteOldFiles(file, cutoffTime);
               if ((file.lastModified() < cutoffTime) && (file.delete()))
                  i += 1;
            }
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
      return i;
   }

   /**
    * Request code 101 tells onActivityResult that the result is the cropped image, which it then
    * uploads.
    */
   public void openImageCropper(Uri uri)
   {
      Intent intent = new Intent(getActivity(), AccountHeadImage.class);
      intent.setDataAndType(uri, "image/jpeg");
      startActivityForResult(intent, 101);
   }

   /**
    * 初始化个人中心菜单项
    */
   private void initMenuRows(View view)
   {
      // This reads the accountView field, not the view argument, so createView must assign the
      // field before calling here.
      initViews(accountView);
      userInfoRow = (LinearLayout) accountView.findViewById(R.id.account_user_info);
      obligationRow = (LinearLayout) accountView.findViewById(R.id.obligation_row);
      spaceRow = (LinearLayout) accountView.findViewById(R.id.space_row);
      shareRow = (LinearLayout) accountView.findViewById(R.id.share_row);
      matmensRow = (LinearLayout) accountView.findViewById(R.id.matmens_row);
      finishedRow = (LinearLayout) accountView.findViewById(R.id.finished_row);
      addressRow = (LinearLayout) accountView.findViewById(R.id.address_row);
      commentRow = (LinearLayout) accountView.findViewById(R.id.comment_row);
      consigneeRow = (LinearLayout) accountView.findViewById(R.id.consignee_row);
      securityRow = (LinearLayout) accountView.findViewById(R.id.security_row);
      locationRow = (LinearLayout) accountView.findViewById(R.id.location_row);
      oldWizardRow = (LinearLayout) accountView.findViewById(R.id.old_wizard_row);
      historyRow = (LinearLayout) accountView.findViewById(R.id.history_row);
      timerRow = (LinearLayout) accountView.findViewById(R.id.timer_row);

      feedbackRow = (LinearLayout) accountView.findViewById(R.id.feedback_row);
      clearCacheRow = (LinearLayout) accountView.findViewById(R.id.clear_cache_row);
      logoutButton = (Button) accountView.findViewById(R.id.logout_button);

      logoutButton.setBackgroundDrawable(DrawableFactory.createRoundRectDrawable(-14824345, -14824345, 7, 255, 7));
      pushToggle = (ToggleButton) accountView.findViewById(R.id.push_toggle);
      nicknameText = (TextView) accountView.findViewById(R.id.nickname_text);
      avatarImage = (ImageView) accountView.findViewById(R.id.avatar_image);

      // This row is not kept in a field, because only its click routing is needed.
      accountView.findViewById(R.id.great_wizard_row).setOnClickListener(this);

      // Changes to the push switch go to PushSwitchListener rather than to onClick.
      pushToggle.setOnCheckedChangeListener(new PushSwitchListener(this));

      avatarImage.setOnClickListener(this);
      userInfoRow.setOnClickListener(this);

      matmensRow.setOnClickListener(this);
      obligationRow.setOnClickListener(this);
      shareRow.setOnClickListener(this);
      spaceRow.setOnClickListener(this);
      finishedRow.setOnClickListener(this);
      addressRow.setOnClickListener(this);
      commentRow.setOnClickListener(this);
      securityRow.setOnClickListener(this);
      consigneeRow.setOnClickListener(this);
      oldWizardRow.setOnClickListener(this);
      historyRow.setOnClickListener(this);
      feedbackRow.setOnClickListener(this);
      timerRow.setOnClickListener(this);
      logoutButton.setOnClickListener(this);
      locationRow.setOnClickListener(this);
      clearCacheRow.setOnClickListener(this);
      // Fills the counters from the cached currentUser as soon as the rows have been looked up.
      refreshUserInfo();
   }

   /**
    * 初始化所需要的数据
    */
   @Override
   public void initData(Bundle savedInstanceState)
   {
      // A nickname takes precedence over the user name; when both are empty, the label keeps its
      // layout text.
      if ((AppApplication.currentUser != null) && (!(TextUtils.isEmpty(AppApplication.currentUser.nickname))))
      {
         nicknameText.setText(AppApplication.currentUser.nickname);
      }
      else if ((AppApplication.currentUser != null) && (!(TextUtils.isEmpty(AppApplication.currentUser.userName))))
      {
         nicknameText.setText(AppApplication.currentUser.userName);
      }

      // AQuery loads the icon URL into avatarImage, and the two true flags turn on its memory and
      // file caches.
      if (!(TextUtils.isEmpty(AppApplication.currentUser.icon)))
      {
         AQuery aq = ApiClient.getInstance(activity).query.id(avatarImage);
         aq.image(AppApplication.currentUser.icon, true, true);
      }

      setTitleText("我的绿瘦");
      leftButton.setVisibility(View.GONE);
      rightButton.setImageResource(R.drawable.btn_wave);
      rightButton.setVisibility(View.VISIBLE);

      // The switch is shown checked when the stored "ispush" value reads false, and unchecked when
      // it reads true.
      if (!(PreferenceUtil.getBoolean(activity, "ispush")))
         pushToggle.setChecked(true);
      else
         pushToggle.setChecked(false);
   }

   /**
    * Asks for the home data again, and the reply goes to a UserInfoCallback bound to this
    * fragment.
    */
   public void reloadUserInfo()
   {
      ApiClient apiClient = ApiClient.getInstance(activity);
      ApiCallBack callback = new UserInfoCallback(this);
      apiClient.getMyHome(callback);
   }

   /**
    * 头像上传处理的结果
    * 
    * @param response
    *           服务器的返回的数据
    */
   protected void handleUploadResult(String response)
   {
      // An empty response counts as a failed upload and only shows a toast.
      if (TextUtils.isEmpty(response))
      {
         showToast("上传头像失败！~");
      }
      else
      {
         try
         {
            JSONObject obj = new JSONObject(response);
            // Only status 1 swaps in the new bitmap, but the server message is shown either way;
            // malformed JSON is only logged, with no toast.
            if (obj.getInt("status") == 1)
            {
               avatarImage.setImageBitmap(avatarBitmap);
            }

            showToast(obj.getString("message"));
         }
         catch (JSONException e)
         {
            e.printStackTrace();
         }
      }
   }

   /**
    * 上传图片并给出等待弹出框
    */
   private void uploadAvatarFromIntent(Intent data)
   {
      // The cropper returns the saved file's path in "fileName"; an empty path stops here with a
      // toast and nothing is uploaded.
      String fileName = data.getStringExtra("fileName");

      if (TextUtils.isEmpty(fileName))
      {

         showToast("获取图片失败");
      }
      else
      {
         avatarBitmap = BitmapFactory.decodeFile(fileName);
         File file = new File(fileName);

         // The loading dialog cannot be cancelled by the user and is passed to
         // DialogResultHandler, which the upload task receives along with the file. The upload
         // runs on its own thread instead of the main thread.
         LoadingDialog dialog = Navigator.createLoadingDialog(activity, "正在上传，请稍等...", false);
         dialog.show();

         DialogResultHandler handler = new DialogResultHandler(this, dialog);
         Thread thread = new Thread(new UploadTask(this, file, handler));
         thread.start();
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data)
   {

      super.onActivityResult(requestCode, resultCode, data);
      // The camera (99) and gallery (100) results both lead to the cropper under 101, and the 101
      // result starts the upload.
      if (requestCode == 99)
      { // 调用相机拍照
         if (resultCode == getActivity().RESULT_OK)
         {
            // The code ignores the result intent here and reads the photo back from temp.jpg at
            // the root of external storage.
            File temp = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
            openImageCropper(Uri.fromFile(temp));
         }
      }
      else if (requestCode == 100)
      {// 直接从相册获取
         if (resultCode == getActivity().RESULT_OK && data != null)
         {
            openImageCropper(data.getData());
         }
      }
      else if (requestCode == 101)
      { // 处理用户选择后的头像

         System.out.println(requestCode);

         if (resultCode == getActivity().RESULT_OK)
         {

            // The network is checked before uploading; without it, the cropped file is left unused
            // and only a toast appears.
            if (!(ApiClient.isNetworkConnected(activity)))
            {
               showToast("网络不可用");
               return;
            }
            if (data != null)
            {
               uploadAvatarFromIntent(data);
            }

         }
      }
      else if (requestCode == REQUEST_CODE_NICKNAME && resultCode == activity.RESULT_OK)
      {

         // Writes to the shared currentUser as well as the label, so later reads of currentUser
         // return the new nickname.
         String nameString = data.getStringExtra("nickName");
         AppApplication.currentUser.nickname = nameString;
         nicknameText.setText(nameString);
      }
   }

   @Override
   public void onClick(View v)
   {
      // Several rows share destinations. The obligation row opens order list 1, finished and
      // location open 0, comment and matmens open 4, space opens 2 and share opens 3. The address
      // and consignee rows both open the address list.
      switch (v.getId())
      {
       case R.id.iv_scan:
         Navigator.openAccountMessage(activity);
         break;
       case R.id.great_wizard_row:
         Navigator.openCoupon(activity);
         break;
       case R.id.account_user_info:
         Intent intent = new Intent(activity, AccountUserInfo.class);

         startActivityForResult(intent, REQUEST_CODE_NICKNAME);
         break;
       case R.id.avatar_image:

         showAvatarPickerDialog();
         break;
       case R.id.obligation_row:
         Navigator.openOrderList(activity, 1);
         break;
       case R.id.finished_row:
         Navigator.openOrderList(activity, 0);
         break;
       case R.id.address_row:
         Navigator.openAddressList(activity);
         break;
       case R.id.comment_row:
         Navigator.openOrderList(activity, 4);
         break;
       case R.id.security_row:
         Navigator.openModifyPassword(activity);
         break;
       case R.id.consignee_row:
         Navigator.openAddressList(activity);
         break;
       case R.id.matmens_row:
         Navigator.openOrderList(activity, 4);
         break;
       case R.id.location_row:
         Navigator.openOrderList(activity, 0);
         break;
       case R.id.space_row:
         Navigator.openOrderList(activity, 2);
         break;
       case R.id.share_row:
         Navigator.openOrderList(activity, 3);
         break;
       case R.id.old_wizard_row:
         Navigator.openCheckCode(activity);
         break;
       case R.id.history_row:
         Navigator.openHistory(activity);
         break;
       case R.id.timer_row:
         Navigator.openAccount(activity);
         break;
       case R.id.clear_cache_row:

         showClearCacheDialog();
         break;
       case R.id.feedback_row:
         Navigator.openFeedback(activity);
         break;
       case R.id.logout_button:

         // Clears the login flag, then the client's cookies and the persisted cookie store, and
         // then swaps a LoginFragment into account_container.
         AppApplication.loggedIn = false;
         ApiClient.getInstance(activity).clearCookies();
         new PersistentCookieStore(activity).clear();
         replaceFragment(new LoginFragment(false), R.id.account_container);
         break;
      }
   }

   /**
    * Each counter is the first child of its row, so the row layouts must keep a TextView at index
    * 0. An empty count leaves the current text unchanged.
    */
   final void refreshUserInfo()
   {
      TextView matmensCountText = (TextView) matmensRow.getChildAt(0);
      TextView obligationCountText = (TextView) obligationRow.getChildAt(0);
      TextView shareCountText = (TextView) shareRow.getChildAt(0);
      TextView spaceCountText = (TextView) spaceRow.getChildAt(0);

      if (!(TextUtils.isEmpty(AppApplication.currentUser.matmensCount)))
         matmensCountText.setText(AppApplication.currentUser.matmensCount);

      if (!(TextUtils.isEmpty(AppApplication.currentUser.shareCount)))
         shareCountText.setText(AppApplication.currentUser.shareCount);

      if (!(TextUtils.isEmpty(AppApplication.currentUser.spaceCount)))
         spaceCountText.setText(AppApplication.currentUser.spaceCount);

      if (!(TextUtils.isEmpty(AppApplication.currentUser.obligationCount)))
         obligationCountText.setText(AppApplication.currentUser.obligationCount);
   }

}
