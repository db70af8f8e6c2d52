/*
 * A WorkManager worker that starts AmoldDisplayService, as a foreground service on O and later,
 * and always reports success.
 */
package com.meldalia.Services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class WorkManagers extends Worker {

    private Context context;
    public WorkManagers(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.context = appContext;
    }
    @Override
    public Result doWork() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            ContextCompat.startForegroundService(context, new Intent(getApplicationContext(), AmoldDisplayService.class));
        } else {

            Intent intentService = new Intent(context, AmoldDisplayService.class);
            getApplicationContext().startService(intentService);
        }
        // A success result tells WorkManager not to retry this work.
        return Result.success();
    }
}
