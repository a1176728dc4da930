/*
 * Binds a list of CartInfo rows to cart_list_item views. Each row switches between a normal layout
 * with a selection checkbox and an edit layout with quantity controls, depending on the edit-mode
 * flag. The adapter registers itself as the click and focus listener on each row's controls and
 * passes those events on to the listeners given through setClickListener and setFocusListener.
 * Those listeners must be set before rows are tapped or focused. Each control carries a tag, so
 * the outer handler can tell which cart row it acts on.
 */
package cn.mivemex.lsmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.api.ApiCallBack;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.CartInfo;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CartListAdapter extends BaseAdapter implements
        View.OnClickListener, View.OnFocusChangeListener {

    Context context;
    private List carts;
    private View.OnClickListener clickListener;
    private boolean editMode;
    private View.OnFocusChangeListener focusListener;
    private ApiCallBack callback = new CartUpdateCallback(this);

    public CartListAdapter(List _carts, Context _context) {
        carts = _carts;
        context = _context;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setFocusListener(View.OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    public void setCarts(List _carts) {
        carts = _carts;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean b) {
        editMode = b;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without refreshing, so the view keeps showing the old rows until
     * notifyDataSetChanged is called.
     */
    public void setCartsWithoutNotify(List carts) {
        this.carts = carts;
    }

    @Override
    public int getCount() {
        return carts.size();
    }

    @Override
    public Object getItem(int position) {
        return carts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row views are inflated once and their child views are looked up once; recycled views
        // bring their CartViewHolder back through the view tag.
        View v = convertView;
        CartViewHolder cartViewHolder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.cart_list_item,
                    null);
            cartViewHolder = new CartViewHolder(this);
            cartViewHolder.checkBox = (ImageView) v.findViewById(R.id.commodit_select_one);
            // This placeholder tag is overwritten with the row's CartInfo further down on every
            // bind.
            cartViewHolder.checkBox.setTag(false);
            cartViewHolder.editLayout = (LinearLayout) v
                    .findViewById(R.id.edit_layout);
            cartViewHolder.increaseButton = (ImageButton) v
                    .findViewById(R.id.increase);
            cartViewHolder.imageView = (ImageView) v.findViewById(R.id.imageview);
            cartViewHolder.nameView = (TextView) v
                    .findViewById(R.id.commodity_name);
            cartViewHolder.specView = (TextView) v.findViewById(R.id.goods_spec);
            cartViewHolder.normalLayout = (LinearLayout) v
                    .findViewById(R.id.normal_layout);
            cartViewHolder.quantityView = (TextView) v
                    .findViewById(R.id.quantity);
            cartViewHolder.deleteButton = (ImageButton) v
                    .findViewById(R.id.delete);
            cartViewHolder.decreaseButton = (ImageButton) v
                    .findViewById(R.id.decrease);
            cartViewHolder.quantityEdit = (EditText) v
                    .findViewById(R.id.quantity_edit);
            v.setTag(cartViewHolder);
        } else {
            cartViewHolder = (CartViewHolder) v.getTag();
        }

        // Both branches set every visibility, because a recycled row still shows the mode it was
        // last bound with.
        if (!editMode) {
            cartViewHolder.editLayout.setVisibility(View.GONE);
            cartViewHolder.increaseButton.setVisibility(View.GONE);
            cartViewHolder.checkBox.setVisibility(View.VISIBLE);
            cartViewHolder.normalLayout.setVisibility(View.VISIBLE);
        } else {
            cartViewHolder.editLayout.setVisibility(View.VISIBLE);
            cartViewHolder.increaseButton.setVisibility(View.VISIBLE);
            cartViewHolder.checkBox.setVisibility(View.GONE);
            cartViewHolder.normalLayout.setVisibility(View.GONE);
        }

        cartViewHolder.checkBox.setOnClickListener(this);
        // The cast requires the list to hold only CartInfo objects.
        CartInfo cart = (CartInfo) carts.get(position);
        cartViewHolder.checkBox.setTag(cart);
        // The background is set in both cases so a recycled row does not keep another item's
        // selection state.
        if (cart.isSelect) {
            cartViewHolder.checkBox
                    .setBackgroundResource(R.drawable.goods_detail_guaguahe_checkbox_selected);
        } else {
            cartViewHolder.checkBox
                    .setBackgroundResource(R.drawable.goods_detail_guaguahe_checkbox_default);
        }

        // The tag is reset on every bind, so a recycled EditText reports the row it now shows, not
        // the row it was first inflated for.
        cartViewHolder.quantityEdit.setTag(position);
        cartViewHolder.quantityEdit.setText(cart.qty);

        cartViewHolder.increaseButton.setOnClickListener(this);
        // increase and decrease carry the quantity EditText, delete carries the CartInfo.
        cartViewHolder.increaseButton.setTag(cartViewHolder.quantityEdit);
        cartViewHolder.nameView.setText(cart.goodsName);
        cartViewHolder.specView.setText(cart.goodsSpecAmount);
        cartViewHolder.quantityView.setText(cart.qty);
        cartViewHolder.decreaseButton.setOnClickListener(this);
        // Handlers for decrease and increase reach the row position through the EditText's own tag.
        cartViewHolder.decreaseButton.setTag(cartViewHolder.quantityEdit);
        cartViewHolder.deleteButton.setOnClickListener(this);
        cartViewHolder.deleteButton.setTag(cart);
        cartViewHolder.quantityEdit.setOnFocusChangeListener(this);

        ImageLoader.getInstance().displayImage(cart.goodsImage,
                cartViewHolder.imageView,
                AppApplication.getDefaultImageOptions());
        return v;
    }

    /**
     * Only the four row controls are forwarded. The listener receives the tapped view and reads
     * its tag: a CartInfo for the checkbox and delete, the quantity EditText for increase and
     * decrease.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commodit_select_one:
            case R.id.decrease:
            case R.id.delete:
            case R.id.increase:
                clickListener.onClick(view);
                break;

            default:
                break;
        }
    }

    /**
     * Forwards every focus change as is; focusListener must be set before a quantity field can
     * gain focus.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        focusListener.onFocusChange(view, hasFocus);
    }

}
