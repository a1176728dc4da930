/*
 * Holds the image and text views of one image-and-text row.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 图文holder
 *
 */
final class ImageTextHolder {
    ImageView image;    // 图片
    TextView title;        // 文本内容
}
