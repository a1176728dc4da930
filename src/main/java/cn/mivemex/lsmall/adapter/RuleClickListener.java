package cn.mivemex.lsmall.adapter;

import android.view.View;

import cn.mivemex.lsmall.bean.Coupon;

/**
 * Holds the coupon of one row and, when its button is clicked, has the adapter show that coupon's
 * rules in the shared dialog.
 */
class RuleClickListener implements View.OnClickListener {
	final RuleAdapter owner;
	private final Coupon rule;

	RuleClickListener(RuleAdapter ruleAdapter, Coupon coupon) {
		super();
		owner = ruleAdapter;
		rule = coupon;
	}

	public void onClick(View view) {
		owner.showRules(rule);
	}
}
