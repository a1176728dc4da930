/*
 * Shows one ordered goods item taken from the launching intent's "info" extra and lets the user
 * post a comment on it. onCreate inflates the layout, runs the base initViews, then
 * initCommentViews, which fills the item header or closes the screen at once when no item was
 * passed. A click on the submit button with non-empty text calls submitComment, which shows a
 * loading dialog and starts a background thread carrying the text and a handler that holds the
 * dialog. handleCommentResponse toasts the server's message and closes the screen only when status
 * is 1.
 */
package cn.mivemex.lsmall.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.MyOrderInfo;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.view.LoadingDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountComments extends baseActivity {

	private TextView goodsNameView, priceView, commentCountView;
	private TextView virtualPriceView;
	private ImageView goodsImage;
	private Button submitButton;
	private EditText commentEditText;
	
	/**
	 * Read from the intent in initCommentViews; when it is null the screen finishes before any
	 * header field is filled.
	 */
	MyOrderInfo.goodsInfo goodsInfo ;
	
	private void submitComment(String content){
		LoadingDialog dialog = Navigator.createLoadingDialog(this, "正在添加评论中...", false);
		dialog.show();
		// The handler gets both this activity and the dialog, and is passed to the task that runs
		// on the new thread.
		CommentsDismissHandler handler = new CommentsDismissHandler(this, dialog);
		new Thread(new CommentSubmitTask(this, content, handler)).start();
	}
	
	private void initCommentViews() {
		goodsNameView = (TextView) findViewById(R.id.order_goodsName);
		goodsImage = (ImageView) findViewById(R.id.order_GoodsImg);
		virtualPriceView = (TextView)findViewById(R.id.order_virtualPrice_old);
		priceView = (TextView)findViewById(R.id.order_price);
		commentCountView = (TextView)findViewById(R.id.order_comments);
		submitButton = (Button) findViewById(R.id.comments_submit);
		commentEditText = (EditText) findViewById(R.id.comment_edittext);
		
		submitButton.setOnClickListener(this);
		
		goodsInfo = (MyOrderInfo.goodsInfo) getIntent().getSerializableExtra("info");
		// The listener is set before this check, so the early finish leaves the views wired but
		// empty.
		if(goodsInfo == null){
			finish();
			return;
		}
		goodsNameView.setText(goodsInfo.goodsName);
		priceView.setText("¥"+goodsInfo.price);
		virtualPriceView.setText("¥"+goodsInfo.virtualPrices);
		// Only this view's paint gets the strike-through flag, so the second price is drawn
		// crossed out while the current price is not.
		virtualPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		ImageLoader.getInstance().displayImage(goodsInfo.goodsImage, goodsImage,
				AppApplication.getDefaultImageOptions());
		commentCountView.setText("" + goodsInfo.comments+"条评论");
		
		setTitleText("发表评论");
	}
	
	
	protected void handleCommentResponse(String json) {
		// An empty or null response counts as a failure; malformed JSON is only logged, leaving
		// the screen open with no toast.
		if (TextUtils.isEmpty(json)) {
			showToast("评论失败");
		} else {
			try {
				JSONObject jo = new JSONObject(json);
				showToast(jo.getString("message"));
				// Any status other than 1 keeps the screen open, so the typed comment stays for
				// another attempt.
				if(jo.getInt("status") == 1){
					finish();
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// super.onClick runs for every view first; only the submit button continues past this
		// point.
		if (v.getId() != R.id.comments_submit) {
			return;
		}
		// A blank field shows a prompt instead of sending; the same text is read again for the
		// request.
		if(TextUtils.isEmpty(commentEditText.getText().toString())){
			showToast("请输入内容，在评论！~");
		}else{
			submitComment(commentEditText.getText().toString());
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_comments);
		initViews();
		initCommentViews();
	}
}
