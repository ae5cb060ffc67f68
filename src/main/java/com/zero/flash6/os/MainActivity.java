/*
 * The flashlight screen keeps the camera open for the activity's lifetime: it starts in onCreate
 * and stops in onDestroy. Level changes from the light view and taps on the power button both go
 * through CameraService. The power button keeps the camera and the view in step. A banner
 * placement loads into the ad_container group.
 */
package com.zero.flash6.os;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zero.flash6.R;
import com.zero.flash6.service.CameraService;
import com.zero.flash6.widget.LightView;

import net.lorrivel.AdManager;

/**
 * The flashlight screen: the light view sets the level, the power button switches the light, and
 * the banner placement shows below.
 */
public class MainActivity extends Activity {

    private LightView lightView;
    /**
     * Holds the screen's idea of whether the light is on. It starts false on every new instance
     * and changes only through the power button.
     */
    private boolean lightOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        CameraService.startCamera(this);
        lightView = (LightView) findViewById(R.id.light_view);
        lightView.setOnLightLevelChangeListener(new LightView.LevelListener() {
            @Override
            public void onLevelChanged(int level) {
                CameraService.setFlashLevel(MainActivity.this, level);
            }
        });
        findViewById(R.id.power).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips first, and then the same new value goes to both the camera and
                // the view, so the two cannot disagree. Example: false becomes true, and both are
                // told true.
                lightOn = !lightOn;
                CameraService.setFlashOn(MainActivity.this, lightOn);
                lightView.setLightOn(lightOn);
            }
        });
        // The request names the "banner" placement and the ad_container view group the ad is shown
        // in.
        AdManager.getInstance(this).loadAdAsync(this, new AdManager.AdRequest.AdRequestBuilder(this, "banner")
                .setGroup((ViewGroup) findViewById(R.id.ad_container)).build(), null);
    }

    @Override
    protected void onDestroy() {
        // The camera stops before the superclass teardown runs.
        CameraService.stopCamera(this);
        super.onDestroy();
    }
}
