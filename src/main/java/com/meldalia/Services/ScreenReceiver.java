/*
 * Handles screen on and off broadcasts for AmoldDisplayService. While the AmoldDisplay setting
 * contains 1, it schedules ShowAmoldRunnable 500 ms later. Otherwise it cancels work tagged
 * canceltag, unregisters itself and stops the service.
 */
package com.meldalia.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.work.WorkManager;

final class ScreenReceiver extends BroadcastReceiver {
    private AmoldDisplayService service;

    ScreenReceiver(AmoldDisplayService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("Constraints", "[onReceive]" + intent.getAction());
        // The test is contains, not equals, so a value such as 1 or 10 both enable the display.
        if (this.service.settings.getValue("AmoldDisplay").contains("1")) {
            // One Handler serves every broadcast, so unregister removes all pending posts.
            if (this.service.handler == null) {
                this.service.handler = new Handler();
            }
            // The handler is tied to the main thread, where runtime-registered receivers run, so
            // the launch happens there.
            this.service.handler.postDelayed(new ShowAmoldRunnable(this.service, context), 500);
            return;
        }

        WorkManager.getInstance().cancelAllWorkByTag("canceltag");
        this.service.unregisterOverlayReceiver();
        this.service.stopSelf();
    }
}
