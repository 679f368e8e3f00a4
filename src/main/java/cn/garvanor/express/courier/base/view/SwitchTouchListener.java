/*
 * Drags the switch thumb horizontally with the finger, clamps it inside the track and calls
 * SwitchView.settle on release. It writes the cursor fields that SwitchView shares with its
 * animation listener and handler.
 */
package cn.garvanor.express.courier.base.view;

import android.view.MotionEvent;
import android.view.View;

/** ImageView触摸侦听器 */
class SwitchTouchListener implements View.OnTouchListener {
    int downX;

    final SwitchView switchView;

    SwitchTouchListener(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen X is used because the thumb itself moves, which would shift
                // coordinates relative to the view.
                downX = (int) event.getRawX();
                switchView.cursorLeft = view.getLeft();
                switchView.cursorTop = view.getTop();
                switchView.cursorRight = view.getRight();
                switchView.cursorBottom = view.getBottom();
                break;
            case MotionEvent.ACTION_MOVE:
                // downX is reset after every move, so dx is the step since the last event and is
                // added to the thumb's current bounds.
                int dx = (int) event.getRawX() - downX;
                switchView.cursorLeft = view.getLeft() + dx;
                switchView.cursorRight = dx + view.getRight();

                // Both edges are clamped to margin inside the track while the width is kept. With
                // a track of 0..523, margin 1 and width 120, the thumb stays between 1..121 and
                // 402..522.
                if (switchView.cursorLeft <= switchView.trackLeft + switchView.margin) {
                    switchView.cursorLeft = switchView.trackLeft + switchView.margin;
                    switchView.cursorRight = switchView.cursorLeft + view.getWidth();
                }
                if (switchView.cursorRight >= switchView.trackRight - switchView.margin) {
                    switchView.cursorRight = switchView.trackRight - switchView.margin;
                    switchView.cursorLeft = switchView.cursorRight - view.getWidth();
                }

                view.layout(switchView.cursorLeft, switchView.cursorTop, switchView.cursorRight,
                        switchView.cursorBottom);
                downX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                // Release picks the final side from the thumb's centre and animates there.
                switchView.settle();
            default:
                break;
        }
        // Returning true keeps this listener receiving the rest of the gesture.
        return true;
    }
}
