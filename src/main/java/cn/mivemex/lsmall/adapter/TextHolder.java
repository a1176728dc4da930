/*
 * Holds the single text view of a text-only list row.
 */
package cn.mivemex.lsmall.adapter;

import android.widget.TextView;

/**
 * 文本holder
 *
 */
final class TextHolder {
    TextView title;        // 文本内容
}
