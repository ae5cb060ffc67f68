/*
 * Turns a case-insensitive name such as "end" or "Marquee" into the matching TextUtils.TruncateAt
 * value, and returns null for null or any other text so that callers can leave a view's ellipsize
 * setting unchanged.
 */
package net.lorrivel;

import android.text.TextUtils;

public class EllipsizeParser {

    public static TextUtils.TruncateAt parse(String ellipsizeString) {
        TextUtils.TruncateAt mMarqueeEllipsize = null;
        if ("START".equalsIgnoreCase(ellipsizeString)) {
            mMarqueeEllipsize = TextUtils.TruncateAt.START;
        } else if ("MIDDLE".equalsIgnoreCase(ellipsizeString)) {
            mMarqueeEllipsize = TextUtils.TruncateAt.MIDDLE;
        } else if ("END".equalsIgnoreCase(ellipsizeString)) {
            mMarqueeEllipsize = TextUtils.TruncateAt.END;
        } else if ("MARQUEE".equalsIgnoreCase(ellipsizeString)) {
            mMarqueeEllipsize = TextUtils.TruncateAt.MARQUEE;
        }
        return mMarqueeEllipsize;
    }
}
