/*
 * At process start, loads the ovpn3 native library and logs any crypto self-test output. It also
 * sets a per-process WebView data directory on API 28 and later, initializes Mobile Ads and
 * creates the app open ad manager. It registers itself for activity callbacks to remember the
 * latest started activity, and as a process lifecycle observer so each return to the foreground
 * tries to show an app open ad there. AppOpenAdManager caches one ad with its load time. Each
 * dismissal or failed show clears that cache and starts a new load.
 */
package renz.javacodez.vpn.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

import net.openvpn.ovpn3.ClientAPI_OpenVPNClientHelper;

import renz.javacodez.v2ray.AngApplication;
import renz.javacodez.v2ray.R;

public class ONESHIELDPLUSApplication extends AngApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set in onCreate and null before the Application has been created.
     */
    public static Context appContext;
    public AppOpenAdManager appOpenAdManager;
    /**
     * Null until the first activity starts; onMoveToForeground passes it to showAdIfAvailable as
     * it is.
     */
    public Activity currentActivity;

    /**
     * Lets a caller continue after an ad closes or fails to show, or right away when no fresh ad
     * is ready.
     */
    public interface AdDismissListener {
        void onDismissed();
    }


    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is on screen, activities that start are not recorded, so the activity that
        // showed the ad stays current.
        if (!appOpenAdManager.showingAd) {
            currentActivity = activity;
        }
    }


    /**
     * An inner class, so it can call the application's getString. Its two flags stop a second load
     * while one is pending and a second show while one is on screen.
     */
    public class AppOpenAdManager {

        public AppOpenAd appOpenAd = null;
        public boolean loadingAd = false;
        public boolean showingAd = false;
        /**
         * Epoch milliseconds of the last successful load; 0 until one succeeds.
         */
        public long loadedTime = 0;


        /**
         * An ad counts only if it is cached and was loaded less than 4*60*60*1000 = 14,400,000 ms
         * ago. An ad loaded at time t is expired at exactly t+14,400,000.
         */
        public final boolean isAdAvailable() {
            boolean wasLoadTimeLessThanNHoursAgo = (new Date().getTime() - loadedTime) < (4 * 60 * 60 * 1000);
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo;
        }


        public final void loadAd(Context context) {
            // Returns without a request while a load is pending or a fresh ad is cached; an
            // expired cached ad leads to a new load.
            if (loadingAd || isAdAvailable()) {
                return;
            }

            loadingAd = true;

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, getString(R.string.appopen_ad_id), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,

                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clearing loadingAd on failure lets the next loadAd or
                            // showAdIfAvailable call retry.
                            loadingAd = false;
                            Log.d(
                                    "AppOpenAdManager",
                                    "onAdFailedToLoad: " + loadAdError.getMessage());

                        }

                        @Override
                        public void onAdLoaded(AppOpenAd thisAd) {
                            appOpenAd = thisAd;
                            loadingAd = false;
                            // This timestamp starts the four-hour freshness window that
                            // isAdAvailable checks.
                            loadedTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }
                    });
        }


        /**
         * If an ad is already showing, this returns without calling listener, so a caller waiting
         * on onDismissed gets no callback in that case.
         */
        public final void showAdIfAvailable(
                final Activity activity,
                final AdDismissListener listener) {

            if (showingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }


            // With no fresh ad, the caller is released at once and a load is started for a later
            // call.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                listener.onDismissed();
                loadAd(activity);
                return;
            }
            Log.d("AppOpenAdManager", "Will show ad.");
            // The callback is attached before show so that dismissal and failure are both caught.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        /** Called when full screen content is dismissed. */
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Each show uses up the ad: the cache is cleared, the caller is
                            // notified, and then a new load begins.
                            appOpenAd = null;
                            showingAd = false;
                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                            listener.onDismissed();
                            loadAd(activity);
                        }

                        /** Called when fullscreen content failed to show. */
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                            showingAd = false;
                            Log.d(
                                    "AppOpenAdManager",
                                    "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            listener.onDismissed();
                            loadAd(activity);
                        }

                        /** Called when fullscreen content is shown. */
                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before show so that onActivityStarted and repeat calls already see the ad as on
            // screen.
            showingAd = true;
            appOpenAd.show(activity);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        System.loadLibrary("ovpn3");
        ClientAPI_OpenVPNClientHelper helper = new ClientAPI_OpenVPNClientHelper();
        String rc = helper.crypto_self_test();
        // A non-empty self-test result is logged; an empty one logs nothing.
        if (rc.length() > 0) {
            Log.d("OpenVPNService", String.format("SERV: crypto_self_test\n%s", rc));
        }
        this.registerActivityLifecycleCallbacks(this);
        // From API 28, WebView data may not be shared between processes, so a non-main process
        // gets its own directory suffix. The process name is found by matching this pid among the
        // running app processes.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = null;
            for (ActivityManager.RunningAppProcessInfo processInfo : ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    processName = processInfo.processName;
                    break;
                }
            }
            // The main process is named after the package and keeps the default directory.
            if (!getPackageName().equals(processName))
                WebView.setDataDirectorySuffix(processName);


        }
        // The completion callback ignores the initialization status.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // ON_START events reach onMoveToForeground through
        // ONESHIELDPLUSApplication_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Callbacks registered above dereference this field, so it is set before onCreate returns.
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * Runs when the app comes to the foreground. The empty listener means nothing follows the ad
     * here, unlike the splash screen's listener.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {

        appOpenAdManager.showAdIfAvailable(currentActivity, new AdDismissListener() {
            @Override
            public void onDismissed() {
            }
        });

    }


    /**
     * This and the remaining activity callbacks are empty; only onActivityStarted is used.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }


    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
