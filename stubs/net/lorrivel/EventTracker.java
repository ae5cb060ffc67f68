// Stand-in for a Google Analytics tracker (not served here): logs each hit it is sent.
package net.lorrivel;

import android.util.Log;

import java.util.Map;

public class EventTracker {

    public void send(Map<String, String> hit) {
        Log.i("GoogleTracker", "send " + hit);
    }
}
