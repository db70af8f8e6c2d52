// Stand-in for the ad SDK's Ad type (an obfuscated name): what native and interstitial ads are.
package android.support.design.widget;

public interface g {
}
