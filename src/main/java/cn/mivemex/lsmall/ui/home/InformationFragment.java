/*
 * Shows one information item: its default image at the top and its HTML body in a WebView below.
 * The item travels in the fragment's arguments, so the constructor that takes it is the one to use
 * when first showing it, and createView reads it back. Links tapped in the body go to
 * InformationWebViewClient instead of loading in place.
 */
package cn.mivemex.lsmall.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.app.AppApplication;
import cn.mivemex.lsmall.bean.Information;
import cn.mivemex.lsmall.util.Navigator;

import com.nostra13.universalimageloader.core.ImageLoader;

public class InformationFragment extends BaseFragment {

    private Information information;
    private ImageView imageView;
    private WebView webView;

    /**
     * For the system, which rebuilds a fragment through its empty constructor; the item comes back
     * with the arguments.
     */
    public InformationFragment() {
    }

    public InformationFragment(Information information) {
        super();
        // The item goes into the arguments rather than a field so it survives the fragment being
        // rebuilt through the empty constructor.
        setArguments(new Bundle());
        getArguments().putParcelable("information", information);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        information = getArguments().getParcelable("information");
        View view = inflater.inflate(R.layout.information_detail_fragment, container, false);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        imageView = (ImageView) view.findViewById(R.id.banner_image);
        webView = (WebView) view.findViewById(R.id.info_webView);

        ImageLoader.getInstance().displayImage(information.getDefaultImage(), imageView, AppApplication.getDefaultImageOptions());

        Navigator.loadHtml(information.getInfo(), webView, view.getContext());

        webView.setWebViewClient(new InformationWebViewClient(this));

        // Resets the scroll to the top so the image is the first thing shown.
        scrollView.scrollTo(0, 0);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
