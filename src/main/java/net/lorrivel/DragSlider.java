package net.lorrivel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;

/**
 * Slides an offset from where a drag or tap left it to the level below or above it.
 */
public class DragSlider {

    public interface DragListener {
        void onPositionChanged(float position);

        void onOffsetChanged(float offset);

        void onDragStateChanged(boolean startDrag);
    }

    private final Context context;
    private DragListener listener;

    public DragSlider(Context context) {
        this.context = context;
    }

    public void setDragListener(DragListener listener) {
        this.listener = listener;
    }

    /**
     * Moves from position to lower when isLow, else to upper, reporting each offset on the way and
     * the end position last.
     */
    public void slideTo(boolean isLow, int position, int lower, int upper) {
        final int target = isLow ? lower : upper;
        ValueAnimator animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onOffsetChanged((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onDragStateChanged(false);
                listener.onPositionChanged(target);
            }
        });
        listener.onDragStateChanged(true);
        animator.start();
    }
}
