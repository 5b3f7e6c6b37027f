package app.m25buka.android.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class LoginService extends Service {
    public static final int stability = 8;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
