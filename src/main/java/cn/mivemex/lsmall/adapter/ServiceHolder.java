/*
 * Caches one ServiceAdapter row's views, including the container whose reply lines are rebuilt on
 * each bind.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ServiceHolder {

    final ServiceAdapter adapter;
    ImageView image;
    TextView nickname;
    TextView content;
    LinearLayout serviceContainer;

    ServiceHolder(ServiceAdapter adapter) {
        this.adapter = adapter;
    }

}
