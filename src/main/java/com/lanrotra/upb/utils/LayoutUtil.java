/*
 * Returns a display size made of the full screen width and a height derived from that width.
 */
package com.lanrotra.upb.utils;

import android.content.Context;

import com.lib.utils.DensityUtil;

public class  LayoutUtil {

	/**
	 * 获取展示宽高，高度按宽度的 4:3 计算
	 * @param context
	 * @return 宽，高
	 */
	public static int[] getDisplaySize(Context context) {
		int height = DensityUtil.screenHeightInPx(context);
		int width = DensityUtil.screenWidthInPx(context);

		int ratioHW = Math.round((float) height/ (float) width*1000);

		int showWidth = DensityUtil.screenWidthInPx(context);
		// Integer arithmetic multiplies before it divides: a 1080 px wide screen gives
		// 1080*640/480 = 1440.
		int showHeight = showWidth * 640 / 480;

		int[] result = new int[]{showWidth, showHeight};
		return result;
	}
}
