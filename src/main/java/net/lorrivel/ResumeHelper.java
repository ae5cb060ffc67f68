/*
 * Forwards an activity resume to UsageTracker, or logs an error when the context is null. It also
 * defines UmMode, an enum with a fixed integer per constant.
 */
package net.lorrivel;

import android.content.Context;

public class ResumeHelper {

    /**
     * call this function in your resume activity
     */
    public static void onResume(Context cxt) {
        if (cxt == null) {
            FanLog.logError("ResumeHelper", "unexpected null context in onResume");
        } else {
            UsageTracker.getInstance().onResume(cxt);
        }
    }

    public enum UmMode {
        /**
         * getValue is not the ordinal: E_DUM_NORMAL gives 160 while its ordinal() is 2, so store
         * getValue when the number matters.
         */
        E_UM_NORMAL(0), E_UM_GAME(1), E_DUM_NORMAL(160), E_DUM_GAME(161);
        private int value;

        private UmMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
