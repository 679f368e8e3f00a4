/*
 * Handles the server reply to an order submit. A reply that is an OrderDetailInfo with error code
 * 0 raises the stored unfinished and grabbed order counters, opens the order detail screen with
 * the reply and dials the user's phone. Code 2 clears the account token and sends the user to
 * login, and any other code shows the server's message. A null reply or a reply of another type
 * shows a fatal error and closes the activity.
 */
package cn.garvanor.express.courier.base.activity.adapter;

import android.content.Intent;
import android.widget.Toast;

import cn.garvanor.express.courier.base.Counters;
import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.base.activity.LoginActivity;
import cn.garvanor.express.courier.base.activity.RobOrderDetailActivity;
import cn.garvanor.express.courier.model.OrderDetailInfo;
import cn.garvanor.express.courier.task.ObjectCallback;
import cn.garvanor.express.courier.util.AppUtils;

/**
 * 订单提交结果回调
 * 
 */
class OrderCallback implements ObjectCallback {

    final OrderAdapter adapter;

    OrderCallback(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(Object obj) {
        if (obj != null && obj instanceof OrderDetailInfo) {
            OrderDetailInfo info = (OrderDetailInfo) obj;
            int errorCode = info.getErrorCode();
            String errorMessage = info.getErrorMessage();
            if (errorCode == 0) {
                // Error 0 means success. The counter is read from the store, incremented and
                // stored back, with the Counters copy kept equal. For example, a
                // stored 4 becomes 5.
                Counters.unfinishOrderCount = adapter.store.getUnfinishOrderCount();
                Counters.unfinishOrderCount++;
                adapter.store.setUnfinishOrderCount(Counters.unfinishOrderCount);
                String phone = info.getUserPhone();
                // grabCount is static and shared by all OrderAdapter instances. It is reloaded from
                // the store before it is incremented.
                adapter.grabCount = adapter.store.getOrderCount();
                Intent intent = new Intent(adapter.activity, RobOrderDetailActivity.class);
                intent.putExtra("order_submit", info);
                // CLEAR_TOP with SINGLE_TOP brings an existing detail activity forward and drops
                // the activities above it, instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                adapter.activity.startActivity(intent);
                adapter.grabCount++;
                adapter.store.setOrderCount(adapter.grabCount);
                // The phone number comes from the reply and is dialed after the detail screen is
                // started.
                AppUtils.callPhone(adapter.activity, phone);
            } else if (errorCode == 2) {
                Intent intent = new Intent(adapter.activity, LoginActivity.class);
                // The same flags bring an existing login screen forward rather than adding
                // another.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                adapter.activity.startActivity(intent);
                Toast.makeText(adapter.activity, "用户信息已失效，请重新登录", Toast.LENGTH_LONG).show();
                adapter.store.setAccountToken(null);
            } else {
                Toast.makeText(adapter.activity, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(adapter.activity, adapter.activity.getResources().getString(R.string.error_fatal), Toast.LENGTH_SHORT).show();
            adapter.activity.finish();
        }
        // The dialog is dismissed on every branch, closing the loading dialog that
        // SubmitClickListener shows before sending.
        AppUtils.dismissProgressDialog();
    }

}
