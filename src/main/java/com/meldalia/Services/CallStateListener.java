/*
 * When the phone starts ringing, sends the local broadcast com.sample.action.close through the
 * service's context. Other call states only reach the superclass.
 */
package com.meldalia.Services;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

final class CallStateListener extends PhoneStateListener {
    private AmoldDisplayService service;

    CallStateListener(AmoldDisplayService service) {
        this.service = service;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            LocalBroadcastManager.getInstance(this.service).sendBroadcast(new Intent("com.sample.action.close"));
        }

        super.onCallStateChanged(state, incomingNumber);
    }
}
