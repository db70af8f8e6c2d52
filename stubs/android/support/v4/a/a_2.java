// Stand-in for support-v4's ContextCompat (obfuscated a_2): starts a foreground service, a plain service before API 26.
package android.support.v4.a;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class a_2 {

    public static void a(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
