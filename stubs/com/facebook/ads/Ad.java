// Stand-in for Facebook Audience Network's Ad (not served here): what the network's ads are.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
