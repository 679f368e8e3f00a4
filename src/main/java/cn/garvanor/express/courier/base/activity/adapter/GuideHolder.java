/*
 * Holds the layout, image and start button found in one inflated guide page; the holder is kept as
 * that page's view tag.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 导航视图控件容器
 * 
 */
class GuideHolder {

	final GuideViewPagerAdapter adapter;

	GuideHolder(GuideViewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	// 主布局部分
	RelativeLayout layout;

	// 广告图片
	ImageView image;

	// 开始按钮
	Button button;

}
