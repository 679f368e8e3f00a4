/*
 * Shows a list of Message2 items as single-line rows that hold each item's title. getView reuses a
 * recycled row when one is offered, finding its views through the ItemHolder stored as its tag,
 * and inflates and looks up views only for a new row. Positions double as item ids.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.model2.Message2;
import cn.garvanor.express.courier.util.TitleBarHelper;

/**
 * 为简单列表适配的适配器
 * 
 * 
 */
public class SimpleListAdapter extends BaseAdapter {

    // 设置活动
    private Context context;

    // 列表数据
    private List items;

    // 视图加载器
    private LayoutInflater inflater;

    /**
     * 设置构造方法，将上下文参数传入进来
     * 
     * @param context 传递活动
     * @param items 列表数据
     */
    public SimpleListAdapter(Context context, List items) {
        // items must not be null, since getCount reads its size directly.
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ItemHolder holder;
        // Without a recycled view, a row is inflated and its views are cached in an ItemHolder tag
        // for later reuse.
        if (convertView == null) {
            holder = new ItemHolder(this);
            view = inflater.inflate(R.layout.simple_list_item, null);
            holder.container = (LinearLayout) view.findViewById(R.id.simple_list_item_container);
            holder.label = (TextView) view.findViewById(R.id.simple_list_item_label);
            TitleBarHelper.setup(holder.container);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ItemHolder) view.getTag();
        }
        // Every element must be a Message2, or this cast fails.
        holder.label.setText(((Message2) items.get(position)).getTitle());
        return view;
    }

}
