/*
 * Handles a tap on a goods cell's cart button. For a logged-in user, the add goes to the server
 * with quantity 1, and the reply returns through AddCartCallBack to GoodsAdapter.handleAddResult.
 * For a guest, the item is copied into a local CartInfo and handed to AppApplication.addToCart.
 */
package cn.mivemex.lsmall.adapter;

import android.view.View;

import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.CartInfo;
import cn.mivemex.lsmall.bean.CommodityDetail;

class AddCartClickListener implements View.OnClickListener {

    /**
     * Package-visible so AddCartCallBack can reach the adapter's result handler.
     */
    final GoodsAdapter adapter;
    private final CommodityDetail detail;

    AddCartClickListener(GoodsAdapter adapter, CommodityDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }


    @Override
    public void onClick(View v) {
        if (AppApplication.loggedIn) {
            ApiClient.getInstance(adapter.activity).addToCart(detail.goodsSpecId, "1", new AddCartCallBack(this));
        } else {
            // The local cart list is read from storage on the first guest add after a start.
            if (AppApplication.cartList == null)
                AppApplication.loadCart(adapter.activity);
            CartInfo cartInfo = new CartInfo();
            cartInfo.goodsId = detail.goodsId;
            cartInfo.goodsImage = detail.defaultImage;
            cartInfo.goodsName = detail.goodsName;
            cartInfo.goodsSpecAmount = detail.price;
            cartInfo.goodsSpecId = detail.goodsSpecId;
            // The spec name takes the goods name, and each tap adds a quantity of one, as in the
            // logged-in branch.
            cartInfo.goodsSpecName = detail.goodsName;
            cartInfo.qty = "1";
            AppApplication.addToCart(cartInfo, adapter.activity);
        }
    }
}
