/*
 * Shows the shopping cart list and the order form below it, and submits an order built from the
 * selected items. When AppApplication.loggedIn is true the items come from the server through
 * CartListCallback; otherwise CartLoader reads the stored cart on a worker thread and
 * CartRefreshHandler reports back. Both paths end in showList or showEmpty. cartList is shared
 * state: the package's callbacks replace or edit it, the adapter renders it, and refreshTotal sums
 * its selected entries into total, which RegionSelectListener also reads. Submit checks the form,
 * fills order and posts it, and SubmitOrderCallback hands the reply to onOrderInfoLoaded.
 */
package cn.mivemex.lsmall.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.CartListAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.CartInfo;
import cn.mivemex.lsmall.bean.GoodsInfos;
import cn.mivemex.lsmall.bean.ListCartInfo;
import cn.mivemex.lsmall.bean.OrderInfo;
import cn.mivemex.lsmall.ui.HomeCommodityPayType;
import cn.mivemex.lsmall.ui.MainActivity;
import cn.mivemex.lsmall.util.AppLog;
import cn.mivemex.lsmall.util.AppVersionUtils;
import cn.mivemex.lsmall.util.Navigator;
import cn.mivemex.lsmall.util.ToastUtil;
import cn.mivemex.lsmall.view.CityPickerPopup;
import cn.mivemex.lsmall.view.LoadingDialog;
import cn.mivemex.lsmall.view.ScrollowListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车
 */
public class CartFragment extends BaseFragment implements
        View.OnFocusChangeListener {
	private static final String TAG = CartFragment.class.getName();
	private View cartView;
	private ScrollowListView listView;
	private View emptyView;
	private View contentView;
	private Button supportButton;
    /**
     * 确认订单界面
     */
    private EditText receiverEdit, addressEdit,mobileEdit;
    EditText regionEdit;
    TextView freightText, totalText;
    private TextView editText;
    private Button submitButton;
    /**
     * Sum of goodsSpecAmount times qty over the selected items, freight excluded, as of the last
     * refreshTotal call; RegionSelectListener adds freight to this same value.
     */
    long total = 0;
    /**
     * Created on the first tap of the region field and reused after that; it is null until then,
     * which refreshTotal checks for.
     */
    CityPickerPopup regionPopup;
    private TextView payTypeText;
    /**
     * 购物车列表相关
     */
    private ImageView selectAllIcon;
    private RelativeLayout checkoutBar;
    CartListAdapter adapter;
    /**
     * Holds CartInfo items. CartListCallback or CartLoader replace it as a whole, and the click
     * handlers and callbacks edit it in place. Adapter positions index into it.
     */
    List cartList;
    private boolean editing = false;
    /**
     * Starts true and is flipped only by the select-all icon; toggling single items does not
     * change it.
     */
    private boolean allSelected = true;
    /**
     * Created once in showList and filled by fillOrder. onActivityResult sets its pay type, and
     * onOrderInfoLoaded replaces it with the server's version.
     */
    private OrderInfo order;

    /**
     * Sends quantity "0" for the item's cartId; the item stays in cartList until
     * DeleteCartCallback sees status 1.
     */
    private void deleteCartItem(View view, CartInfo cartInfo) {
        ApiClient.getInstance(activity).modifyCart("0", cartInfo.cartId, new DeleteCartCallback(this, cartInfo));
    }

    /**
     * position must be a valid index into cartList. The new qty is written into the list only after
     * the server accepts it, in onQtyChanged.
     */
    private void updateQuantity(String qty, int position) {
        // The callback keeps the index, not the item, so cartList must keep its order until the
        // reply arrives.
        CartInfo cartInfo = (CartInfo) cartList.get(position);
        ApiClient.getInstance(activity).modifyCart(qty, cartInfo.cartId, new UpdateQtyCallback(this, qty, position));
    }

    /**
     * Called by UpdateQtyCallback with the server reply. An empty reply only shows a failure
     * toast. Otherwise the server message is always shown, and the local qty changes only when
     * status is 1. A JSON error is logged and leaves the list unchanged.
     */
    final void onQtyChanged(String qty, String content, int position) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(activity, "修改失败！~");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            ToastUtil.showToast(activity, jsonObject.getString("message"));
            int status = jsonObject.getInt("status");
            if (status == 1) {
              ((CartInfo) cartList.get(position)).qty = qty;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The view's tag is its CartInfo. Flipping isSelect swaps the check icon, and the total is
     * recomputed right away.
     */
    private void toggleSelect(View imageView) {
        CartInfo cartInfo = (CartInfo) imageView.getTag();
        if (cartInfo.isSelect) {
            imageView.setBackgroundResource(R.mipmap.radio_checkbox);
            cartInfo.isSelect = false;
        } else {
            imageView.setBackgroundResource(R.mipmap.radio_check);
            cartInfo.isSelect = true;
        }
        cartList.set(cartList.indexOf(cartInfo), cartInfo);
        refreshTotal();
    }

    /**
     * 加载本地化购物车
     */
    private void loadLocalCart() {
        // The Handler is created on the calling thread, so its messages, and with them showList or
        // showEmpty, run back on that thread once CartLoader finishes.
        CartRefreshHandler handler = new CartRefreshHandler(this);
        new Thread(new CartLoader(this, handler)).start();
    }

    /**
     * 加载服务器端购物车
     */
    private void loadCart() {
        // Without a login no request is made and the empty view is shown.
        if (AppApplication.loggedIn) {
            ApiClient.getInstance(activity).getCartList(
                    new CartListCallback(this));
        } else {
            showEmpty();
        }
    }

    /**
     * Clears isSelect on every item, pushes the list back to the adapter so the checkboxes redraw,
     * then recomputes the total.
     */
    private void deselectAll() {
        for (int j = 0; j < cartList.size(); j++) {
            CartInfo cartInfo = (CartInfo) cartList.get(j);
            cartInfo.isSelect = false;
        }
        adapter.setCarts(cartList);
        refreshTotal();
    }

    /**
     * Mirror of deselectAll: it marks every item and redraws, then recomputes.
     */
    private void selectAll() {
        for (int j = 0; j < cartList.size(); j++) {
            CartInfo cartInfo = (CartInfo) cartList.get(j);
            cartInfo.isSelect = true;
        }
        adapter.setCarts(cartList);
        refreshTotal();
    }

    /**
     * Amount and qty are parsed with Long.valueOf, so a non-integer string throws
     * NumberFormatException. Example: A selected as "30"×"2" and B unselected as "40"×"1" gives a
     * total of 60. That is below 150, so once a city is picked in a province containing 广东,
     * freight is 10 and the total shows ¥70. With no city picked the text shows ¥60 and the
     * freight text keeps its old value.
     */
    private void refreshTotal() {
        total = 0;
        for (int i = 0; i < cartList.size(); i++) {
            if (((CartInfo) cartList.get(i)).isSelect) {
                total += Long.valueOf(((CartInfo) cartList.get(i)).goodsSpecAmount) * Long.valueOf(((CartInfo) cartList.get(i)).qty);
            }
        }
        totalText.setText("¥" + total);
        // A goods total of 150 or more ships free, whatever the region.
        if (total >= 150) {
            freightText.setText("¥0");
        } else {
            if (regionPopup != null && !TextUtils.isEmpty(regionPopup.getCity())) {
                int freight = 18;
                if (regionPopup.getProvince().contains("广东")) {
                    freight = 10;
                }
                freightText.setText("¥" + freight);
                totalText.setText("¥" + (total + freight));
            }
        }
    }

    /**
     * Hides the soft keyboard first so the popup at the bottom is not covered. The confirm
     * listener is set again on each show.
     */
    private void showRegionPicker() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(regionEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (regionPopup == null) {
            regionPopup = new CityPickerPopup(activity);
        }
        regionPopup.setFocusable(true);
        regionPopup.setOutsideTouchable(true);
        regionPopup.showAtLocation(regionEdit, Gravity.BOTTOM, 0, 0);
        regionPopup.setOnConfirmListener(new RegionSelectListener(this));
    }

    /**
     * The loading dialog is dismissed by SubmitOrderCallback when the reply arrives.
     */
    private void submitOrder() {
        LoadingDialog loadingDialog = Navigator.createLoadingDialog(activity, "正在获订单信息...", false);
        loadingDialog.show();
        ApiClient.getInstance(activity).addOrder(order, new SubmitOrderCallback(this, loadingDialog));
    }

    /**
     * Needs order (from showList) and regionPopup to be non-null. listInfo is rebuilt on every
     * call, so repeated submits do not duplicate lines, and only selected items become GoodsInfos.
     */
    private void fillOrder() {
        order.address = addressEdit.getText().toString();
        order.listInfo = new ArrayList<>();
        for (int i = 0; i < cartList.size(); i++) {
            CartInfo cartInfo = (CartInfo) cartList.get(i);
            if (cartInfo.isSelect) {
                GoodsInfos goodsInfos = new GoodsInfos(cartInfo.goodsSpecId, cartInfo.qty);
                order.listInfo.add(goodsInfos);
            }
        }
        order.mobile = mobileEdit.getText().toString();
        order.province = regionPopup.getProvince();
        order.city = regionPopup.getCity();
        order.area = regionPopup.getSelectedArea();
        order.receiver = receiverEdit.getText().toString();
    }

    /**
     * True only when all four fields are non-empty; the phone number format is checked separately
     * in onClick.
     */
    private boolean isFormComplete() {
        if (TextUtils.isEmpty(receiverEdit.getText())
                || TextUtils.isEmpty(regionEdit.getText())
                || TextUtils.isEmpty(addressEdit.getText())
                || TextUtils.isEmpty(mobileEdit.getText())) {
            return false;
        }
        return true;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Only the root and empty/content views are bound here. The remaining views are looked up
        // in initData from cartView.
        cartView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_box, container, false);
        contentView = cartView.findViewById(R.id.content);
        emptyView = cartView.findViewById(R.id.empty);
        supportButton = (Button) cartView.findViewById(R.id.btnSupport);
        supportButton.setOnClickListener(this);
        initViews(cartView);
        return cartView;
    }

    /**
     * The order and the adapter are created only on the first call; later calls just hand the new
     * list to the existing adapter. Passing this as the click and focus listener routes item
     * controls into onClick and onFocusChange.
     */
    protected void showList() {
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        if (order == null) {
            order = new OrderInfo();
        }
        if (adapter == null) {
			adapter = new CartListAdapter(cartList, activity);
	        adapter.setClickListener(this);
	        adapter.setFocusListener(this);
	        listView.setAdapter(adapter);
        } else {
        	adapter.setCarts(cartList);
        }
        refreshTotal();
    }

	@Override
    public void initData(Bundle savedInstanceState) {
        AppLog.debug(TAG, "CartFragment initData");
        setTitleText("购物车");
        leftButton.setVisibility(View.GONE);
        listView = (ScrollowListView) cartView.findViewById(R.id.cartList);
        cartView.findViewById(R.id.textview_shopshop).setVisibility(View.GONE);
        cartView.findViewById(R.id.textview_deliver).setVisibility(View.GONE);
        submitButton = (Button) cartView.findViewById(R.id.btnSubmit);
        receiverEdit = (EditText) cartView.findViewById(R.id.editReceiver);
        regionEdit = (EditText) cartView.findViewById(R.id.editAddress);
        addressEdit = (EditText) cartView.findViewById(R.id.editAddress2);
        mobileEdit = (EditText) cartView.findViewById(R.id.editMobile);
        checkoutBar = (RelativeLayout) cartView.findViewById(R.id.rlCheckoutBar);
        freightText = (TextView) cartView.findViewById(R.id.txtFreight);
        payTypeText = (TextView) cartView.findViewById(R.id.txtPayType);
        totalText = (TextView) cartView.findViewById(R.id.txtTotal);
        editText = (TextView) cartView.findViewById(R.id.txtEdit);
        selectAllIcon = (ImageView) cartView.findViewById(R.id.imgSelectAll);
        selectAllIcon.setOnClickListener(this);

        regionEdit.setOnClickListener(this);
        checkoutBar.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        editText.setOnClickListener(this);

        if (AppApplication.loggedIn) {
            loadCart();
        } else {
            loadLocalCart();
        }
    }

    /**
     * optInt yields 0 when status is missing, so only an explicit 1 merges the reply into order
     * and opens the confirmation screen. The server message is shown in every case that parses.
     */
    protected void onOrderInfoLoaded(String response) {
        if (TextUtils.isEmpty(response)) {
            showToast("获取订单信息失败");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.optInt("status");
                if (status==1) {
                    order = OrderInfo.fillFromJson(order, jsonObject);
                    Navigator.openOrderConfirm(activity, order, true);
                }
                showToast(jsonObject.optString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
                showToast("获取订单信息失败！");
            }
        }
    }

    protected void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

	public void reload() {
    	if (AppApplication.loggedIn) {
            loadCart();
        } else {
            loadLocalCart();
        }
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1002 matches the checkout bar's startActivityForResult. Result 10000 sets
        // paymode "0", 10001 sets "1" and 10002 sets "4"; any other code leaves order unchanged.
        if (requestCode == 1002) {
            if (resultCode == 10000) {
                order.payTypeName = "货到付款";
                payTypeText.setText(order.payTypeName);
                order.paymode = "0";
            } else if (resultCode == 10001) {
                order.payTypeName = "支付宝";
                payTypeText.setText(order.payTypeName);
                order.paymode = "1";
            } else if (resultCode == 10002) {
                order.payTypeName = "银联在线";
                payTypeText.setText(order.payTypeName);
                order.paymode = "4";
            }
        }
    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        // The host must be a MainActivity, or the cast throws ClassCastException.
        activity = (MainActivity) act;
    }

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// The button's tag is the quantity EditText, and that EditText's tag is the list
			// position. Example: text "3" becomes 2 and is applied. Text "1" would become 0, so it
			// is rejected with a toast and nothing changes.
			case R.id.decrease: {
	            EditText quantityEdit = (EditText) v.getTag();
	            String quantity = quantityEdit.getText().toString();
				long q = Long.valueOf(quantity) - 1;
	            if (q <= 0) {
	                showToast("商品数量不能少于0 哦 ！~");
	            } else {
	            	quantityEdit.setText("" + q);
	                int position = (Integer) quantityEdit.getTag();
	                // A logged-in user goes to the server. Otherwise the local item is updated and
	                // the whole list is saved through AppApplication.
	                if (AppApplication.loggedIn) {
	                	updateQuantity(String.valueOf(q), position);
	                } else {
						((CartInfo) cartList.get(position)).qty = String.valueOf(q);
						// The stored cart container is created on the first local save.
						if (AppApplication.cartList == null) {
							AppApplication.cartList = new ListCartInfo();
						}
						AppApplication.cartList.list = cartList;
						AppApplication.saveCart(activity);
	                }
	            }
	            break;
	        }
	
	        // Same flow as decrease with no lower bound to check, since adding 1 to a valid
	        // quantity stays positive.
	        case R.id.increase: {
	            EditText quantityEdit = (EditText) v.getTag();
	            String quantity = quantityEdit.getText().toString();
				long q = Long.valueOf(quantity) + 1;
	            quantityEdit.setText("" + q);
				int position = (Integer) quantityEdit.getTag();
	            if (AppApplication.loggedIn) {
	            	updateQuantity(String.valueOf(q), position);
	            } else {
					((CartInfo) cartList.get(position)).qty = String.valueOf(q);
					if (AppApplication.cartList == null) {
						AppApplication.cartList = new ListCartInfo();
					}
					AppApplication.cartList.list = cartList;
					AppApplication.saveCart(activity);
	            }
	            break;
	        }
	
	        // A logged-in user's delete waits for DeleteCartCallback. Otherwise the item is
	        // removed from storage and from the list at once, and the empty view appears when the
	        // last item goes.
	        case R.id.delete: {
	            CartInfo cartInfo = (CartInfo) v.getTag();
	            if (AppApplication.loggedIn) {
	            	deleteCartItem(v, cartInfo);
	            } else {
	            	AppApplication.removeFromCart(cartInfo, activity);
	            	cartList.remove(cartInfo);
					if (cartList.size() == 0) {
						showEmpty();
					} else {
						adapter.setCarts(cartList);
					}
	            }
	            break;
	        }
	
	        case R.id.imgSelectAll: {
	            if (!allSelected) {
	                selectAllIcon.setBackgroundResource(R.mipmap.radio_check);
	                selectAll();
	                allSelected = true;
	            } else {
	                allSelected = false;
	                selectAllIcon.setBackgroundResource(R.mipmap.radio_checkbox);
	                deselectAll();
	            }
	            break;
	        }
	
	        case R.id.btnSupport: {
	        	Navigator.openHelp(activity);
	            break;
	        }
	
	        // Leaving edit mode recomputes the total and gives the list to the adapter without a
	        // notify. setEditMode then runs in both directions.
	        case R.id.txtEdit: {
	            if (editing) {
	                editing = false;
	                editText.setText("编辑");
	                refreshTotal();
					adapter.setCartsWithoutNotify(cartList);
	            } else {
	                editText.setText("完成");
	                editing = true;
	            }
	            adapter.setEditMode(editing);
	            break;
	        }
	
	        case R.id.editAddress: {
	            showRegionPicker();
	            break;
	        }
	
	        case R.id.rlCheckoutBar: {
	            Intent payType = new Intent(activity, HomeCommodityPayType.class);
	            startActivityForResult(payType, 1002);
	            break;
	        }
	
	        // Checks run in order: completeness first, then the 11-digit phone check through
	        // AppVersionUtils, and only then fillOrder and submitOrder.
	        case R.id.btnSubmit: {
	        	if (isFormComplete()) {
	                if (!AppVersionUtils.isMobileNumber(mobileEdit.getText().toString())) {
	                	showToast("请输入正确11位手机号码");
	                    break;
	                }
	                fillOrder();
	                submitOrder();
	            } else {
	                showToast("订单信息不完整！~");
	            }
	            break;
	        }

			case R.id.commodit_select_one: {
				toggleSelect(v);
				break;
			}
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText edit = (EditText) v;
		String quantity = edit.getText().toString();
		int position = (Integer) v.getTag();
		if (TextUtils.isEmpty(quantity)) {
			return;
		}
        try {
			if (Long.valueOf(quantity) < 1) {
                    return;
                }
            if (!hasFocus && !quantity.equals(((CartInfo) cartList
				    .get(position)).qty)) {
        	    if (AppApplication.loggedIn) {
        		    updateQuantity(edit.getText().toString(), position);
        	    } else {
				    ((CartInfo) cartList.get(position)).qty = quantity;
				    AppApplication.saveCart(activity);
        	    }
            }
        } catch (Exception e) {
            // input is not a valid quantity; leave the cart unchanged
        }
	}

}
