/*
 * Handles the start button on the last guide page by opening the login screen and then finishing
 * the guide activity, so going back does not return to the guide.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.content.Intent;
import android.view.View;

import cn.garvanor.express.courier.base.activity.LoginActivity;

/**
 * 开始按钮点击事件监听器
 * 
 */
class GuideStartListener implements View.OnClickListener {

    final GuideViewPagerAdapter adapter;

    GuideStartListener(GuideViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.activity, LoginActivity.class);
        adapter.activity.startActivity(i);
        // 关闭导航视图
        adapter.activity.finish();
    }

}
