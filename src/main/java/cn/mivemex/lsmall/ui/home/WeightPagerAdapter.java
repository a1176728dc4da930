/*
 * Builds the weight page and the sport page of the weight fragment's pager from one shared layout,
 * hiding the half that does not belong to each position. Each page's views are stored in the
 * fragment's public fields and given listeners that open pickers or save. Those listeners reach
 * the fragment again through this adapter's fragment field.
 */
package cn.mivemex.lsmall.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.mivemex.lsmall.R;

import com.shizhefei.view.indicator.IndicatorViewPager;

class WeightPagerAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {

    final WeightFragment fragment;

    WeightPagerAdapter(WeightFragment _fragment) {
        fragment = _fragment;
    }

    /**
     * Titles are indexed by position, so their order must match the page order in getViewForPage.
     */
    private String[] tabTitles = {"体重","运动"};

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // The tab layout's root is cast to TextView, so that layout must be a bare TextView.
            convertView = fragment.inflater.inflate(R.layout.fragment_tag_top, container, false);
            TextView textView = (TextView) convertView;
            textView.setText(tabTitles[position]);
        }
        return convertView;
    }

    @Override
    public View getViewForPage(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // Fields are assigned only on a fresh inflation; a recycled view keeps the references
            // set when it was first built.
            convertView = fragment.inflater.inflate(R.layout.fragment_weight_item, container, false);
            if(position == 0) {
                View sportLayout = convertView.findViewById(R.id.weight_sport_layout);
                // Hides the sport section so that page 0 shows only the weight form.
                sportLayout.setVisibility(View.GONE);

                fragment.weightValueText = (TextView)convertView.findViewById(R.id.weight_record_weight);
                fragment.weightValueText.setOnClickListener(new WeightPickerClickListener(this));

                fragment.dateText = (TextView)convertView.findViewById(R.id.weight_record_date);
                fragment.dateText.setOnClickListener(new WeightDateClickListener(this));

                fragment.weightNoteInput = (EditText)convertView.findViewById(R.id.weight_record_note);

                // Both pages have a save button with this id, each in its own inflated copy, wired
                // to different listeners.
                convertView.findViewById(R.id.weight_record_btnSave).setOnClickListener(new SaveWeightClickListener(this));
            } else if(position == 1) {
                View weightLayout = convertView.findViewById(R.id.weight_weight_layout);
                // Hides the weight section so that page 1 shows only the sport form.
                weightLayout.setVisibility(View.GONE);

                fragment.sportTypeText = (TextView)convertView.findViewById(R.id.sport_record_type);
                fragment.sportTypeText.setOnClickListener(new SportTypeClickListener(this));

                fragment.sportTimeText = (TextView)convertView.findViewById(R.id.sport_record_time);
                fragment.sportTimeText.setOnClickListener(new SportTimeClickListener(this));

                fragment.keepTimeText = (TextView)convertView.findViewById(R.id.sport_record_keep_time);
                fragment.keepTimeText.setOnClickListener(new KeepTimeClickListener(this));

                fragment.sportCaloriesInput = (EditText)convertView.findViewById(R.id.sport_record_calories);
                // This reads the same id as the weight note, but from this page's own copy of the
                // layout, so the two notes are separate views.
                fragment.sportNoteInput = (EditText)convertView.findViewById(R.id.weight_record_note);

                convertView.findViewById(R.id.weight_record_btnSave).setOnClickListener(new SaveTargetClickListener(this));
            }
        }
        return convertView;
    }

}
