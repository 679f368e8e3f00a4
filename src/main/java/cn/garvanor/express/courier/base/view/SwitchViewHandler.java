/*
 * Applies the cursor bounds stored on SwitchView to the thumb's layout on message code 100, which
 * SwitchAnimationListener posts after each slide. Other codes are ignored.
 */
package cn.garvanor.express.courier.base.view;

import android.os.Handler;
import android.os.Message;

class SwitchViewHandler extends Handler {
    final SwitchView switchView;

    SwitchViewHandler(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                switchView.thumb.layout(switchView.cursorLeft, switchView.cursorTop, switchView.cursorRight,
                        switchView.cursorBottom);
                break;
            default:
                break;
        }
    }
}
