/*
 * Runs in the background while it listens for screen-on and screen-off broadcasts and for
 * call-state changes. On O and later it goes foreground in onCreate, with a notification on its
 * own channel. Each start command registers ScreenReceiver, which uses the shared handler to open
 * the photo activity after a delay, and installs CallStateListener once. onDestroy reverses this:
 * it drops pending posts, unregisters the receiver, stops call-state listening and leaves the
 * foreground.
 */
package com.meldalia.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.meldalia.R;
import com.meldalia.Utils.AppPreferences;

public class AmoldDisplayService extends Service {

    /**
     * ScreenReceiver reads settings and handler from this service. It is registered only after
     * onStartCommand assigns settings, so settings is set before any broadcast arrives.
     */
    private BroadcastReceiver screenReceiver = new ScreenReceiver( this);
    AppPreferences settings;

    private String channelId = "com.alwaysondisplay";
    private String channelName = "Channel One";

    Intent launchIntent;
    /**
     * ScreenReceiver creates this lazily on the first broadcast, so it can be null here.
     */
    Handler handler;

    private PhoneStateListener phoneListener;
    private Notification notification;

    /**
     * The broad catch also covers unregisterReceiver throwing for a receiver that is not
     * registered, so a second call from onDestroy after ScreenReceiver already unregistered only
     * logs.
     */
    final void unregisterOverlayReceiver() {
        try {
            if (screenReceiver != null) {
                if (handler != null) {
                    // A null token removes every pending callback, so no queued ShowAmoldRunnable
                    // fires after unregistering.
                    handler.removeCallbacksAndMessages(null);
                }
                unregisterReceiver(screenReceiver);
            }
        } catch (Exception e) {
            Log.i("Constraints", "unregisterOverlayReceiver: error" + e.toString());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind; the service runs only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Intent notificationIntent = new Intent(this, AmoldDisplayService.class);
            int flag = 0;
            // Tapping the notification sends another start command to this same service.
            PendingIntent pendingIntent = PendingIntent.getService(this, 0, notificationIntent, flag);

            notification = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.baseline_notifications_none_24)
                    .setContentTitle("Photo Lab Amold Display")
                    .setContentText("Photo Lab Amold Display")
                    .setContentIntent(pendingIntent)
                    .build();

            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription("Photo Lab Amold Display");
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel must exist before startForeground posts a notification that names it.
            mNotificationManager.createNotificationChannel(mChannel);
            // A service started with startForegroundService must call startForeground soon after;
            // BootDeviceReceiver and WorkManagers depend on this call.
            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        unregisterOverlayReceiver();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // LISTEN_NONE stops call-state callbacks for the listener installed in onStartCommand.
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // This runs on every start command, not only the first, so settings are rebuilt each time;
        // the call-state listener is made once, so onDestroy removes the only one registered.
        settings = new AppPreferences(getApplicationContext());
        if (phoneListener == null) {
            phoneListener = new CallStateListener(AmoldDisplayService.this);
        }
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on and off broadcasts are delivered only to receivers registered at runtime, so
        // this cannot be declared statically. The same receiver object is registered on every
        // start command.
        registerReceiver(screenReceiver, intentFilter);
        return super.onStartCommand(intent, flags, startId);
    }
}
