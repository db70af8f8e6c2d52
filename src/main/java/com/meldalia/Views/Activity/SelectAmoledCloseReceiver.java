// Closes the Amold display screen on the local broadcast "com.sample.action.close"
package com.meldalia.Views.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SelectAmoledCloseReceiver extends BroadcastReceiver {
    private SelectAmoledPhoto photo;

    SelectAmoledCloseReceiver(SelectAmoledPhoto photo) {
        this.photo = photo;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        photo.finish();
    }
}
