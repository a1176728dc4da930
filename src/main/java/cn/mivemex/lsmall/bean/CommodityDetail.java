/*
 * Goods data in three shapes. parseDetail reads a detail object at the top level. parseDetailData
 * reads the same fields under a "data" key and also reads stock and spec prices. parseList reads
 * summary rows from a "data" array. Each parser fills fields in order and stops at the first JSON
 * error, returning what it has so far. currentSpecAmount then looks up the amount of the spec
 * chosen by currentSpecId.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommodityDetail implements Serializable {
	public String addTime;
	public String closed;
	public String comments;
	/**
	 * No parser sets this; it must be assigned before currentSpecAmount can find anything.
	 */
	public String currentSpecId;
	public String defaultImage;
	public String description;
	public String goodsId;
	public String goodsName;
	public String goodsNo;
	public String goodsSpecId;
	public String ifShow;
	public String imageUrls;
	public String isNew;
	public String lastUpdate;
	/**
	 * Holds ImageFiles; it stays null if parsing fails before its array is reached.
	 */
	public List listImageFiles;
	/**
	 * Holds SpecList entries; it stays null if parsing fails before the spec array is reached.
	 */
	public List listSpec;
	public String lvshouGoodsId;
	public String message;
	public String number;
	public String price;
	public String productionDate;
	public String qty;
	public String sort;
	public String specification;
	public String status;
	public String total;
	public String typeId1;
	public String typeId2;
	public String validity;
	public String virtualPrices;
	/**
	 * Stays 0 unless parseDetailData finds a stock key, so 0 also stands for an absent value.
	 */
	public long stock = 0L;

	public static CommodityDetail parseDetail(JSONObject jsonObject) {
		CommodityDetail detail = new CommodityDetail();
		try {
			detail.goodsId = jsonObject.getString("goodsId");
			detail.defaultImage = jsonObject.getString("defaultImage");
			detail.description = jsonObject.getString("description");
			detail.goodsName = jsonObject.getString("goodsName");
			detail.price = jsonObject.getString("price");
			detail.virtualPrices = jsonObject.getString("virtualPrices");
			detail.productionDate = jsonObject.getString("productionDate");
			detail.specification = jsonObject.getString("specification");
			detail.imageUrls = jsonObject.getString("imageUrls");

			// A missing imageFiles array throws here, leaving both listImageFiles and listSpec
			// null.
			JSONArray jsonArray = jsonObject.getJSONArray("imageFiles");
			detail.listImageFiles = new ArrayList();
			for (int i = 0; i < jsonArray.length(); i++) {
				ImageFiles imageFiles = new ImageFiles();
				imageFiles.fileUrl = jsonArray.getJSONObject(i).getString("fileUrl");
				imageFiles.fileSize = jsonArray.getJSONObject(i).getString("fileSize");
				imageFiles.imageHeight = jsonArray.getJSONObject(i).getString("imageHeight");
				imageFiles.imageWidth = jsonArray.getJSONObject(i).getString("imageWidth");
				imageFiles.fileRealName = jsonArray.getJSONObject(i).getString("fileRealName");
				detail.listImageFiles.add(imageFiles);
			}

			// Spec entries here carry no price, so SpecList.price is never set by this parser.
			JSONArray specArray = jsonObject.getJSONArray("specList");
			detail.listSpec = new ArrayList();
			for (int i = 0; i < specArray.length(); i++) {
				SpecList specList = new SpecList();
				specList.amount = specArray.getJSONObject(i).getString("amount");
				specList.specName = specArray.getJSONObject(i).getString("specName");
				specList.specId = specArray.getJSONObject(i).getString("specId");
				specList.specQty = specArray.getJSONObject(i).getString("specQty");
				detail.listSpec.add(specList);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return detail;
	}

	/**
	 * Summary rows carry comments and goodsSpecId but no image or spec lists, which stay null.
	 */
	public static List parseList(JSONObject jsonObject) {
		List arrayList = new ArrayList();
		try {
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				CommodityDetail commodityDetail = new CommodityDetail();
				commodityDetail.goodsId = jsonArray.getJSONObject(i).getString("goodsId");
				commodityDetail.goodsName = jsonArray.getJSONObject(i).getString("goodsName");
				commodityDetail.defaultImage = jsonArray.getJSONObject(i).getString("defaultImage");
				commodityDetail.price = jsonArray.getJSONObject(i).getString("price");
				commodityDetail.goodsSpecId = jsonArray.getJSONObject(i).getString("goodsSpecId");
				commodityDetail.virtualPrices = jsonArray.getJSONObject(i).getString("virtualPrices");
				commodityDetail.comments = jsonArray.getJSONObject(i).getString("comments");
				arrayList.add(commodityDetail);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return arrayList;
	}

	public static CommodityDetail parseDetailData(JSONObject jsonObject) {
		CommodityDetail detail = new CommodityDetail();
		try {
			detail.goodsId = jsonObject.getJSONObject("data").getString("goodsId");
			detail.defaultImage = jsonObject.getJSONObject("data").getString("defaultImage");
			detail.description = jsonObject.getJSONObject("data").getString("description");
			detail.goodsName = jsonObject.getJSONObject("data").getString("goodsName");
			detail.price = jsonObject.getJSONObject("data").getString("price");
			detail.virtualPrices = jsonObject.getJSONObject("data").getString("virtualPrices");
			// The has check makes stock optional; every other key aborts parsing when missing.
			if (jsonObject.getJSONObject("data").has("stock")) {
				detail.stock = jsonObject.getJSONObject("data").getLong("stock");
			}
			detail.productionDate = jsonObject.getJSONObject("data").getString("productionDate");
			detail.specification = jsonObject.getJSONObject("data").getString("specification");
			detail.imageUrls = jsonObject.getJSONObject("data").getString("imageUrls");

			JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("imageFiles");
			detail.listImageFiles = new ArrayList();
			for (int i = 0; i < jsonArray.length(); i++) {
				ImageFiles imageFiles = new ImageFiles();
				imageFiles.fileUrl = jsonArray.getJSONObject(i).getString("fileUrl");
				imageFiles.fileSize = jsonArray.getJSONObject(i).getString("fileSize");
				imageFiles.imageHeight = jsonArray.getJSONObject(i).getString("imageHeight");
				imageFiles.imageWidth = jsonArray.getJSONObject(i).getString("imageWidth");
				imageFiles.fileRealName = jsonArray.getJSONObject(i).getString("fileRealName");
				detail.listImageFiles.add(imageFiles);
			}

			JSONArray specArray = jsonObject.getJSONObject("data").getJSONArray("specList");
			detail.listSpec = new ArrayList();
			for (int i = 0; i < specArray.length(); i++) {
				SpecList specList = new SpecList();
				specList.amount = specArray.getJSONObject(i).getString("amount");
				specList.specName = specArray.getJSONObject(i).getString("specName");
				specList.specId = specArray.getJSONObject(i).getString("specId");
				specList.specQty = specArray.getJSONObject(i).getString("specQty");
				// Per-spec price is read only by this parser.
				specList.price = specArray.getJSONObject(i).getString("price");
				detail.listSpec.add(specList);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return detail;
	}

	/** The amount of the chosen spec, the one whose id is currentSpecId. */
	public String currentSpecAmount() {
		// Scans in order, and the first matching specId wins. listSpec must not be null. A null
		// currentSpecId matches nothing and returns null.
		for (Object spec : listSpec) {
			if (((SpecList) spec).specId.equals(currentSpecId)) {
				return ((SpecList) spec).amount;
			}
		}
		return null;
	}
}
