/*
 * Display target that a toggle paints with an icon and a title.
 */
package net.lorrivel;

import android.graphics.drawable.Drawable;

public interface ToggleView {
	void setItemIcon(Drawable drawable);
	void setTitle(String title);
}
