/*
 * Caches the views of one ExpertAdapter row. getView fills every field on first inflation and
 * reads them back from the row tag afterwards.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ExpertHolder {

    final ExpertAdapter adapter;
    TextView title;
    TextView name;
    LinearLayout infoLayout;
    TextView age;
    TextView expertClassification;
    TextView content;
    TextView fatReduction;
    /**
     * Also set as the collect button's tag, so the collect reply can update the count.
     */
    TextView collections;
    ImageView poorImage;
    LinearLayout collectButton;

    ExpertHolder(ExpertAdapter adapter) {
        this.adapter = adapter;
    }

}
