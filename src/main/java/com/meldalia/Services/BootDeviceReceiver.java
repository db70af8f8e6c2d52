/*
 * Starts AmoldDisplayService when the device finishes booting. It uses a foreground-service start
 * on O and later and a plain start below that.
 */
package com.meldalia.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class BootDeviceReceiver extends BroadcastReceiver {
    private final String bootCompletedAction = "android.intent.action.BOOT_COMPLETED";
    private final String quickBootAction = "android.intent.action.QUICKBOOT_POWERON";
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;
        final String action = intent.getAction();
        // Only the standard boot-completed and quick-boot actions are handled, compared without
        // regard to case. Any other action does nothing.
        if (action.equalsIgnoreCase(bootCompletedAction) || action.equalsIgnoreCase(quickBootAction)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // From O a background start must be a foreground start. The service meets this by
                // calling startForeground in its onCreate.
                ContextCompat.startForegroundService(context.getApplicationContext(), new Intent(context.getApplicationContext(), AmoldDisplayService.class));
            } else {

                Intent intentService = new Intent(context.getApplicationContext(), AmoldDisplayService.class);
                context.getApplicationContext().startService(intentService);
            }
        }
    }
}
