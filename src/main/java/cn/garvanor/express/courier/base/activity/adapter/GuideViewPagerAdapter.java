/*
 * Supplies the pages of a swipeable guide. Each page is inflated from one layout, given the image
 * and background at its position, and shows a start button only on the last page. instantiateItem
 * returns the page view itself as the page key, which isViewFromObject compares by identity and
 * destroyItem removes from the container.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.util.TitleBarHelper;

/**
 * 导航界面视图页适配器
 * 
 * 
 */
public class GuideViewPagerAdapter extends PagerAdapter {

	Activity activity;

	private LayoutInflater inflater;

	/**
	 * images and backgrounds are read at the same position, so backgrounds needs at least as many
	 * entries as images, which sets the page count.
	 */
	private int[] images = { R.drawable.page01 };

	private int[] backgrounds = { R.color.page01 };

	public GuideViewPagerAdapter(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		GuideHolder holder = new GuideHolder(this);
		View imageLayout = inflater.inflate(R.layout.guide_page, null);
		holder.layout = (RelativeLayout) imageLayout
				.findViewById(R.id.guide_layout);
		holder.image = (ImageView) imageLayout.findViewById(R.id.guide_image);
		holder.button = (Button) imageLayout.findViewById(R.id.guide_start);
		TitleBarHelper.setup(holder.layout);
		imageLayout.setTag(holder);
		// 动态切换背景与背景图
		holder.image.setBackgroundResource(images[position]);
		holder.layout.setBackgroundResource(backgrounds[position]);
		// 最后一页显示开始按钮
		if (position == images.length - 1) {
			holder.button.setVisibility(View.VISIBLE);
			holder.button.setOnClickListener(new GuideStartListener(this));
		} else {
			holder.button.setVisibility(View.GONE);
		}
		container.addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
