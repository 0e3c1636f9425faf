package renz.javacodez.vpn.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import renz.javacodez.vpn.activities.BaseActivity;

/**
 * The VPN session. While it runs, isRunning is true and BaseActivity.injectorService points at it;
 * starting it opens its connection.
 */
public class RenzInjectorService extends Service {
    public static boolean isRunning;
    public static boolean isConnected;
    public Connection connection;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        BaseActivity.injectorService = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (connection == null) {
            connection = new Connection();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        end();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void end() {
        connection = null;
        isConnected = false;
        isRunning = false;
        if (BaseActivity.injectorService == this) {
            BaseActivity.injectorService = null;
        }
    }

    /**
     * Stand-in for the injector's tunnel, which would reach a remote server that isn't here: it
     * holds only the connected state.
     */
    public class Connection {
        public Connection() {
            isConnected = true;
        }

        /**
         * Closes the tunnel and stops the service.
         */
        public void stop() {
            end();
            stopSelf();
        }
    }
}
