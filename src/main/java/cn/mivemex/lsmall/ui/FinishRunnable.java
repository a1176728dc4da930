/*
 * Runnable that finishes the given HomeCommodityPayType activity whenever it is run.
 */
package cn.mivemex.lsmall.ui;

class FinishRunnable implements Runnable {
	final HomeCommodityPayType activity;

	FinishRunnable(HomeCommodityPayType activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
