/*
 * A ListView that measures itself at the full height of its content. Inside a scrolling parent it
 * therefore lays out every row instead of scrolling on its own.
 */
package cn.garvanor.express.courier.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 覆写listview的功能使之能在scroll里面实现dropDown
 */
public class RewriteListView extends ListView {
    public RewriteListView(Context context) {
        super(context);
    }

    public RewriteListView(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public RewriteListView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec,int heightSpec) {
        // MAX_VALUE >> 2 is a very large size that still fits the spec's size bits. With AT_MOST,
        // the list grows to the total height of its rows.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

}
