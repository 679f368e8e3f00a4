/*
 * Shows a list of CourierInfo orders, one row each with a title, a submit icon and a play icon.
 * getView fills a recycled or new row and binds fresh listeners for the row's position.
 * SubmitClickListener sends the order and passes the reply to the shared OrderCallback, while
 * DetailClickListener plays the order's audio through the VoicePlayer and handler given here. The
 * orders list, player, handler, activity and store are package fields that those listeners read
 * directly.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.base.activity.media.VoicePlayer;
import cn.garvanor.express.courier.model2.CourierInfo;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.preference.api.AppPreferences;
import cn.garvanor.express.courier.preference.impl.AppPreferencesImpl;
import cn.garvanor.express.courier.util.TitleBarHelper;

/**
 * 订单明细列表适配器
 * 
 */
public class OrderAdapter extends BaseAdapter {

    // 对象容器
    ArrayList orders;
    // 播放完成处理器
    Handler handler = null;
    // 当前活动
    Activity activity;
    // 订单计数
    static int grabCount = 0;
    // 设置数据存储器
    AppPreferences store;
    // 视图加载器
    private LayoutInflater inflater;

    // 语音播放
    VoicePlayer player;

    /**
     * One callback object serves every submit made from this adapter's rows.
     */
    ObjectCallback callback = new OrderCallback(this);

    /**
     * This constructor leaves orders, player and handler null, so setOrders must be called before
     * the list asks for getCount.
     */
    public OrderAdapter(Activity activity) {
        store = AppPreferencesImpl.getInstance(activity);
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
    }

    public OrderAdapter(Activity activity, ArrayList orders, VoicePlayer player, Handler handler) {
        store = AppPreferencesImpl.getInstance(activity);
        this.player = player;
        this.activity = activity;
        this.orders = orders;
        this.handler = handler;
        inflater = LayoutInflater.from(this.activity);
    }

    public void setOrders(ArrayList orders) {
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        OrderHolder holder;
        // A new row is inflated only when no recycled view is offered; its looked-up views are
        // cached in an OrderHolder tag for later reuse.
        if (convertView == null) {
            holder = new OrderHolder(this);
            view = inflater.inflate(R.layout.order_list_item, null);
            holder.container = (LinearLayout) view.findViewById(R.id.order_list_item_container);
            holder.title = (TextView) view.findViewById(R.id.order_list_item_title);
            holder.checkIcon = (ImageView) view.findViewById(R.id.order_list_check_icon);
            holder.detailIcon = (ImageView) view.findViewById(R.id.order_list_detail_icon);
            TitleBarHelper.setup(holder.container);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (OrderHolder) view.getTag();
        }
        holder.title.setText(((CourierInfo) orders.get(position)).getTitle());
        // Only orders of type 1 show the submit icon.
        if (((CourierInfo) orders.get(position)).getType() == 1) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }
        // Listeners are replaced on every call because a recycled row may now show a different
        // position.
        holder.checkIcon.setOnClickListener(new SubmitClickListener(this, position));
        holder.detailIcon.setOnClickListener(new DetailClickListener(this, position));
        return view;
    }

}
