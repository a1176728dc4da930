/*
 * Receives the add-to-cart reply for a FavoriteClickListener and passes it on to that listener's
 * adapter, which toasts it.
 */
package cn.mivemex.lsmall.adapter;

import cn.mivemex.lsmall.api.ApiCallBack;

class FavoriteCallBack implements ApiCallBack {
	final FavoriteClickListener owner;

	FavoriteCallBack(FavoriteClickListener favoriteClickListener) {
		super();
		owner = favoriteClickListener;
	}

	public void onFinish(String result) {
		owner.owner.showResultMessage(result);
	}
}
