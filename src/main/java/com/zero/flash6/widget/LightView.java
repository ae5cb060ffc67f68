/*
 * Provides a custom flashlight control that draws four stacked rows: an on/off icon, a small icon
 * with a knob, a capped track with a thumb, and a strip of repeating ticks. Everything horizontal
 * hangs off offset, the pixel distance from the end of the left cap to the knob and thumb centres.
 * The track holds maxLevel snap points at trackWidth*i/(maxLevel+1). Dragging moves offset but
 * clamps it between the two snap points around the finger. On release, performClick hands those
 * bounds and a lower-half flag to DragSlider. DragSlider calls back with offsets, which trigger a
 * redraw, and with positions, which become levels for the listener. setLightLevel and setLightOn
 * update the view directly without calling the listener.
 */
package com.zero.flash6.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zero.flash6.R;

import java.util.ArrayList;

import net.lorrivel.DragSlider;

public class LightView extends View {

    /**
     * Posted from ACTION_UP so the click runs after the current touch event has been handled.
     */
    final class ClickTask implements Runnable {
        private ClickTask() {
        }

        @Override
        public void run() {
            LightView.this.performClick();
        }
    }

    /**
     * Receives the 1-based index of the snap point that DragSlider reported. The value is 0 when
     * the reported position matched no snap point.
     */
    public interface LevelListener {
        void onLevelChanged(int level);
    }

    /**
     * Horizontal padding applied to the tick layer's rectangle and to the right-hand stop of the
     * tick loop.
     */
    private int edgeMargin = 40;
    /**
     * Empty pixels between neighbouring ticks.
     */
    private int gap = 40;
    private int iconHeight;
    private int iconWidth;
    private Drawable knob;
    private int knobHeight;
    private int knobWidth;
    private boolean lightOn = false;
    private LevelListener levelListener;
    private int level = 1;
    private int leftCapHeight;
    private int leftCapWidth;
    private int leftIconHeight;
    private int leftIconWidth;
    /**
     * Horizontal position in track coordinates, measured from the end of the left cap.
     */
    private int offset = 0;
    private Paint paint;
    private Drawable rightCap;
    private int rightCapHeight;
    private int rightCapWidth;
    private DragSlider slider;
    private Drawable thumb;
    private int thumbHeight;
    private int thumbWidth;
    private Drawable tick;
    private int tickHeight;
    private int tickWidth;
    private Drawable track;
    private int trackHeight;
    private int trackWidth;
    private Drawable trackFill;
    private Drawable leftCap;
    private Drawable onIcon;
    private Drawable offIcon;
    private Drawable leftIcon;
    /**
     * Number of snap points. The track is split into maxLevel+1 equal parts, so neither end is a
     * snap point.
     */
    private int maxLevel = 5;
    /**
     * Snap positions in ascending order, filled once in initDrawables.
     */
    ArrayList<Integer> levels = new ArrayList<>();
    /**
     * True when the clamped position lies below the midpoint of its bounds. It is passed to
     * DragSlider on click.
     */
    boolean isLow = false;
    ClickTask clickTask;
    long clickDuration;
    private int pressDuration;
    private int touchSlop;
    /**
     * Holds offset as it was at touch down. Drags are measured from it, and onDraw uses it to
     * shift the ticks.
     */
    int startPosition;
    /**
     * Neighbouring snap points set by updateBoundsForPosition. With an empty levels list they are
     * never assigned.
     */
    int lowerBound ;
    int upperBound ;
    /**
     * The clamped target handed to DragSlider on the next click.
     */
    int position;
    float downX;
    float downY;
    private Drawable currentIcon;

    public LightView(Context context) {
        this(context, null);
    }

    public LightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawables(context);
    }

    /**
     * Needs an exact match, within 1e-5, between a float position and a stored integer level, and
     * returns -1 otherwise.
     */
    private int indexOfLevel(float position) {
        for (int i = 0; i < this.levels.size(); i++) {
            if (Math.abs(this.levels.get(i) - position) <= 1.0E-5d) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Picks the first level at or above position. With levels 100..500: position 250 gives lower
     * 200, upper 300, and position 50 gives 100 for both. A position past the last level gives
     * lower 400, upper 500.
     */
    private void updateBoundsForPosition(int position){
        for(int i = 0; i < this.levels.size(); ++i){
            // The i < size-1 guard stops skipping at the last entry, so a position past the end
            // still gets bounds.
            if(position > this.levels.get(i) && i < this.levels.size() - 1){
                continue;
            }
            int low = i - 1;
            if(low < 0){
                this.lowerBound = this.levels.get(i);
            } else {
                this.lowerBound = this.levels.get(low);
            }
            this.upperBound = this.levels.get(i);
            break;
        }
    }

    /**
     * Caches every intrinsic size that onMeasure and onDraw rely on, so it must run before the
     * view is measured, which the constructor ensures.
     */
    private void initDrawables(Context context) {
        Resources resources = getResources();
        this.leftCap = resources.getDrawable(R.drawable.hj);
        this.rightCap = resources.getDrawable(R.drawable.hk);
        this.track = resources.getDrawable(R.drawable.hh);
        this.trackFill = resources.getDrawable(R.drawable.hi);
        this.thumb = resources.getDrawable(R.drawable.hu);
        this.knob = resources.getDrawable(R.drawable.hv);
        this.leftIcon = resources.getDrawable(R.drawable.ht);
        this.tick = resources.getDrawable(R.drawable.hp);
        this.offIcon = resources.getDrawable(R.drawable.hm);
        this.onIcon = resources.getDrawable(R.drawable.ho);
        this.currentIcon = this.lightOn ? this.onIcon : this.offIcon;
        this.leftCapWidth = this.leftCap.getIntrinsicWidth();
        this.leftCapHeight = this.leftCap.getIntrinsicHeight();
        this.rightCapWidth = this.rightCap.getIntrinsicWidth();
        this.rightCapHeight = this.rightCap.getIntrinsicHeight();
        this.trackWidth = this.track.getIntrinsicWidth();
        this.trackHeight = this.track.getIntrinsicHeight();
        this.leftIconWidth = this.leftIcon.getIntrinsicWidth();
        this.leftIconHeight = this.leftIcon.getIntrinsicHeight();
        this.thumbWidth = this.thumb.getIntrinsicWidth();
        this.thumbHeight = this.thumb.getIntrinsicHeight();
        this.knobWidth = this.knob.getIntrinsicWidth();
        this.knobHeight = this.knob.getIntrinsicHeight();
        this.tickWidth = this.tick.getIntrinsicWidth();
        this.tickHeight = this.tick.getIntrinsicHeight();
        this.iconWidth = this.currentIcon.getIntrinsicWidth();
        this.iconHeight = this.currentIcon.getIntrinsicHeight();
        // Integer division. With trackWidth 600 and level 1, the offset is 600/6 = 100.
        this.offset = (this.level * this.trackWidth) / (this.maxLevel + 1);
        this.startPosition = this.offset;
        // With trackWidth 600 this adds 100, 200, 300, 400 and 500, leaving out both ends of the
        // track.
        for (int i = 1; i < this.maxLevel + 1; i++) {
            this.levels.add((this.trackWidth * i) / (this.maxLevel + 1));
        }
        // A touch counts as a tap only if it is shorter than the pressed-state duration plus the
        // tap timeout.
        this.pressDuration = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.paint = new Paint();
        this.paint.setColor(0xFF000000);
        this.clickTask = new ClickTask();
        this.slider = new DragSlider(context);
        this.slider.setDragListener(new DragSlider.DragListener() {
            @Override
            public void onPositionChanged(float position) {
                // The level changes only when the reported position lands on a stored snap point,
                // and the listener hears only about actual changes.
                int level = LightView.this.indexOfLevel(position) + 1;
                if (level != LightView.this.level) {
                    LightView.this.level = level;
                    if (LightView.this.levelListener != null) {
                        LightView.this.levelListener.onLevelChanged(LightView.this.level);
                    }
                }
            }

            @Override
            public void onOffsetChanged(float offset) {
                // Truncates the float offset to whole pixels before the redraw.
                LightView.this.offset = (int) offset;
                LightView.this.invalidate();
            }

            @Override
            public void onDragStateChanged(boolean startDrag) {
            }
        });
    }

    /**
     * Hands the lower-half flag, the clamped position and its two bounds to DragSlider. The result
     * comes back through the drag listener.
     */
    private void updateSlider(boolean light) {
        this.slider.slideTo(light, this.position, this.lowerBound, this.upperBound);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = 0;

        // icon
        this.currentIcon.setBounds(0, top, this.iconWidth, this.iconHeight);
        this.currentIcon.draw(canvas);
        top += this.iconHeight;

        // small tick
        int bottom = top + this.leftIconHeight;
        this.leftIcon.setBounds(0, top, this.leftIconWidth, bottom);
        this.leftIcon.draw(canvas);
        // The knob and, further down, the thumb are both centred on x = leftCapWidth + offset.
        int left = (this.leftCapWidth + this.offset) - (this.knobWidth / 2);
        int right = (this.leftCapWidth + this.offset) + (this.knobWidth / 2);
        this.knob.setBounds(left, top, right, top+ this.knobHeight);
        this.knob.draw(canvas);
        top += this.leftIconHeight;

        // main light view
        bottom = top + this.trackHeight;
        this.track.setBounds(this.leftCapWidth, top,  this.leftCapWidth + this.trackWidth, bottom);
        this.track.draw(canvas);
        this.leftCap.setBounds(0, top, this.leftCapWidth, bottom);
        this.leftCap.draw(canvas);
        this.trackFill.setBounds(this.leftCapWidth, top, this.leftCapWidth + this.trackWidth,
                bottom);
        this.trackFill.draw(canvas);
        this.rightCap.setBounds(this.leftCapWidth + this.trackWidth, top,
                (this.leftCapWidth + this.trackWidth) + this.rightCapWidth, bottom);
        this.rightCap.draw(canvas);
        left = (this.leftCapWidth + this.offset) - (this.thumbWidth / 2);
        right = (this.leftCapWidth + this.offset) + (this.thumbWidth / 2);
        this.thumb.setBounds(left, top, right, top + this.thumbHeight);
        this.thumb.draw(canvas);
        // Moves the tick row down so the ticks sit vertically centred inside the track.
        top += (this.trackHeight - this.tickHeight) / 2;
        bottom = top + this.tickHeight;
        // The layer rectangle runs from leftCapWidth+edgeMargin to
        // leftCapWidth+trackWidth+edgeMargin. Its restore is in the right-hand loop, which is the
        // only way onDraw ends after this point.
        canvas.saveLayer(this.leftCapWidth + this.edgeMargin, top,
                this.leftCapWidth + this.trackWidth + this.edgeMargin, bottom, this.paint, 16);

        // light tick
        int start = this.offset - this.startPosition;
        int tempL;
        int tempR = start;
        while (true) {
            tempL = tempR - this.gap;

            if (tempL > 0) {
                tempR = tempL - this.tickWidth;
                Log.d("TEST", "left tempL=" + tempR + " tempR=" + tempL + " gap=" + this.gap);
                this.tick.setBounds(tempR, top, tempL, bottom);
                this.tick.draw(canvas);
            } else {
                break;
            }
        }
        // Draws ticks rightwards from start every tickWidth+gap pixels until reaching
        // leftCapWidth+trackWidth-edgeMargin.
        tempL = start;
        while (true) {
            if (tempL < (this.leftCapWidth + this.trackWidth) - this.edgeMargin) {
                tempR = tempL + this.tickWidth;
                Log.d("TEST", "right tempL=" + tempL + " tempR=" + tempR + " gap=" + this.gap);
                this.tick.setBounds(tempL, top, tempR, bottom);
                this.tick.draw(canvas);
                tempL = tempR + this.gap;
            } else {
                canvas.restore();
                return ;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs. The width covers both caps and the track, and the height
        // covers the three rows.
        setMeasuredDimension(this.leftCapWidth + this.trackWidth + this.rightCapWidth, this.iconHeight + this.leftIconHeight + this.trackHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int newOffset;
        float x = event.getX();
        float y = event.getY();
        // Computed against the previous down point before ACTION_DOWN overwrites it. Only the
        // ACTION_UP branch uses them.
        float xDiff = Math.abs(x - this.downX);
        float yDiff = Math.abs(y - this.downY);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = x;
            this.downY = y;
            this.startPosition = this.offset;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: startPosition 100 and a finger moved 130 px right give 230. The bounds
            // become 200 and 300, and since 230 < 250, isLow is true.
            newOffset = this.startPosition + (int) (event.getX() - this.downX);
            this.position  = newOffset;
            this.updateBoundsForPosition(this.position);
            if(this.position > this.upperBound){
                this.position = this.upperBound;
            }
            if(this.position < this.lowerBound){
                this.position = this.lowerBound;
            }
            this.isLow = false;
            if(this.position < (this.upperBound - this.lowerBound) / 2 + this.lowerBound){
                this.isLow = true;
            }
            this.offset = this.position;
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap needs small movement on both axes and a duration under pressDuration.
            this.clickDuration = event.getEventTime() - event.getDownTime();
            if(yDiff < this.touchSlop
                    && xDiff < this.touchSlop
                    && this.clickDuration < this.pressDuration){
                // Converts view x into track coordinates. Example: x 370 with leftCapWidth 20
                // gives 350. The bounds are 300 and 400, and since 350 is not below 350, isLow is
                // false.
                this.position = (int) event.getX() - this.leftCapWidth;
                this.updateBoundsForPosition(this.position);
                if(this.position > this.upperBound){
                    this.position = this.upperBound;
                }
                if(this.position < this.lowerBound){
                    this.position = this.lowerBound;
                }
                this.isLow = false;
                if(this.position < (this.upperBound - this.lowerBound) / 2 + this.lowerBound){
                    this.isLow = true;
                }
                // post returns false when the task could not be queued, so the click then runs
                // directly.
                if (!post(clickTask)) {
                    performClick();
                }
            }else {
                // Drags and long presses settle the slider using the position, bounds and isLow
                // left by the last move.
                performClick();
            }
        }

        return true;
    }

    @Override
    public boolean performClick() {
        this.updateSlider(this.isLow);
        return true;
    }


    /**
     * Clamps to 1..maxLevel and snaps offset directly. Example: 7 becomes 5, giving offset 500
     * when trackWidth is 600. Neither the listener nor DragSlider is told.
     */
    public void setLightLevel(int level) {
        if (level > this.maxLevel) {
            level = this.maxLevel;
        } else if (level < 1) {
            level = 1;
        }
        this.level = level;
        this.offset = (this.level * this.trackWidth) / (this.maxLevel + 1);
        invalidate();
    }

    /**
     * Both icons are drawn at the size cached from the initial icon in initDrawables.
     */
    public void setLightOn(boolean lightOn) {
        this.lightOn = lightOn;
        this.currentIcon = this.lightOn ? this.onIcon : this.offIcon;
        invalidate();
    }

    public void setOnLightLevelChangeListener(LevelListener listener) {
        this.levelListener = listener;
    }
}
