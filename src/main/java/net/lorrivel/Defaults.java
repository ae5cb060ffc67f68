/*
 * Groups resource ids for the default native ad: the layout to inflate and the views for each ad
 * part.
 */
package net.lorrivel;

/**
 * The native ad layout AdManager lays ads out in by default.
 */
public class Defaults {

    public static class Layout {
        public static final int LAYOUT_ID = R.layout.native_ad;
    }

    /**
     * Ids of the ad parts' views, one per part, from the icon and title to the privacy icon and
     * its fallback.
     */
    public static class Ids {
        public static final int ICON_IMAGE_ID = R.id.ad_icon;
        public static final int TITLE_ID = R.id.ad_title;
        public static final int TEXT_ID = R.id.ad_text;
        public static final int CALL_TO_ACTION_ID = R.id.ad_call_to_action;
        public static final int HEADLINE_ID = R.id.ad_headline;
        public static final int MAIN_IMAGE_ID = R.id.ad_main_image;
        public static final int AD_CHOICES_ID = R.id.ad_choices;
        public static final int MEDIA_CONTAINER_ID = R.id.ad_media_container;
        public static final int PRIVACY_FALLBACK_ID = R.id.ad_privacy_fallback;
        public static final int PRIVACY_INFORMATION_ICON_ID = R.id.ad_privacy_icon;
    }
}
