// Stand-in for support-v4's LocalBroadcastManager (obfuscated c_2): broadcasts within the process, delivered on the main thread.
package android.support.v4.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private static c_2 instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private final List<IntentFilter> filters = new ArrayList<>();

    private c_2(Context context) {
        this.context = context;
    }

    /** The one instance of the application. */
    public static synchronized c_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new c_2(app);
        return instance;
    }

    /** Registers a receiver for the broadcasts its filter matches. */
    public synchronized void a(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(receiver);
        filters.add(filter);
    }

    /** Unregisters a receiver from all its filters. */
    public synchronized void a(BroadcastReceiver receiver) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i) == receiver) {
                receivers.remove(i);
                filters.remove(i);
            }
        }
    }

    /** Sends a broadcast to the receivers whose filter matches it; false when none does. */
    public synchronized boolean a(final Intent intent) {
        final List<BroadcastReceiver> matched = new ArrayList<>();
        String type = intent.resolveTypeIfNeeded(context.getContentResolver());
        for (int i = 0; i < receivers.size(); i++) {
            if (filters.get(i).match(intent.getAction(), type, intent.getScheme(), intent.getData(), intent.getCategories(), "c_2") >= 0) {
                matched.add(receivers.get(i));
            }
        }
        if (matched.isEmpty()) return false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver receiver : matched) {
                    if (isRegistered(receiver)) receiver.onReceive(context, intent);
                }
            }
        });
        return true;
    }

    private synchronized boolean isRegistered(BroadcastReceiver receiver) {
        return receivers.contains(receiver);
    }
}
