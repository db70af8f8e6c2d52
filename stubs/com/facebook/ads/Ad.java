// Stand-in for the ad SDK's Ad type: what native and interstitial ads are.
package com.facebook.ads;

public interface Ad {
}
