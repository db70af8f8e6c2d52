// Stand-in for the ad SDK's MediaViewListener: the media events.
package com.facebook.ads;

public interface MediaViewListener {
    void onPause();

    void onVolumeChange(float volume);

    void onPlay();

    void onFullscreenBackground();

    void onFullscreenForeground();

    void onExitFullscreen();

    void onEnterFullscreen();

    void onComplete();
}
