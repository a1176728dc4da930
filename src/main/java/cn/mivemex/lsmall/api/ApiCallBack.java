/*
 * Receives the raw response string of a request once it finishes.
 */
package cn.mivemex.lsmall.api;

/**
 * 接口回调函数
 * 
 */
public interface ApiCallBack {
	public void onFinish(String result);
}
