package renz.javacodez.vpn.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import unnamed.TimeStore;

/**
 * Counts the stored VPN time down once a second after each start request, whichever screen sends
 * it; binding alone counts nothing. Each tick reads the store, so time added meanwhile counts; at
 * zero the VPN session ends and the service stops.
 */
public class TimeManagerService extends Service {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TimeStore timeStore;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int left = Math.max(0, timeStore.getTime() - 1);
            timeStore.setTime(left);
            if (left > 0) {
                handler.postDelayed(this, 1000);
            } else {
                stopService(new Intent(TimeManagerService.this, RenzInjectorService.class));
                stopSelf();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        timeStore = TimeStore.getInstance(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start request restarts the count, so two requests never count twice.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
