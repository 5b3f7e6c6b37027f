/*
 * Started service that, while it lives, keeps a Pusher connection open and binds one event on one
 * channel to a PusherEventLogger. The key, host, port, channel and event name all come from
 * resources.
 */
package app.m25buka.android.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.events.PusherEventLogger;
import app.m25buka.android.R;

import com.pusher.client.*;

/** Logs the events of the app's Pusher channel. */
public final class LoginService extends Service {
    private Pusher pusher;

    @Override
    public void onCreate() {
        super.onCreate();
        pusher = new Pusher(getString(R.string.pusher_key), new PusherOptions().setHost(getString(R.string.pusher_host))
                .setWsPort(getResources().getInteger(R.integer.pusher_port)).setUseTLS(false));
        pusher.connect();
        pusher.subscribe(getString(R.string.pusher_channel)).bind(getString(R.string.pusher_event), new PusherEventLogger(0));
    }

    @Override
    public void onDestroy() {
        pusher.disconnect();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service can be started but not bound.
        return null;
    }
}
