/*
 * A plain View that holds a public card listener and a boolean position flag set from an int; this
 * class does no drawing or event handling of its own.
 */
package net.lorrivel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SelectCardView extends View {
    private boolean positionState = false;

    /**
     * Public, and also settable through setSelectCardChangeListener; it stays null until set.
     */
    public SelectCardListener selectCardListener = null;
    public SelectCardView(Context context) {
        super(context);
    }

    public SelectCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isPositionState() {
        return this.positionState;
    }

    /**
     * Only 1 sets the flag; 0, 2 or any other value clears it.
     */
    public void setPositionState(int state) {
        this.positionState = (state == 1);
    }

    public void setSelectCardChangeListener(SelectCardListener listener) {
        this.selectCardListener = listener;
    }
}
