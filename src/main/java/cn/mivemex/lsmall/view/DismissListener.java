/*
 * Single no-argument callback, onDismiss, invoked to report a dismissal.
 */
package cn.mivemex.lsmall.view;

public interface DismissListener {
	void onDismiss();

}
