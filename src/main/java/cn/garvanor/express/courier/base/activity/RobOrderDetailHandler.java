/*
 * Stops the rob-order detail screen's playAnimation when a message with what 100 arrives; other
 * codes reach the base Handler and are dropped.
 */
package cn.garvanor.express.courier.base.activity;

import android.os.Handler;
import android.os.Message;

/* package */class RobOrderDetailHandler extends Handler
{
    
    /* package */final RobOrderDetailActivity activity;
    
    /* package */RobOrderDetailHandler(RobOrderDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        // super.handleMessage runs first for every message; Handler's own implementation does
        // nothing.
        super.handleMessage(msg);
        switch (msg.what)
        {
            // Message 100 stops the play animation; other codes are ignored.
            case 100:
                activity.playAnimation.stop();
                break;
                
            default:
                break;
        }
    }
}
