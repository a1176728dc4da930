/*
 * Builds the home screen from four requests fired in initData: a message title, a banner pager, a
 * horizontal strip of shares and a column of goods sections. Each show method records its part and
 * calls showContentIfReady, and only after all four does the scroll view replace the loading view.
 * Goods sections are inflated from one of three layouts by their position, and each goods slot and
 * each 'more' button gets its own click listener. Between onResume and onPause a single-thread
 * scheduler runs a banner auto-scroll task every five seconds, and PageSwitchHandler turns the
 * shared currentPage into a pager move.
 */
package cn.mivemex.lsmall.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.adapter.PhotoAdapter;
import cn.mivemex.lsmall.api.ApiClient;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.CommodityDetail;
import cn.mivemex.lsmall.bean.GoodsCategory;
import cn.mivemex.lsmall.libs.slidingmenu.lib.SlidingMenu;
import cn.mivemex.lsmall.ui.MainActivity;
import cn.mivemex.lsmall.util.AppLog;
import cn.mivemex.lsmall.util.CommonUtils;
import cn.mivemex.lsmall.util.Navigator;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Home screen with banners, a strip of experts' shares and goods sections. Content stays hidden
 * behind loadingView until all four loaded flags are set.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Full class name, used as the log tag in initData.
     */
    private static final String TAG = HomeFragment.class.getName();

    private ImageView menuButton;
    private ImageButton scanButton;
    private LinearLayout profileLayout;
    private LinearLayout couponsLayout;
    private LinearLayout ordersLayout;
    private LinearLayout favoritesLayout;

    /**
     * These two views are swapped once by showContentIfReady; scrollView also serves the
     * scroll-to-top button.
     */
    private LinearLayout loadingView;
    private ScrollView scrollView;
    /**
     * showShares adds one GridView to sharesContainer, and showSections adds one view per goods
     * section to listContainer.
     */
    private LinearLayout sharesContainer;
    private LinearLayout listContainer;
    private TextView headTitleView;

    /**
     * Created with the fragment, so the handler attaches to the looper of the creating thread; a
     * message with what 0 moves bannerPager to currentPage.
     */
    Handler pageHandler = new PageSwitchHandler(this);
    /**
     * Banner index that PageSwitchHandler hands to setCurrentItem; no code in this class writes
     * it.
     */
    int currentPage;

    /**
     * Set by showBanners and passed to TopBannerAdapter.
     */
    List bannerItems;
    IndicatorViewPager bannerPager;

    /**
     * Null until the first onResume, then replaced on each resume and shut down on each pause.
     */
    private ScheduledExecutorService bannerScheduler;
    private View indicatorView;

    /**
     * Built from the application context in initViews and used to inflate every section; it is
     * separate from the inflater passed to createView.
     */
    LayoutInflater inflater;
    private int messageId;
    private String messageTitle;
    /**
     * One flag per home request. Each is set once and never cleared in this class, so a second
     * call to a show method does not hide the content again.
     */
    private boolean messageLoaded;
    private boolean bannersLoaded;
    private boolean sharesLoaded;
    private boolean listLoaded;

    /**
     * showMessage, showBanners, showShares and showSections each set one flag and call this.
     * The last of them swaps the loading view for the scroll view. If any of them never runs, the
     * loading view stays up.
     */
    private void showContentIfReady() {
        if (messageLoaded && bannersLoaded && sharesLoaded && listLoaded) {
            loadingView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the id and title that the scan button later passes to openMessageDetail.
     */
    void showMessage(int messageId, String title) {
        this.messageId = messageId;
        this.messageTitle = title;
        // The title is also shown as the header text.
        headTitleView.setText(title);
        messageLoaded = true;
        showContentIfReady();
    }

    /**
     * Fills the four-slot featured layout from the first four goods of the section. Slot n is
     * filled only when the list has at least n items, and the first missing slot hides itself and
     * every later one; for example, three goods fill slots 1 to 3 and hide slot 4. A null or empty
     * section returns the bare layout, still visible and without listeners.
     */
    private View createFeaturedSection(GoodsCategory goodsSection) {
        // With a null parent, the XML root's layout attributes are not turned into layout params;
        // addView later supplies defaults.
        View itemView = inflater.inflate(R.layout.view_home_4btn, null);
        if (goodsSection == null || goodsSection.getGoodsList().size() < 1) {
            return itemView;
        }
        TextView typeNameView = (TextView) itemView.findViewById(R.id.home_textView_type);
        typeNameView.setText(goodsSection.getTypeName());

        View moreButton = itemView.findViewById(R.id.home_button_1);
        // The 'more' button opens the whole category by its type id and name.
        moreButton.setOnClickListener(new CategoryClickListener(this, goodsSection));
        TextView nameView = (TextView) itemView.findViewById(R.id.tv_featured_section_1_name);
        TextView priceView = (TextView) itemView.findViewById(R.id.tv_featured_section_1_current_price);
        TextView descriptionView = (TextView) itemView.findViewById(R.id.tv_featured_section_1_description);
        ImageView photoView = (ImageView) itemView.findViewById(R.id.sale_good_pic1);

        if (goodsSection == null || goodsSection.getGoodsList().size() < 1) {
            itemView.setVisibility(View.GONE);
        } else {
            // Each raw list element is cast to CommodityDetail; any other element type throws
            // ClassCastException.
            CommodityDetail detail = (CommodityDetail) goodsSection.getGoodsList().get(0);

            // Every slot shows the section's description, not a per-item one.
            descriptionView.setText(goodsSection.getDescription());
            ImageLoader.getInstance().displayImage(detail.defaultImage, photoView,
                    AppApplication.getDefaultImageOptions());

            nameView.setText(detail.goodsName);
            styleGoodsName(nameView);

            // The price text is a yen sign, a space, then the price's string form.
            priceView.setText("¥ " + detail.price);
            View saleGoodsLayout1 = itemView.findViewById(R.id.saleGoodsLayout1);
            // Tapping a slot opens that item through its own listener, one per slot.
            saleGoodsLayout1.setOnClickListener(new CommodityDetailClickListener(this,
                    detail));

            TextView nameView2 = (TextView) itemView.findViewById(R.id.tv_featured_section_2_name);
            TextView priceView2 = (TextView) itemView.findViewById(R.id.tv_featured_section_2_current_price);
            TextView descriptionView2 = (TextView) itemView.findViewById(R.id.tv_featured_section_2_description);
            ImageView photoView2 = (ImageView) itemView.findViewById(R.id.sale_good_pic2);
            // With fewer than two goods, slots 2 to 4 are hidden here at once, since the nested
            // checks below never run.
            if (goodsSection.getGoodsList().size() < 2) {
                itemView.findViewById(R.id.saleGoodsLayout2).setVisibility(View.GONE);
                itemView.findViewById(R.id.saleGoodsLayout3).setVisibility(View.GONE);
                itemView.findViewById(R.id.saleGoodsLayout4).setVisibility(View.GONE);
            } else {
                CommodityDetail detail2 = (CommodityDetail) goodsSection.getGoodsList().get(1);

                descriptionView2.setText(goodsSection.getDescription());
                ImageLoader.getInstance().displayImage(detail2.defaultImage, photoView2,
                        AppApplication.getDefaultImageOptions());

                nameView2.setText(detail2.goodsName);
                styleGoodsName(nameView2);

                priceView2.setText("¥ " + detail2.price);
                View saleGoodsLayout2 = itemView.findViewById(R.id.saleGoodsLayout2);
                saleGoodsLayout2.setOnClickListener(new CommodityDetailClickListener(this,
                        detail2));

                TextView nameView3 = (TextView) itemView.findViewById(R.id.tv_featured_section_3_name);
                TextView priceView3 = (TextView) itemView.findViewById(R.id.tv_featured_section_3_current_price);
                TextView descriptionView3 = (TextView) itemView.findViewById(R.id.tv_featured_section_3_description);
                ImageView photoView3 = (ImageView) itemView.findViewById(R.id.sale_good_pic3);
                if (goodsSection.getGoodsList().size() < 3) {
                    itemView.findViewById(R.id.saleGoodsLayout3).setVisibility(View.GONE);
                    itemView.findViewById(R.id.saleGoodsLayout4).setVisibility(View.GONE);
                } else {
                    CommodityDetail detail3 = (CommodityDetail) goodsSection.getGoodsList().get(2);

                    descriptionView3.setText(goodsSection.getDescription());
                    ImageLoader.getInstance().displayImage(detail3.defaultImage, photoView3,
                            AppApplication.getDefaultImageOptions());

                    nameView3.setText(detail3.goodsName);
                    styleGoodsName(nameView3);

                    priceView3.setText("¥ " + detail3.price);
                    View saleGoodsLayout3 = itemView.findViewById(R.id.saleGoodsLayout3);
                    saleGoodsLayout3.setOnClickListener(new CommodityDetailClickListener(this, detail3));

                    TextView nameView4 = (TextView) itemView.findViewById(R.id.tv_featured_section_4_name);
                    TextView priceView4 = (TextView) itemView.findViewById(R.id.tv_featured_section_4_current_price);
                    TextView descriptionView4 = (TextView) itemView.findViewById(R.id.tv_featured_section_4_description);
                    ImageView photoView4 = (ImageView) itemView.findViewById(R.id.sale_good_pic4);
                    // Only a fourth item fills the last slot; any items beyond four are not shown.
                    if (goodsSection.getGoodsList().size() < 4) {
                        itemView.findViewById(R.id.saleGoodsLayout4).setVisibility(View.GONE);
                    } else {
                        CommodityDetail detail4 = (CommodityDetail) goodsSection.getGoodsList().get(3);

                        descriptionView4.setText(goodsSection.getDescription());
                        ImageLoader.getInstance().displayImage(detail4.defaultImage, photoView4,
                                AppApplication.getDefaultImageOptions());

                        nameView4.setText(detail4.goodsName);
                        styleGoodsName(nameView4);

                        priceView4.setText("¥ " + detail4.price);

                        View saleGoodsLayout4 = itemView.findViewById(R.id.saleGoodsLayout4);
                        saleGoodsLayout4.setOnClickListener(new CommodityDetailClickListener(this, detail4));

                    }
                }
            }

        }

        return itemView;
    }

    /**
     * Shared name style: text size 15 in scaled pixels, opaque grey 0xFF7E7E7E, and a 7-character
     * length filter that replaces any filters already on the view.
     */
    private void styleGoodsName(TextView nameView) {
        nameView.setTextSize(15);
        nameView.setTextColor(0xFF7E7E7E);
        nameView.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(7)
        });
    }

    /**
     * Binds a section into the compact or grid layout, which must share these view ids. It shows
     * up to three goods: two goods hide slot 3, one hides slots 2 and 3, and a null or empty list
     * hides the whole view. The section itself must not be null, because its type name is read
     * first.
     */
    private void fillSection(GoodsCategory goodsSection, View itemView) {
        TextView typeNameView = (TextView) itemView.findViewById(R.id.home_textView_type);
        typeNameView.setText(goodsSection.getTypeName());

        View moreButton = itemView.findViewById(R.id.home_button_1);
        moreButton.setOnClickListener(new CategoryClickListener(this, goodsSection));

        TextView nameView = (TextView) itemView.findViewById(R.id.tv_goods_title);
        TextView priceView = (TextView) itemView.findViewById(R.id.tv_goods_price);
        TextView descriptionView = (TextView) itemView.findViewById(R.id.tv_goods_description);
        ImageView photoView = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
        List goodsList = goodsSection.getGoodsList();
        if (goodsList == null || goodsList.size() == 0) {
            itemView.setVisibility(View.GONE);
        } else {
            CommodityDetail detail = (CommodityDetail) goodsList.get(0);

            styleGoodsName(nameView);
            descriptionView.setText(goodsSection.getDescription());
            ImageLoader.getInstance().displayImage(detail.defaultImage, photoView,
                    AppApplication.getDefaultImageOptions());

            nameView.setText(detail.goodsName);
            priceView.setText("¥ " + detail.price);

            View saleGoodsLayout1 = itemView.findViewById(R.id.rl_saleGoodsLayout1);
            saleGoodsLayout1.setOnClickListener(new CommodityDetailClickListener(this, detail));

            TextView nameView2 = (TextView) itemView.findViewById(R.id.tv_goods_title2);
            TextView priceView2 = (TextView) itemView.findViewById(R.id.tv_goods_price2);
            TextView descriptionView2 = (TextView) itemView.findViewById(R.id.tv_goods_description2);
            ImageView photoView2 = (ImageView) itemView.findViewById(R.id.iv_goods_pic2);
            if (goodsList.size() < 2) {
                itemView.findViewById(R.id.rl_saleGoodsLayout2).setVisibility(View.GONE);
                itemView.findViewById(R.id.rl_saleGoodsLayout3).setVisibility(View.GONE);
            } else {
                CommodityDetail detail2 = (CommodityDetail) goodsList.get(1);

                descriptionView2.setText(goodsSection.getDescription());
                styleGoodsName(nameView2);
                ImageLoader.getInstance().displayImage(detail2.defaultImage, photoView2,
                        AppApplication.getDefaultImageOptions());
                nameView2.setText(detail2.goodsName);
                priceView2.setText("¥ " + detail2.price);
                View saleGoodsLayout2 = itemView.findViewById(R.id.rl_saleGoodsLayout2);
                saleGoodsLayout2.setOnClickListener(new CommodityDetailClickListener(this, detail2));

                TextView nameView3 = (TextView) itemView.findViewById(R.id.tv_goods_title3);
                TextView priceView3 = (TextView) itemView.findViewById(R.id.tv_goods_price3);
                TextView descriptionView3 = (TextView) itemView.findViewById(R.id.tv_goods_description3);
                ImageView photoView3 = (ImageView) itemView.findViewById(R.id.iv_goods_pic3);
                // Items past the third are not shown in this layout.
                if (goodsList.size() < 3) {
                    itemView.findViewById(R.id.rl_saleGoodsLayout3).setVisibility(View.GONE);
                } else {
                    CommodityDetail detail3 = (CommodityDetail) goodsList.get(2);

                    descriptionView3.setText(goodsSection.getDescription());
                    styleGoodsName(nameView3);
                    ImageLoader.getInstance().displayImage(detail3.defaultImage, photoView3,
                            AppApplication.getDefaultImageOptions());
                    nameView3.setText(detail3.goodsName);
                    priceView3.setText("¥ " + detail3.price);
                    View saleGoodsLayout3 = itemView.findViewById(R.id.rl_saleGoodsLayout3);
                    saleGoodsLayout3.setOnClickListener(new CommodityDetailClickListener(this, detail3));
                }
            }
        }
    }

    /**
     * Installs the banner adapter and page-change listener, then sizes the indicator as 6dp per
     * banner plus 10dp for each of the n+1 gaps. With 3 banners at density 2 that is 6*2*3 +
     * 10*2*4 = 116 px.
     */
    void showBanners(List bannerItems) {
        this.bannerItems = bannerItems;
        TopBannerAdapter adapter = new TopBannerAdapter(this, this.bannerItems);
        bannerPager.setAdapter(adapter);
        bannerPager.setOnIndicatorPageChangeListener(new PageChangeListener(this));

        // Needs an attached activity; the density converts the dp figures to pixels.
        float density = CommonUtils.getDensity(getActivity());
        ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
        params.width = (int) (6 * density * bannerItems.size() + 10 * density * (bannerItems.size() + 1));
        bannersLoaded = true;
        showContentIfReady();
    }

    /**
     * Compact box layout, which showSections uses for odd indexes.
     */
    private View createCompactSection(GoodsCategory category) {
        View itemView = inflater.inflate(R.layout.view_home_title_new_box1, null);
        fillSection(category, itemView);
        return itemView;
    }

    /**
     * Routes header and account-row clicks to onClick. It reads fields set by initViews, so it
     * must run after initViews.
     */
    private void bindClicks() {
        menuButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);

        profileLayout.setOnClickListener(this);
        ordersLayout.setOnClickListener(this);
        favoritesLayout.setOnClickListener(this);
        couponsLayout.setOnClickListener(this);
    }

    /**
     * Looks up the header, account, loading and list views, builds the banner pager over its
     * indicator, and prepares the section inflater.
     */
    protected void initViews(View view) {
        menuButton = (ImageView) view.findViewById(R.id.headView_btn_left);
        menuButton.setVisibility(View.VISIBLE);

        // ib_scan is only made visible; the click listener goes on headView_scan instead.
        view.findViewById(R.id.ib_scan).setVisibility(View.VISIBLE);

        scanButton = (ImageButton) view.findViewById(R.id.headView_scan);
        headTitleView = (TextView) view.findViewById(R.id.tv_headV_title);

        profileLayout = (LinearLayout) view.findViewById(R.id.ll_account_0);
        ordersLayout = (LinearLayout) view.findViewById(R.id.ll_account_1);
        favoritesLayout = (LinearLayout) view.findViewById(R.id.ll_account_2);
        couponsLayout = (LinearLayout) view.findViewById(R.id.ll_account_3);

        loadingView = (LinearLayout) view.findViewById(R.id.loadingView);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);

        sharesContainer = (LinearLayout) view.findViewById(R.id.linearLayout2);
        listContainer = (LinearLayout) view.findViewById(R.id.linearLayout6);

        view.findViewById(R.id.buttonScrollTop).setOnClickListener(this);

        ViewPager bannerViewPager = (ViewPager) view.findViewById(R.id.top_banners);
        indicatorView = view.findViewById(R.id.indicator);
        // The pager wraps the ViewPager and indicator found here; showBanners gives it an adapter
        // later.
        bannerPager = new IndicatorViewPager((Indicator) indicatorView, bannerViewPager);

        Context context = getActivity().getApplicationContext();
        inflater = LayoutInflater.from(context);

        bannerPager.setPageOffscreenLimit(5);
        bannerPager.setPagePrepareNumber(2);
    }

    /**
     * Lays all shares in one row, one column per share. Each column is 180dp wide with 10dp
     * spacing, so the grid is n * 190dp wide. With 4 shares at density 2 this is 4 * 360 + 4 *
     * 20 = 1520 px.
     */
    void showShares(List shares) {
        // Here pageSize counts shares and becomes the column count; an empty list yields a
        // zero-width grid.
        int pageSize = shares.size();
        int pageWidth = (int) CommonUtils.dpToPx(rootView.getContext(), 180);
        int space = (int) CommonUtils.dpToPx(rootView.getContext(), 10);
        GridView gridView = new GridView(rootView.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(pageWidth * pageSize + space * pageSize,
                ViewGroup.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(pageWidth);
        gridView.setHorizontalSpacing(space);
        gridView.setNumColumns(pageSize);// 设置列数量=列表集合数
        // A transparent selector removes the pressed highlight from items.
        gridView.setSelector(android.R.color.transparent);
        // NO_STRETCH keeps each column at exactly 180dp instead of widening columns to fill spare
        // space.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setAdapter(new PhotoAdapter(activity, shares));
        sharesContainer.addView(gridView);
        sharesLoaded = true;
        showContentIfReady();
    }

    /**
     * Grid box layout, which showSections uses for even indexes from 2.
     */
    private View createGridSection(GoodsCategory category) {
        View itemView = inflater.inflate(R.layout.view_home_title_box3, null);
        fillSection(category, itemView);
        return itemView;
    }

    /**
     * Assumes the host activity is MainActivity, or the cast fails; a null sliding menu makes the
     * tap do nothing.
     */
    private void openMenu() {
        SlidingMenu slidingMenu = ((MainActivity) getActivity()).getSlidingMenu();
        if (slidingMenu != null) {
            slidingMenu.toggle();
        }
    }

    /**
     * Inflates the home layout and runs initViews before bindClicks, since the listeners go on the
     * fields that initViews fills.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initViews(view);
        bindClicks();
        return view;
    }

    /**
     * Index 0 becomes the featured section. After it, odd indexes use the compact layout and even
     * ones the grid layout, so five sections give featured, compact, grid, compact, grid. The list
     * must hold at least one element, because get(0) runs unconditionally.
     */
    void showSections(List sections) {
        listContainer.addView(createFeaturedSection((GoodsCategory) sections.get(0)));
        for (int i = 1; i < sections.size(); i++) {
            if (i % 2 == 0) {
                listContainer.addView(createGridSection((GoodsCategory) sections.get(i)));
            } else {
                listContainer.addView(createCompactSection((GoodsCategory) sections.get(i)));
            }
        }
        listLoaded = true;
        showContentIfReady();
    }

    /**
     * Sends all four home requests at once, each with a callback holding this fragment. Replies
     * can return in any order, which showContentIfReady absorbs by waiting for all four flags.
     */
    @Override
    public void initData(Bundle bundle) {
        AppLog.debug(TAG, "HomeFragment initData");
        ApiClient.getInstance(getActivity()).getActivityMessages(new MessageCallback(this));
        ApiClient.getInstance(getActivity()).getTopList(new TopItemsCallback(this));
        ApiClient.getInstance(getActivity()).getLatestShares(new DaRenCallback(this));
        ApiClient.getInstance(getActivity()).getHomeGoodsList(new ShopListCallback(this));
    }

    /**
     * Dispatches on view id; an id with no case does nothing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.headView_btn_left:
                openMenu();
                break;
            case R.id.ll_account_0:
                // Sign-in, sports and favourites show a login toast and stop when no user is
                // logged in.
                if (!AppApplication.loggedIn) {
                    showToast("需要先登录，才能使用哦！~");
                    return;
                }
                Navigator.openSignIn(getActivity());
                break;
            // The recommend list opens without any login check.
            case R.id.ll_account_1:
                Navigator.openRecommendList(getActivity());
                break;
            case R.id.ll_account_2:
                if (!AppApplication.loggedIn) {
                    // Sports also switches the main activity to its user tab.
                    showToast("请先登录示例账户!");
                    ((MainActivity) activity).showUserTab();
                    return;
                }
                Navigator.openSports(getActivity());
                break;
            case R.id.ll_account_3:
                if (!AppApplication.loggedIn) {
                    showToast("需要先登录，才能使用哦！~");
                    return;
                }
                Navigator.openCollect(getActivity());
                break;
            case R.id.headView_scan:
                // Until showMessage runs, messageId is 0 and messageTitle is null.
                Navigator.openMessageDetail(getActivity(), messageId, messageTitle);
                break;
            case R.id.buttonScrollTop:
                scrollView.scrollTo(0, 0);
                break;
        }
    }

    /**
     * Relies on onResume having created bannerScheduler before the first pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner timer while paused. onResume builds a new one, because a shut-down
        // executor cannot be restarted.
        bannerScheduler.shutdown();
    }

    /**
     * Starts a fresh single-thread scheduler that runs BannerAutoScroll after 5 seconds, then 5
     * seconds after each run ends. With a fixed delay, a slow run pushes later runs back instead
     * of letting them bunch up.
     */
    @Override
    public void onResume() {
        super.onResume();
        bannerScheduler = Executors.newSingleThreadScheduledExecutor();
        bannerScheduler.scheduleWithFixedDelay(new BannerAutoScroll(this), 5, 5, TimeUnit.SECONDS);
    }
}
