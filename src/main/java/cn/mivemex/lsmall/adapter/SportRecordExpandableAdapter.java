/*
 * Shows sport history as an expandable list: each group is one UserSportRecord headed by its day,
 * and its children are that day's sports followed by its weight entry, if there is one. getChild,
 * getChildrenCount and getChildView share one rule: positions below the sports count are sports,
 * and the next one is the weight. In deleting mode each child gets a delete button whose listener
 * sends the request; the matching callback then edits records and calls notifyDataSetChanged.
 * Times from the beans are in seconds and are multiplied by 1000 before formatting.
 */
package cn.mivemex.lsmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivemex.lsmall.R;
import cn.mivemex.lsmall.bean.UserSport;
import cn.mivemex.lsmall.bean.UserSportRecord;
import cn.mivemex.lsmall.bean.UserWeight;
import cn.mivemex.lsmall.util.DateUtils;

import java.util.Date;
import java.util.List;

public class SportRecordExpandableAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	/**
	 * Package access lets the delete callbacks remove emptied records from this list.
	 */
	List records;
	/**
	 * The delete listeners also use this to reach ApiClient.
	 */
	Context context;
	// when true, every child shows its delete button
	private boolean deleting = false;

	public SportRecordExpandableAdapter(Context context, List items) {
		inflater = LayoutInflater.from(context);
		this.records = items;
		this.context = context;
	}

	/**
	 * Turns on the delete buttons; the redraw makes each visible child rebind and show its button.
	 */
	public void enableDeleting() {
		deleting = true;
		notifyDataSetChanged();
	}

	/**
	 * Hides the delete buttons again by invalidating the data, so the list rebuilds its rows.
	 */
	public void disableDeleting() {
		deleting = false;
		notifyDataSetInvalidated();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Example: with 2 sports, position 2 is past the last sport index 1, so the weight is
		// returned; positions 0 and 1 return sports.
		if (childPosition > ((UserSportRecord) records.get(groupPosition)).getSports().size() - 1)
			return ((UserSportRecord) records.get(groupPosition)).getWeight();
		else
			return ((UserSportRecord) records.get(groupPosition)).getSports().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions, which shift after a delete; hasStableIds returns false to match.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {

		SportChildViewHolder childViewHolder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_sport_child, parent, false);
			childViewHolder = new SportChildViewHolder();
			childViewHolder.title = (TextView) convertView.findViewById(R.id.sport_child_title);
			childViewHolder.duration = (TextView) convertView.findViewById(R.id.sport_duration);
			childViewHolder.calories = (TextView) convertView.findViewById(R.id.sport_calories);
			childViewHolder.date = (TextView) convertView.findViewById(R.id.sport_date);
			childViewHolder.summary = (TextView) convertView.findViewById(R.id.sport_child_summary);
			childViewHolder.detailsLayout = (LinearLayout) convertView.findViewById(R.id.sport_details_layout);
			childViewHolder.deleteButton = (ImageButton) convertView.findViewById(R.id.sport_delete_button);
			convertView.setTag(childViewHolder);
		} else {
			childViewHolder = (SportChildViewHolder) convertView.getTag();
		}

		// the weight entry comes after all sport entries of the group
		if (childPosition > ((UserSportRecord) records.get(groupPosition)).getSports().size() - 1) {
			// Hides the sport details block for a weight row; the summary, date and delete button
			// are then set.
			childViewHolder.detailsLayout.setVisibility(View.GONE);
			UserWeight weight = ((UserSportRecord) records.get(groupPosition)).getWeight();
			childViewHolder.summary.setText("体重: " + weight.getWeight());
			String dateString = DateUtils.format("yyyy年MM月dd日 HH:mm", new Date(weight.getTime() * 1000L));
			childViewHolder.date.setText(dateString + "");
			if (deleting) {
				childViewHolder.deleteButton.setVisibility(View.VISIBLE);
				// The listener carries the record itself, which stays right while other deletes
				// shift the indexes.
				childViewHolder.deleteButton.setOnClickListener(new WeightDeleteListener(this, weight,
						(UserSportRecord) records.get(groupPosition)));
			} else
				childViewHolder.deleteButton.setVisibility(View.GONE);
			return convertView;
		}

		// Reset to visible, because a recycled row may have last shown a weight entry with this
		// block hidden.
		childViewHolder.detailsLayout.setVisibility(View.VISIBLE);

		UserSport sport = (UserSport) ((UserSportRecord) records.get(groupPosition)).getSports().get(childPosition);
		childViewHolder.title.setText(sport.getName() + "");
		// Splits minutes into hours and minutes: 95 shows as 1:35, and 65 as 1:5, since the
		// minutes get no leading zero.
		childViewHolder.duration.setText((sport.getKeepMinutes() / 60) + ":" + (sport.getKeepMinutes() % 60));
		childViewHolder.calories.setText(sport.getKcal() + "");
		String dateString = DateUtils.format("yyyy年MM月dd日 HH:mm", new Date(sport.getStartTime() * 1000L));
		childViewHolder.date.setText(dateString + "");
		// The summary always reads 跑步 (running) followed by the distance in 公里 (km), whatever the
		// sport's name.
		childViewHolder.summary.setText("跑步 - " + sport.getDistance() + "公里");

		if (deleting) {
			childViewHolder.deleteButton.setVisibility(View.VISIBLE);
			// Built fresh on each bind, so the button deletes the sport this recycled row now
			// shows.
			childViewHolder.deleteButton.setOnClickListener(new SportDeleteListener(this, sport,
					(UserSportRecord) records.get(groupPosition)));
		} else
			childViewHolder.deleteButton.setVisibility(View.GONE);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int i;
		if (((UserSportRecord) records.get(groupPosition)).getWeight() == null)
			i = 0;
		else
			i = 1;

		// Example: 3 sports and a weight give 4 children. A record with neither would give 0, and
		// the delete callbacks prevent that by removing such a record.
		return i + ((UserSportRecord) records.get(groupPosition)).getSports().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return records.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return records.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		SportGroupViewHolder groupViewHolder;

		if (convertView == null) {
			groupViewHolder = new SportGroupViewHolder(this);

			convertView = inflater.inflate(R.layout.item_sport_group, parent, false);

			groupViewHolder.dateText = (TextView) convertView.findViewById(R.id.sport_group_date);
			convertView.setTag(groupViewHolder);
		} else {
			groupViewHolder = (SportGroupViewHolder) convertView.getTag();
		}

		// The record's date is in seconds; the header shows only the day, in the 年月日 form.
		String dateString = DateUtils.format("yyyy年MM月dd日", new Date(
				((UserSportRecord) records.get(groupPosition)).getDate() * 1000L));
		groupViewHolder.dateText.setText(dateString);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child can be selected, the weight entry included.
		return true;
	}
}
