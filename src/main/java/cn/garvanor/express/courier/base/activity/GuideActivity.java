/*
 * Shows a swipeable guide: initViews binds the title bar and a ViewPager and attaches a
 * GuideViewPagerAdapter built with this activity.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.base.BaseActivity;
import cn.garvanor.express.courier.base.activity.adapter.GuideViewPagerAdapter;
import cn.garvanor.express.courier.util.TitleBarHelper;

public class GuideActivity extends BaseActivity {
	private ViewPager viewPager;
	private GuideViewPagerAdapter pagerAdapter;

	@Override
	protected void initViews() {
		// 标题栏
		TitleBarHelper.setup(findViewById(R.id.guide_title_bar));

		// 绑定UI组件
		viewPager = (ViewPager) this.findViewById(R.id.guide_pager);
		pagerAdapter = new GuideViewPagerAdapter(GuideActivity.this);
		// The adapter is attached once here; the pages come entirely from GuideViewPagerAdapter.
		viewPager.setAdapter(pagerAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity);

	}

}
