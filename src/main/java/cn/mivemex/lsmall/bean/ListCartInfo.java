package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListCartInfo implements Serializable{
	
	/**
	 * Starts empty rather than null, so items can be added right away.
	 */
	public List<CartInfo> list = new ArrayList<CartInfo>();

}
