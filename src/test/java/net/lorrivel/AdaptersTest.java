/*
 * Tests each ad network adapter on its own, without AdManager. unit() packs platform, type, id and
 * JSON options into the params map through AdUtils.putAdInfo, load() calls loadAd and idles the
 * main looper, and the Events recorder collects the callbacks as strings. Native ads are rendered
 * through a NativeAdViewBinderBuilder that maps the default layout ids, banners are attached to a
 * group, and interstitials show as dialogs. The DU and Presage adapters need their own init before
 * they load, and one test swaps in the NoAdLibraries shadow to reach the missing-library path.
 */
package net.lorrivel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zero.flash6.AppTestBase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest extends AppTestBase {

    private Activity activity;
    private FrameLayout group;

    @Before
    public void screen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        group = new FrameLayout(activity);
        activity.setContentView(group);
        // ImageLoader is a process-wide singleton and must not be initialised twice, so init runs
        // only when it has not yet been done.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app()));
        }
    }

    static Map<String, Object> unit(String platform, String type, String adId, String options) throws Exception {
        Map<String, Object> params = new HashMap<>();
        // A null options string becomes a null JSONObject, not an empty one.
        AdUtils.putAdInfo(params, new AdInfo(platform, type, adId, options == null ? null : new JSONObject(options)));
        return params;
    }

    private static <T> Events<T> load(AdUnit<T> ad, Context context, Map<String, Object> params) {
        Events<T> events = new Events<>();
        ad.loadAd(context, params, events);
        ShadowLooper.idleMainLooper();
        return events;
    }

    private static NativeAdViewBinderBuilder layout(Context context) {
        return new NativeAdViewBinderBuilder(context).setLayoutId(Defaults.Layout.LAYOUT_ID)
                .setIconImageId(Defaults.Ids.ICON_IMAGE_ID).setTitleId(Defaults.Ids.TITLE_ID)
                .setTextId(Defaults.Ids.TEXT_ID).setCallToActionId(Defaults.Ids.CALL_TO_ACTION_ID)
                .setMainImageId(Defaults.Ids.MAIN_IMAGE_ID).setMediaContainerId(Defaults.Ids.MEDIA_CONTAINER_ID);
    }

    @Test
    public void facebookBannerLoadsShowsAndFails() throws Exception {
        FacebookBannerAdapter banner = new FacebookBannerAdapter();
        // Loading reports only request and loaded; the impression comes later, once the banner
        // view is attached.
        Events<BannerAd> events = load(banner, activity, unit("fb", "banner", "fb-1", "{\"size\":\"300x250\"}"));
        assertEquals(Arrays.asList("request", "loaded"), events.seen);
        BannerAd.attach(banner, group);
        assertEquals(group, banner.getView().getParent());
        assertEquals("the network counts the impression, once", Arrays.asList("request", "loaded", "impression"), events.seen);

        // An empty ad id fails with code 2. With the active network cleared, a valid id fails with
        // code 1 as the second event, after request.
        assertEquals("failed 2 param error", load(new FacebookBannerAdapter(), activity, unit("fb", "banner", "", null)).seen.get(0));
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("failed 1 Network Error", load(new FacebookBannerAdapter(), activity, unit("fb", "banner", "fb-1", null)).seen.get(1));
    }

    @Test
    public void facebookNativeFillsTheHolderAndTakesClicksOnAllowedAssets() throws Exception {
        FacebookNativeAdapter ad = new FacebookNativeAdapter();
        // The assets value, though padded with spaces and in another case, still lets the title
        // take clicks, and "Marquee" in mixed case still maps to TruncateAt.MARQUEE on the call to
        // action.
        Events<NativeAdBase> events = load(ad, activity, unit("fb", "native", "fb-2", "{\"assets\":\" Title \",\"ellipsize\":\"Marquee\"}"));
        assertEquals("loaded", events.seen.get(1));
        View root = ad.createView(activity, layout(activity), group);
        group.addView(root);
        // Idling after the view is added lets bind and impression arrive; both are checked below.
        ShadowLooper.idleMainLooper();
        assertEquals("Stand-in ad", ((TextView) root.findViewById(Defaults.Ids.TITLE_ID)).getText().toString());
        TextView callToAction = root.findViewById(Defaults.Ids.CALL_TO_ACTION_ID);
        assertEquals("Open", callToAction.getText().toString());
        assertEquals(TextUtils.TruncateAt.MARQUEE, callToAction.getEllipsize());
        assertTrue(events.seen.contains("bind"));
        assertTrue(events.seen.contains("impression"));
        // A click on the call to action is ignored because only the title is listed in assets,
        // while a click on the title reports clicked.
        root.findViewById(Defaults.Ids.CALL_TO_ACTION_ID).performClick();
        assertTrue("the call to action is not an allowed asset", !events.seen.contains("clicked"));
        root.findViewById(Defaults.Ids.TITLE_ID).performClick();
        assertTrue(events.seen.contains("clicked"));
    }

    @Test
    public void facebookInterstitialShowsAndDismisses() throws Exception {
        FacebookInterstitialAdapter ad = new FacebookInterstitialAdapter();
        Events<InterstitialBase> events = load(ad, activity, unit("fb", "interstitial", "fb-3", null));
        assertEquals("loaded", events.seen.get(1));
        ad.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        shown.dismiss();
        ShadowLooper.idleMainLooper();
        // For Facebook, shown comes before impression, and dismissing the dialog adds dismissed.
        assertEquals(Arrays.asList("request", "loaded", "shown", "impression", "dismissed"), events.seen);
    }

    @Test
    public void duNeedsItsInitAndANumericId() throws Exception {
        // Before AdInit.init, the DU adapter fails with code 4 "not inited"; after init, an id
        // that is not numeric fails with code 4 "id invalid".
        assertEquals("failed 4 not inited", load(new DuNativeAdapter(), activity, unit("du", "native", "7", null)).seen.get(0));
        SdkSettings settings = new SdkSettings();
        settings.readJson(new JSONObject("{\"appId\":\"du-app\"}"));
        AdInit.init(app(), settings);
        assertEquals("failed 4 id invalid", load(new DuInterstitialAdapter(), activity, unit("du", "interstitial", "seven", null)).seen.get(0));

        DuNativeAdapter ad = new DuNativeAdapter();
        assertEquals("loaded", load(ad, activity, unit("du", "native", "7", null)).seen.get(1));
        View root = ad.createView(activity, layout(activity), group);
        assertEquals("Stand-in DU ad", ((TextView) root.findViewById(Defaults.Ids.TITLE_ID)).getText().toString());
        assertEquals("A stand-in DU ad's description", ((TextView) root.findViewById(Defaults.Ids.TEXT_ID)).getText().toString());

        DuInterstitialAdapter interstitial = new DuInterstitialAdapter();
        Events<InterstitialBase> events = load(interstitial, activity, unit("du", "interstitial", "8", null));
        interstitial.show();
        ShadowLooper.idleMainLooper();
        // For DU the order differs from Facebook: impression is reported before shown.
        assertEquals(Arrays.asList("request", "loaded", "impression", "shown"), events.seen);
    }

    @Test
    public void presageNeedsItsInitThenShows() throws Exception {
        assertEquals("failed 4 not inited", load(new PresageAdapter(), activity, unit("presage", "interstitial", "", null)).seen.get(0));
        SdkSettings settings = new SdkSettings();
        settings.readJson(new JSONObject("{\"appId\":\"presage-app\"}"));
        PresageInitializer.init(app(), settings);
        // The initializer's work only finishes once the looper is idled, so that happens before
        // the adapter loads.
        ShadowLooper.idleMainLooper();
        PresageAdapter ad = new PresageAdapter();
        Events<InterstitialBase> events = load(ad, activity, unit("presage", "interstitial", "", null));
        assertEquals(Arrays.asList("request", "loaded"), events.seen);
        ad.show();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals("shown", events.seen.get(2));
    }

    @Test
    @Config(instrumentedPackages = "net.lorrivel.AdUtils", shadows = NoAdLibraries.class)
    public void missingLibrariesFailWithSix() throws Exception {
        assertEquals("failed 6 library not exist", load(new FacebookNativeAdapter(), activity, unit("fb", "native", "fb-2", null)).seen.get(0));
        assertEquals("failed 6 library not exist", load(new PresageAdapter(), activity, unit("presage", "interstitial", "", null)).seen.get(0));
    }
}
