/*
 * An on/off switch in which a thumb image slides inside a track container between two labels whose
 * backgrounds mark the active side. Checked means the thumb rests at the left edge. Dragging is
 * handled by SwitchTouchListener. A release or a click starts a 100 ms slide through
 * animateToChecked, after which SwitchAnimationListener commits the position, posts a relayout to
 * SwitchViewHandler and flips the state. These helpers read and write the package-private track
 * and cursor fields directly, and onLayout refreshes those fields from the real layout.
 */
package cn.garvanor.express.courier.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garvanor.express.courier.R;
import cn.garvanor.express.courier.util.Logger;
import cn.garvanor.express.courier.util.TitleBarHelper;

/**
 * 开关view
 */
public class SwitchView extends LinearLayout implements View.OnClickListener {

    private Context context;

    private RelativeLayout container;

    ImageView thumb;

    private TextView openLabel;

    private TextView closeLabel;

    /**
     * Notified from setChecked and at the end of a state-changing slide; may be null.
     */
    OnCheckedChangeListener checkedChangeListener;

    // 滑块的滑动边界
    int trackLeft;
    int trackRight;

    // 滑块的位置
    int cursorLeft;
    int cursorTop;
    int cursorRight;
    int cursorBottom;

    // 状态
    boolean checked = true;
    /**
     * Set by animateToChecked when the coming slide will change the state; read when the animation
     * ends.
     */
    boolean pendingToggle = false;

    /**
     * Pixel gap kept between the thumb and the track edges.
     */
    int margin = 1;

    /**
     * Side the next slide heads to; DIR_LEFT corresponds to checked.
     */
    int slideDirection = DIR_LEFT;
    final static int DIR_LEFT = 1;
    final static int DIR_RIGHT = 2;

    private Animation slideAnimation;

    /**
     * Created on the constructing thread's looper; it lays the thumb out after each slide.
     */
    Handler handler = new SwitchViewHandler(this);

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);

        float layoutScale = TitleBarHelper.getLayoutScale();
        Logger.logInfo(layoutScale + "==layoutScale");
        // These defaults are pixel values used when an attribute is absent; layoutScale is only
        // logged.
        int containerHeight = (int) ta.getDimension(
                R.styleable.SwitchView_container_height, 128);
        int containerWidth = (int) ta.getDimension(
                R.styleable.SwitchView_container_width, 523);
        int cursorHeight = (int) ta.getDimension(
                R.styleable.SwitchView_cursor_height, 120);
        int cursorWidth = (int) ta.getDimension(
                R.styleable.SwitchView_cursor_width, 120);

        // Sizes are written into the inflated children's layout params and take effect on the next
        // layout.
        container.getLayoutParams().height = containerHeight;
        container.getLayoutParams().width = containerWidth;



        Drawable containerBkg = ta.getDrawable(R.styleable.SwitchView_container_bkg);
        if (containerBkg != null) {
            container.setBackgroundDrawable(containerBkg);
        }
        container.invalidate();

        thumb.getLayoutParams().height = cursorHeight;
        thumb.getLayoutParams().width = cursorWidth;

        Drawable cursorBkg = ta.getDrawable(R.styleable.SwitchView_cursor_bkg);
        if (cursorBkg != null) {
            thumb.setBackgroundDrawable(cursorBkg);
        }
        // Both drawables are read before recycle, because the TypedArray cannot be used
        // afterwards.
        ta.recycle();

        thumb.invalidate();
    }

    public SwitchView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout here and returns this view, so the
        // click listener is set on the switch itself.
        View view = mInflater.inflate(R.layout.li_switch_button, this);

        view.setOnClickListener(this);
        container = (RelativeLayout) view.findViewById(R.id.switch_container);
        openLabel = (TextView) view.findViewById(R.id.open_label);
        closeLabel = (TextView) view.findViewById(R.id.close_label);
        thumb = (ImageView) view.findViewById(R.id.thumb);

        updateLabels();

        thumb.setClickable(false);

        // Drags on the thumb go to SwitchTouchListener, which consumes every touch event it
        // receives.
        thumb.setOnTouchListener(new SwitchTouchListener(this));
    }

    /**
     * Picks the side from the thumb's centre: at or left of sx it slides to checked, otherwise to
     * unchecked. For example, a track width of 523 gives sx 261.5, and a thumb at 1..121 has
     * centre 61 and settles as checked.
     */
    final void settle() {
        float sx = (float) ((trackRight - trackLeft) / 2.0);
        float cx = cursorLeft + (float) ((cursorRight - cursorLeft) / 2.0);

        if (cx <= sx) {
            animateToChecked(true);
        } else {
            animateToChecked(false);
        }
    }

    /**
     * Builds a linear 100 ms translate from the thumb's current spot to the chosen inner edge.
     * offset, the distance left to travel, is passed to the listener so it can reposition the
     * cursor afterwards.
     */
    private void startSlideAnimation() {
        int offset;
        slideAnimation = null;

        if (slideDirection == DIR_LEFT) {
            offset = (cursorLeft - trackLeft) - margin;
            slideAnimation = new TranslateAnimation(0, -offset, 0, 0);
        } else {
            // For example, trackRight 523, margin 1 and cursorRight 300 give an offset of 222 to
            // the right.
            offset = (trackRight - margin) - cursorRight;
            slideAnimation = new TranslateAnimation(0, offset, 0, 0);
        }

        slideAnimation.setDuration(100);
        slideAnimation.setInterpolator(new LinearInterpolator());

        slideAnimation.setAnimationListener(new SwitchAnimationListener(this, offset));

        thumb.startAnimation(slideAnimation);
    }

    /**
     * Swaps the two label backgrounds so that the open label is highlighted when checked and the
     * close label otherwise.
     */
    final void updateLabels() {
        if (checked) {
            Log.e("info", "开");
            openLabel.setBackgroundResource(R.drawable.green2);
            closeLabel.setBackgroundResource(R.drawable.corner);
        } else {
            Log.e("info", "关");
            openLabel.setBackgroundResource(R.drawable.corner);
            closeLabel.setBackgroundResource(R.drawable.green2);
        }
    }

    /**
     * Snaps the thumb, without animation, to the edge that matches checked, reusing the last
     * recorded top and bottom.
     */
    private void layoutCursor() {
        if (checked) {
            cursorLeft = trackLeft + margin;
            cursorRight = trackLeft + margin + thumb.getWidth();
        } else {
            cursorLeft = trackRight - margin - thumb.getWidth();
            cursorRight = trackRight - margin;
        }

        Logger.logDebug(checked + "=====layoutCursor()");
        thumb.layout(cursorLeft, cursorTop, cursorRight, cursorBottom);
    }

    /**
     * Animates even toward the side already shown; pendingToggle records whether the end of the
     * slide should flip the state.
     */
    public void animateToChecked(boolean checked) {
        if (this.checked != checked) {
            pendingToggle = true;
        } else {
            pendingToggle = false;
        }

        if (checked) {
            slideDirection = DIR_LEFT;
        } else {
            slideDirection = DIR_RIGHT;
        }

        startSlideAnimation();
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the switch root toggle it, and the state itself flips when the slide
        // ends.
        if (v == this) {
            animateToChecked(!checked);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Every layout pass resets the shared track and cursor fields to where the children
        // actually sit.
        trackLeft = container.getLeft();
        trackRight = container.getRight();

        cursorLeft = thumb.getLeft();
        cursorTop = thumb.getTop();
        cursorRight = thumb.getRight();
        cursorBottom = thumb.getBottom();
    }

    /**
     * Immediate change without animation: it notifies the listener before moving the thumb, and an
     * equal value is only logged.
     */
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(this.checked);
            }
            // 要先修改状态后才能调用
            layoutCursor();
        } else {
            Logger.logDebug(this.checked + "=====setChecked()");
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}
