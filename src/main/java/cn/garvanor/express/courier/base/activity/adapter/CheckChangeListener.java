/*
 * Records the label of the row whose radio button becomes checked as the adapter's selection. It
 * then signals the adapter's handler with message 1 when that row is the last item and message 2
 * for any other row.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.widget.CompoundButton;

/**
 * 改变已选择事件监听器
 * 
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SelectableAdapter adapter;

    private final int position;

    CheckChangeListener(SelectableAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter.selected = (String) adapter.items.get(position);
            // With three items, position 2 sends 1, and positions 0 and 1 send 2.
            if (position == adapter.items.size() - 1) {
                adapter.handler.sendEmptyMessage(1);
            } else {
                adapter.handler.sendEmptyMessage(2);
            }
        }
    }

}
