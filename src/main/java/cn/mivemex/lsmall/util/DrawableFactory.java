/*
 * Builds two-color, top-to-bottom gradient rectangles whose rounded corners are picked by a type
 * code from 1 to 7; any other code leaves the corners square.
 */
package cn.mivemex.lsmall.util;

import android.graphics.drawable.GradientDrawable;

public class DrawableFactory {

	/**
	 * Holds the drawable from the latest createRoundRectDrawable call, and each call replaces it,
	 * so all callers share this one reference.
	 */
	public static GradientDrawable gradient;

	public static GradientDrawable createRoundRectDrawable(int startColor, int endColor, int type, int alpha, float cornerRadius) {
		gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
				startColor, endColor });
		gradient.setShape(GradientDrawable.RECTANGLE);
		gradient.setGradientRadius((float) (60 * Math.sqrt(2)));
		// The default radius of 12 applies whenever cornerRadius is zero or negative.
		float radius = 12;
		if (cornerRadius > 0) {
			radius = cornerRadius;
		}
		// Corners by type: 1 top, 2 bottom, 3 right side, 4 left side, 5 top-left and
		// bottom-right, 6 top-right and bottom-left, 7 all four.
		if (type == 1) {
			gradient = applyCornerRadii(gradient, radius, radius, 0, 0);
		}

		if (type == 2) {
			gradient = applyCornerRadii(gradient, 0, 0, radius, radius);
		}

		if (type == 3) {
			gradient = applyCornerRadii(gradient, 0, radius, radius, 0);
		}
		if (type == 4) {
			gradient = applyCornerRadii(gradient, radius, 0, 0, radius);
		}
		if (type == 5) {
			gradient = applyCornerRadii(gradient, radius, 0, radius, 0);
		}
		if (type == 6) {
			gradient = applyCornerRadii(gradient, 0, radius, 0, radius);
		}

		if (type == 7) {
			gradient = applyCornerRadii(gradient, radius, radius, radius, radius);
		}
		// An alpha of 0 counts as unset, so the drawable keeps its current alpha instead of
		// becoming transparent.
		if (alpha != 0) {
			gradient.setAlpha(alpha);
		}
		return gradient;
	}

	static GradientDrawable applyCornerRadii(GradientDrawable drawable,
			float topLeftRadius, float topRightRadius, float bottomRightRadius,
			float bottomLeftRadius) {
		// Each corner takes an x and y radius pair, in the order setCornerRadii expects: top-left,
		// top-right, bottom-right, bottom-left.
		drawable.setCornerRadii(new float[] { topLeftRadius, topLeftRadius,
				topRightRadius, topRightRadius, bottomRightRadius,
				bottomRightRadius, bottomLeftRadius, bottomLeftRadius });
		return drawable;
	}
}
