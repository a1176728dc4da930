/*
 * On click, adds one unit of the row's goods spec to the cart, with the quantity sent as the
 * string "1". The reply goes through a FavoriteCallBack to the adapter's showResultMessage.
 */
package cn.mivemex.lsmall.adapter;

import android.view.View;

import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.bean.Collections;

class FavoriteClickListener implements View.OnClickListener {

	final FavoriteAdapter owner;
	private final Collections collections;

	FavoriteClickListener(FavoriteAdapter adapter, Collections item) {
		super();
		this.owner = adapter;
		this.collections = item;
	}

	public void onClick(View view) {
		ApiClient.getInstance(owner.context).addToCart(collections.goodsSpecId, "1", new FavoriteCallBack(this));
	}
}
