/*
 * Caches the views of one CommodityAdapter row so a recycled row can be rebound without repeated
 * lookups.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 商品信息holder
 *
 */
class CommodityHolder {

    final CommodityAdapter adapter;
    ImageView image;    //商品图片
    TextView name;        // 商品名称
    TextView amount;
    TextView quantity;    // 商品数量

    CommodityHolder(CommodityAdapter adapter) {
        this.adapter = adapter;
    }
}
