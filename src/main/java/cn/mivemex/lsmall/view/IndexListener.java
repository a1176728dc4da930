/*
 * Callback that receives the int index of a selection.
 */
package cn.mivemex.lsmall.view;

public interface IndexListener {
	void onIndexSelected(int index);
}
