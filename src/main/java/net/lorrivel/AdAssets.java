package net.lorrivel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Names of a native ad's parts, as a unit's "assets" option lists them ("icon|title|cta").
 */
public class AdAssets {

    public static final String ALL = "all";
    public static final String GROUP = "group";
    public static final String ICON = "icon";
    public static final String TITLE = "title";
    public static final String SUBTITLE = "subtitle";
    public static final String CALL_TO_ACTION = "cta";
    public static final String BODY = "body";
    public static final String SPONSORED = "sponsored";
    public static final String STAR_RATING = "rating";
    public static final String AD_CHOICES = "adchoices";
    public static final String MEDIA_VIEW = "media";
    public static final String MAIN_IMAGE = "image";

    /**
     * The parts GROUP stands for: the ad's text and icon.
     */
    public static final Set<String> GROUP_MEMBERS = new HashSet<>(Arrays.asList(ICON, TITLE, SUBTITLE, CALL_TO_ACTION, BODY));
}
