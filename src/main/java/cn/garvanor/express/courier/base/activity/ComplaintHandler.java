/*
 * Toggles the complaint screen's free-text reason field from posted messages: what 1 shows
 * reasonInput and sets customReasonEnabled, what 2 hides it, clears the flag and takes the
 * adapter's current selection; other codes are ignored.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/* package */class ComplaintHandler extends Handler
{
    
    /* package */ final ComplaintActivity activity;
    
    ComplaintHandler(ComplaintActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // 判断消息类型进行相关处理
        switch (msg.what)
        {
            case 1:
                activity.reasonInput.setVisibility(View.VISIBLE);
                activity.customReasonEnabled = true;
                break;
            case 2:
                activity.reasonInput.setVisibility(View.GONE);
                activity.customReasonEnabled = false;
                // Only case 2 writes reason; case 1 leaves its previous value in place.
                activity.reason = activity.reasonAdapter.getSelected();
                break;
            default:
                break;
        }
    }
}
