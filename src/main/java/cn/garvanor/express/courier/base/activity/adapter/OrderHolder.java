/*
 * Caches the views of one order row (container, title, submit icon and play icon), so that a
 * recycled row skips the view lookups.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 订单明细列表控件容器
 * 
 */
class OrderHolder {

    final OrderAdapter adapter;

    OrderHolder(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    // 主布局
    LinearLayout container;

    // 标题栏
    TextView title;

    // 提交按钮
    ImageView checkIcon;

    // 语音播放按钮
    ImageView detailIcon;

}
