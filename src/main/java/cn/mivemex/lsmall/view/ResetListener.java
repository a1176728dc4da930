package cn.mivemex.lsmall.view;

/**
 * Callback with no arguments; the caller decides when onReset runs.
 */
public interface ResetListener {
	void onReset();
}
