/*
 * Blends two RGB colors linearly by a progress fraction; each setter returns the instance so calls
 * can be chained before getBlendedColor.
 */
package net.lorrivel;

import android.graphics.Color;

public class ColorBlender {
    private float progress;
    private int endColor;
    private int startColor;

    public ColorBlender setEndColor(int endColor) {
        this.endColor = endColor;
        return this;
    }

    public ColorBlender setStartColor(int startColor) {
        this.startColor = startColor;
        return this;
    }

    /**
     * Alpha is dropped, so the result is always opaque. Each channel is start + (end - start) *
     * progress, truncated toward zero; red 0 to 255 at progress 0.5 gives 0 + (int) 127.5 = 127.
     * With progress between 0 and 1, each channel stays between its two endpoints.
     */
    public int getBlendedColor() {
        int startR = Color.red(startColor);
        int startG = Color.green(startColor);
        int startB = Color.blue(startColor);
        int endR = Color.red(endColor);
        int endG = Color.green(endColor);
        int endB = Color.blue(endColor);
        int blendedR = startR + (int) ((endR - startR) * progress);
        int blendedG = startG + (int) ((endG - startG) * progress);
        int blendedB = startB + (int) ((endB - startB) * progress);
        return Color.rgb(blendedR, blendedG, blendedB);
    }

    public ColorBlender setProgress(float progress) {
        this.progress = progress;
        return this;
    }
}
