package com.meldalia.Services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.l;
import androidx.work.o;

public class WorkManagers extends Worker {

    private Context context;
    public WorkManagers(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.context = appContext;
    }
    @Override
    public l k() {

        // Uses the same start logic as BootDeviceReceiver: a foreground start from API 26, plain
        // startService before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            android.support.v4.a.a_2.a(context, new Intent(a(), AmoldDisplayService.class));
        } else {

            Intent intentService = new Intent(context, AmoldDisplayService.class);
            a().startService(intentService);
        }
        // Reports success whenever the start call returns without throwing.
        return new o();
    }
}
