/*
 * Plain serializable record describing one image file; every value, including the dimensions, is a
 * string.
 */
package cn.mivemex.lsmall.bean;

import java.io.Serializable;

public class ImageFiles implements Serializable{
	public String fileId;
	public String fileUrl;
	public String fileType;
	public String fileSize;
	public String imageWidth;
	public String imageHeight;
	public String fileRealName;
}
