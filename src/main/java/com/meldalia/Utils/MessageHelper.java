// Shows short messages to the user as toasts
package com.meldalia.Utils;

import android.content.Context;
import android.widget.Toast;

public final class MessageHelper {

    public static final MessageHelper INSTANCE = new MessageHelper();

    private MessageHelper() {
    }

    public final void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
