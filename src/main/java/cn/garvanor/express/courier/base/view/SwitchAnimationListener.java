/*
 * Finishes a thumb slide started by SwitchView. When the translate animation ends, it moves the
 * stored cursor bounds to the target edge and asks the view's handler to lay the thumb out there.
 * If the slide changes sides, it also flips the checked state, notifies the listener and recolours
 * the labels.
 */
package cn.garvanor.express.courier.base.view;

import android.view.animation.Animation;

class SwitchAnimationListener implements Animation.AnimationListener {
    final SwitchView switchView;

    private final int offset;

    SwitchAnimationListener(SwitchView switchView, int offset) {
        this.switchView = switchView;
        this.offset = offset;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // offset was computed as cursorLeft - trackLeft - margin, so subtracting it lands on
        // trackLeft + margin. For example, trackLeft 0, margin 1 and cursorLeft 50 give offset 49
        // and a new cursorLeft of 1.
        if (switchView.slideDirection == SwitchView.DIR_LEFT) {
            switchView.cursorLeft -= offset;
            switchView.cursorRight = switchView.cursorLeft + switchView.thumb.getWidth();
        } else {
            switchView.cursorRight = switchView.trackRight - switchView.margin;
            switchView.cursorLeft = switchView.cursorRight - switchView.thumb.getWidth();
        }
        // TranslateAnimation only shifts the drawing, so the thumb's layout is moved by message
        // 100, handled 3 ms later.
        switchView.handler.sendEmptyMessageDelayed(100, 3);

        // pendingToggle is set only when the target side differs from the current state, so
        // settling back on the same side changes nothing.
        if (switchView.pendingToggle) {
            switchView.checked = !switchView.checked;
            if (switchView.checkedChangeListener != null) {
                switchView.checkedChangeListener.onCheckedChanged(switchView.checked);
            }

            switchView.updateLabels();
        }
    }
}
