/*
 * Parses a category list from the "data" array of a reply into a three-level tree: categories,
 * each with its goods as CommodityDetail objects, each of those with image file and spec lists.
 * Only typeId, typeName and goodsList come from the reply; description, sort and parentId are set
 * only through setters.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCategory implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private int typeId;//类别ID
	private String typeName;//类别名称
	private String description;//描述
	private int sort;//排序码
	private int parentId;//父节点ID
	
	private List goodsList;//类别所属商品列表
	
	/**
	 * Nested loops read categories, then goods, then each good's "imageFiles" and "specList"
	 * arrays. Every key is required, so a JSONException at any depth ends the parse and returns
	 * only the categories completed before it; a category whose goods failed part way is dropped.
	 * Empty nested arrays give empty, non-null lists.
	 */
	public static List parseList(JSONObject object){
		List list = new ArrayList();
		
		try {
			
			JSONArray json = object.getJSONArray("data");
			for (int i = 0; i < json.length(); i++) {
				SubCategory info = new SubCategory();
				info.typeId = json.getJSONObject(i).getInt("typeId");
				info.typeName = json.getJSONObject(i).getString("typeName");
				
				JSONArray jsonArrayCommodity = json.getJSONObject(i).getJSONArray("goodsList");
				
				info.goodsList = new ArrayList();
				for (int j = 0; j < jsonArrayCommodity.length(); j++) {
					CommodityDetail com = new CommodityDetail();
					com.goodsId = jsonArrayCommodity.getJSONObject(j).getString("goodsId");
					com.defaultImage = jsonArrayCommodity.getJSONObject(j).getString("defaultImage");
					com.description = jsonArrayCommodity.getJSONObject(j).getString("description");
					com.goodsName = jsonArrayCommodity.getJSONObject(j).getString("goodsName");
					com.price = jsonArrayCommodity.getJSONObject(j).getString("price");
					com.virtualPrices = jsonArrayCommodity.getJSONObject(j).getString("virtualPrices");
					com.productionDate = jsonArrayCommodity.getJSONObject(j).getString("productionDate");
					com.specification = jsonArrayCommodity.getJSONObject(j).getString("specification");
					// imageUrls is copied as one raw string, while the "imageFiles" array below is
					// parsed into ImageFiles objects.
					com.imageUrls = jsonArrayCommodity.getJSONObject(j).getString("imageUrls");
					
					
					JSONArray jsonArrayImageFiles = jsonArrayCommodity.getJSONObject(j).getJSONArray("imageFiles");
					
					com.listImageFiles = new ArrayList();
					// Only fileUrl, fileSize, imageHeight, imageWidth and fileRealName are read;
					// fileId and fileType stay null.
					for (int k = 0; k < jsonArrayImageFiles.length(); k++) {
						ImageFiles tmp = new ImageFiles();
						tmp.fileUrl = jsonArrayImageFiles.getJSONObject(k).getString("fileUrl");
						tmp.fileSize = jsonArrayImageFiles.getJSONObject(k).getString("fileSize");
						
						tmp.imageHeight = jsonArrayImageFiles.getJSONObject(k).getString("imageHeight");
						tmp.imageWidth = jsonArrayImageFiles.getJSONObject(k).getString("imageWidth");
						tmp.fileRealName = jsonArrayImageFiles.getJSONObject(k).getString("fileRealName");
						
						com.listImageFiles.add(tmp);
					}
					
					
					JSONArray jsonArraySpecList = jsonArrayCommodity.getJSONObject(j).getJSONArray("specList");
					
					com.listSpec = new ArrayList();
					// Each spec reads amount, specName, specId and specQty; its goodsId,
					// lvshouGoodsId and price stay null.
					for (int k = 0; k < jsonArraySpecList.length(); k++) {
						SpecList tmpspec = new SpecList();
						tmpspec.amount = jsonArraySpecList.getJSONObject(k).getString("amount");
						tmpspec.specName = jsonArraySpecList.getJSONObject(k).getString("specName");
						tmpspec.specId = jsonArraySpecList.getJSONObject(k).getString("specId");
						tmpspec.specQty = jsonArraySpecList.getJSONObject(k).getString("specQty");
						
						com.listSpec.add(tmpspec);
					}
					
					
					info.goodsList.add(com);
				}
				
				
				
				
				list.add(info);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		return list;
	}
	
	public String getTypeName() {
		return typeName;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the list parseList built, or null for a category made with new and never parsed.
	 */
	public List getGoodsList() {
		return goodsList;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public void setTypeName(String typeName) {
		
		this.typeName = typeName;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	
}
