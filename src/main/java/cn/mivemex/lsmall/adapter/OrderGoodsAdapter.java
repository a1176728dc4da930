/*
 * Lists the goods of a single MyOrderInfo, showing each goodsInfo's image, name, price and
 * quantity. Count and items are read live from order.infos, so that list must not be null. Every
 * element must be a MyOrderInfo.goodsInfo.
 */
package cn.mivemex.lsmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.bean.MyOrderInfo;

import com.nostra13.universalimageloader.core.ImageLoader;

public class OrderGoodsAdapter extends BaseAdapter {

	private MyOrderInfo order;
	private Context context;
	
	public OrderGoodsAdapter(MyOrderInfo order, Context context){
		this.order = order;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return order.infos.size();
	}

	@Override
	public Object getItem(int position) {
		return order.infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder viewHolder;
		if(convertView == null){
			viewHolder = new GoodsViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.my_goods_item_card, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.goods_img);
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.goods_name);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.goods_shoujia);
			viewHolder.qtyView = (TextView) convertView.findViewById(R.id.shichang);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (GoodsViewHolder) convertView.getTag();
		}

        MyOrderInfo.goodsInfo goods = (MyOrderInfo.goodsInfo) order.infos.get(position);

        viewHolder.nameView.setText(goods.goodsName);
        // The yen sign is prefixed to the raw price, so "12.50" is shown as "¥12.50".
        viewHolder.priceView.setText("¥"+goods.price);
        viewHolder.qtyView.setText(goods.qty);
		// No display options are passed here, so ImageLoader's configured defaults apply, not the
		// app-wide options the other adapters use.
		ImageLoader.getInstance().displayImage(goods.goodsImage,
                viewHolder.imageView);

		return convertView;
	}

}
