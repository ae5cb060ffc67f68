/*
 * Callbacks a card selector sends about position changes, selection, toggling, item updates and
 * drag moves with coordinates.
 */
package net.lorrivel;

import android.view.View;

public interface SelectCardListener {
    void onPositionChanged(int nPosition);
    void onCardSelected(View view, int nPosition);
    void onCardToggled(View view, boolean checked);
    void onCardUpdated(View view, ToggleItem item);
    void onCardDragged(float x, float y, ToggleItem item, boolean dragging,final boolean released);
}
