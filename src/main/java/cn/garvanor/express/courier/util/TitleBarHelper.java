/*
 * Scales a laid-out view tree to the screen. The factor is the screen width in pixels over a
 * 720-pixel design width. setup walks the tree and applies that factor to fixed sizes, margins,
 * paddings and text sizes. Each call multiplies the current values, so calling setup twice on the
 * same views scales them twice.
 */
package cn.garvanor.express.courier.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 按屏幕宽度缩放布局. 界面按720像素宽设计,其他宽度的屏幕按比例缩放.
 */
public class TitleBarHelper {

	/** 设计宽度(像素) */
	private static final float DESIGN_WIDTH = 720f;

	/** 屏幕宽度与设计宽度之比 */
	public static float getLayoutScale() {
		// Reads the system display metrics; for example, a 1080-pixel-wide screen gives 1080 / 720
		// = 1.5.
		return Resources.getSystem().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
	}

	/** 按比例缩放布局及其所有子控件的尺寸、边距、内边距与字号 */
	public static void setup(View view) {
		scale(view, getLayoutScale());
	}

	private static void scale(View view, float scale) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params != null) {
			// Only positive sizes are scaled; MATCH_PARENT and WRAP_CONTENT are negative constants
			// and are left as they are.
			if (params.width > 0) {
				params.width = (int) (params.width * scale);
			}
			if (params.height > 0) {
				params.height = (int) (params.height * scale);
			}
			if (params instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
				margins.setMargins((int) (margins.leftMargin * scale), (int) (margins.topMargin * scale),
						(int) (margins.rightMargin * scale), (int) (margins.bottomMargin * scale));
			}
		}
		view.setPadding((int) (view.getPaddingLeft() * scale), (int) (view.getPaddingTop() * scale),
				(int) (view.getPaddingRight() * scale), (int) (view.getPaddingBottom() * scale));
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// getTextSize returns pixels, so the new size is also set in pixels; a 28 px text at
			// scale 1.5 becomes 42 px.
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				scale(group.getChildAt(i), scale);
			}
		}
	}
}
