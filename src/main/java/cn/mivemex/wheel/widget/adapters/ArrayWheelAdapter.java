/*
 * Maps an index to its string; a null array counts as empty.
 */
package cn.mivemex.wheel.widget.adapters;

import android.content.Context;

/**
 * The rows of a WheelView, one string each.
 */
public class ArrayWheelAdapter {

	private final String[] items;

	public ArrayWheelAdapter(Context context, String[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	public String getItemText(int index) {
		// An index outside the array gives an empty row.
		return index >= 0 && index < getItemsCount() ? items[index] : "";
	}
}
