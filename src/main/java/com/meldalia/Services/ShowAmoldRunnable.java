/*
 * Builds the intent that opens SelectAmoledPhoto in display mode at position 0, stores it on the
 * service, and starts it from the receiver's context.
 */
package com.meldalia.Services;

import android.content.Context;
import android.content.Intent;

import com.meldalia.Views.Activity.SelectAmoledPhoto;

final class ShowAmoldRunnable implements Runnable {
    private AmoldDisplayService service;
    private Context context;

    ShowAmoldRunnable(AmoldDisplayService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public final void run() {
        this.service.launchIntent = new Intent(this.context, SelectAmoledPhoto.class);
        this.service.launchIntent.putExtra("ShowAmoldScreen", true);
        this.service.launchIntent.putExtra("SelectedPosition", 0);
        this.service.launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is required because the context comes from a broadcast, not an activity.
        // EXCLUDE_FROM_RECENTS keeps the screen off the recents list.
        this.service.launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.service.launchIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        this.context.startActivity(this.service.launchIntent);
    }
}
