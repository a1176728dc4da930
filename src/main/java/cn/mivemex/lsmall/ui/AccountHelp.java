/*
 * Help menu screen: onCreate inflates the layout, runs the base initViews, then initHelpViews
 * wires five rows and two buttons to this activity's onClick. The four topic rows open their help
 * pages through Navigator; the contact row and both buttons dial the same number.
 */
package cn.mivemex.lsmall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.util.Navigator;

public class AccountHelp extends baseActivity {

	private LinearLayout buyItem;
	private LinearLayout checkItem;
	private LinearLayout goodsBackItem;
	private LinearLayout payItem;
	private LinearLayout contactItem;
	private Button phoneButton;
	private Button onlineButton;
	
	private void initHelpViews(){
		buyItem = (LinearLayout)findViewById(R.id.account_help_buy);
		checkItem = (LinearLayout)findViewById(R.id.account_help_check);
		goodsBackItem = (LinearLayout)findViewById(R.id.account_help_goodsBack);
		payItem = (LinearLayout)findViewById(R.id.account_help_pay);
		contactItem = (LinearLayout)findViewById(R.id.account_help_contact);
		phoneButton = (Button)findViewById(R.id.account_help_dial);
		onlineButton = (Button)findViewById(R.id.account_help_online);
		// Each id must exist in this layout, since a missing view would fail when its listener is
		// set.
		for (View item : new View[] { buyItem, checkItem, goodsBackItem, payItem, contactItem, phoneButton, onlineButton }) {
			item.setOnClickListener(this);
		}
		
		setTitleText("帮助");
	}
	
	
	@Override
	public void onClick(View v) {
		// super.onClick runs for every click first; ids not matched below do nothing more here.
		super.onClick(v);
		switch(v.getId()){
		case R.id.account_help_buy:
			Navigator.openHelpBuy(this);
			break;
		case R.id.account_help_check:
			Navigator.openHelpCheck(this);
			break;
		case R.id.account_help_goodsBack:
			Navigator.openHelpGoodsBack(this);
			break;
		case R.id.account_help_pay:
			Navigator.openHelpPay(this);
			break;
		// The contact row and the two buttons all take the same action.
		case R.id.account_help_contact:
			Navigator.callPhone(this, "40000000000");
			break;
		case R.id.account_help_dial:
			Navigator.callPhone(this, "40000000000");
			break;
		case R.id.account_help_online:
			Navigator.callPhone(this, "40000000000");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_help);
		
		initViews();
		initHelpViews();
	}
	
}
