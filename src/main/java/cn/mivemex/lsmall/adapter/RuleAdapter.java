/*
 * Lists Coupon entries as rows showing description, number, password, a validity range and status,
 * each with a button that opens a dialog with that coupon's description. All rows share one
 * LoadingDialog, created on the first request and then reused, with only its message swapped.
 * addItems appends to the list given at construction and redraws.
 */
package cn.mivemex.lsmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.bean.Coupon;
import cn.mivemex.lsmall.view.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.List;

public class RuleAdapter extends BaseAdapter {

	private List items;
	/**
	 * One formatter serves both dates of every row.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private Context context;
	/**
	 * Stays null until the first showRules call.
	 */
	private LoadingDialog dialog;

	public RuleAdapter(List items, Context context) {
		this.items = items;
		this.context = context;
	}

	/**
	 * Sets the title (rule description) and the button text (OK) once; showRules sets the message
	 * again before each show.
	 */
	private void createDialog(Coupon coupon) {
		dialog = new LoadingDialog(context);
		dialog.setTitle("规则说明");
		dialog.setMessage(coupon.description);
		dialog.setButtonText("确定");
	}

	/**
	 * Builds the dialog on the first call only; later calls show it with this coupon's text.
	 */
	protected void showRules(Coupon rule) {
		if (dialog == null)
			createDialog(rule);
		dialog.setMessage(rule.description);
		dialog.show();
	}

	public void addItems(List items) {
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RuleViewHolder ruleViewHolder;
		if (convertView == null) {
			ruleViewHolder = new RuleViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.item_rule_coupon, null);

			ruleViewHolder.title = (TextView) convertView.findViewById(R.id.rule_coupon_subtitle);
			ruleViewHolder.subtitle = (TextView) convertView.findViewById(R.id.rule_coupon_subtitle1);
			ruleViewHolder.description = (TextView) convertView.findViewById(R.id.rule_coupon_subtitle2);
			ruleViewHolder.timeRange = (TextView) convertView.findViewById(R.id.rule_time_schedule);
			ruleViewHolder.note = (TextView) convertView.findViewById(R.id.rule_note);
			ruleViewHolder.detailsButton = (Button) convertView.findViewById(R.id.rule_button);

			convertView.setTag(ruleViewHolder);
		} else {
			ruleViewHolder = (RuleViewHolder) convertView.getTag();
		}
		Coupon coupon = (Coupon) items.get(position);
		ruleViewHolder.title.setText(coupon.description);
		ruleViewHolder.subtitle.setText(coupon.couponNo);
		ruleViewHolder.description.setText(coupon.couponPassword);
		// appending three digits turns the seconds value into a millisecond one
		String time = dateFormat.format(Long.valueOf(coupon.addTime + "111")) + "起\n"
				+ dateFormat.format(Long.valueOf(coupon.endTime + "111")) + "止";
		// Example: addTime "1500000000" becomes 1500000000111, so the text reads the start day
		// followed by 起 (from), a line break, then the end day followed by 止 (until).
		ruleViewHolder.timeRange.setText(time);
		ruleViewHolder.note.setText(coupon.status);
		// Each bind gives the button a listener for this row's current coupon.
		ruleViewHolder.detailsButton.setOnClickListener(new RuleClickListener(this, coupon));
		return convertView;
	}

}
