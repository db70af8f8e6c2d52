package com.meldalia.Services;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

final class CallStateListener extends PhoneStateListener {
    private AmoldDisplayService service;

    CallStateListener(AmoldDisplayService service) {
        this.service = service;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        // The close action is sent only when a call starts ringing. Other call states send
        // nothing.
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            android.support.v4.a.c_2.a(this.service).a(new Intent("com.sample.action.close"));
        }

        super.onCallStateChanged(state, incomingNumber);
    }
}
