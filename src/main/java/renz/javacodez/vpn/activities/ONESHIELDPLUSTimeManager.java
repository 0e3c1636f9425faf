/*
 * Shows the stored remaining usage time as a clock text and a progress bar, and lets the user
 * watch rewarded ads through one button. onCreate wires the views and two countdowns. The usage
 * countdown updates the display and calls disconnectVpn when it ends. The cooldown countdown keeps
 * the button disabled and saves its remaining seconds on each tick. onResume refreshes the display
 * from TimeStorage, requests an ad if none has loaded, resumes a pending cooldown and, when a VPN
 * network is up or RenzInjectorService is running, starts the usage countdown and
 * TimeManagerService.
 */
package renz.javacodez.vpn.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import renz.javacodez.v2ray.R;
import renz.javacodez.vpn.service.RenzInjectorService;
import renz.javacodez.vpn.service.TimeManagerService;

import unnamed.CountdownTimer;
import unnamed.RewardListener;
import unnamed.RewardedAdCallback;
import unnamed.StringDecoder;
import unnamed.TimeStorage;

public class ONESHIELDPLUSTimeManager extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public TimeStorage timeStorage;
    public TextView timeLabel;
    public ProgressBar progressBar;
    public Button actionButton;

    public RewardedAd rewardedAd;
    public SpinKitView spinner;

    /**
     * Passing true disables the button and shows the spinner, and false does the reverse.
     * INVISIBLE keeps the spinner's layout space, so the button does not shift when it hides.
     */
    public static void setButtonState(ONESHIELDPLUSTimeManager activity, boolean loading)  {
        activity.actionButton.setEnabled(!loading);
        activity.spinner.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    public CountdownTimer usageTimer;
    public CountdownTimer rewardTimer;

    /**
     * Both callbacks do nothing; the connection is only what bindService in onCreate and
     * unbindService in onDestroy need.
     */
    public ServiceConnection timeServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Set true only when an ad arrives and false when a load fails. onResume and the cooldown's
     * finish read it to decide whether to request another ad.
     */
    public boolean adLoaded = false;

    /**
     * Puts the button in its loading state first, so it cannot be pressed during the request. A
     * request is made only when no ad object is held. Either callback ends the loading state and
     * sets the button text, and success keeps the ad for the button's click handler.
     */
    public final void loadRewardedAd()  {
        actionButton.setEnabled(false);
        spinner.setVisibility(View.VISIBLE);
        actionButton.setText(StringDecoder.decode(-36624735066790L));
        if(rewardedAd == null) {
            AdRequest request = new AdRequest.Builder().build();
            RewardedAd.load(this, getString(R.string.rewarded_ad_id), request, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adLoaded = false;
                    Log.d("ONESHIELDPLUSTimeManager", loadAdError.getMessage());
                    setButtonState(ONESHIELDPLUSTimeManager.this, false);
                    actionButton.setText(StringDecoder.decode(-35353424747174L));
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    actionButton.setText(StringDecoder.decode(-35435029125798L));
                    adLoaded = true;
                    setButtonState(ONESHIELDPLUSTimeManager.this, false);
                    rewardedAd = ad;
                    Log.d("ONESHIELDPLUSTimeManager", StringDecoder.decode(-35477978798758L));
                }
            });
        }
    }

    /**
     * Asks ConnectivityManager about the VPN network type only, so Wi-Fi or mobile data alone
     * gives false; a VPN that is still connecting already counts.
     */
    public final boolean isNetworkConnected() {
        String serviceName = StringDecoder.decode(-36873843169958L);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(serviceName);
        android.net.NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Splits a second count into hours, minutes and seconds, passed to the format in that order.
     * For 3725: 3725 % 60 = 5 seconds, 3725 / 60 = 62 and 62 % 60 = 2 minutes, 62 / 60 = 1 hour.
     * Hours are not wrapped, so 90000 seconds gives 25 hours.
     */
    public final String formatTime(int seconds)  {
        int realSeconds = seconds % 60;
        int realMinutes = (seconds / 60) % 60;
        int realHours = (seconds / 60) / 60;
        String formatStr = StringDecoder.decode(-36783648856742L);
        return String.format(formatStr, realHours, realMinutes, realSeconds);
    }

    /**
     * The countdown starts from the stored remaining time at the moment of the call, before the
     * service is started with its action.
     */
    public final void startTimeService()  {
        usageTimer.start(timeStorage.getRemainingTime());
        Intent intent = new Intent(this, TimeManagerService.class)
                .setAction(StringDecoder.decode(-36689159576230L));

        startService(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(dev.rlb.bestvpn.threenetvpn.R.layout.fh);

        timeStorage = TimeStorage.getInstance(this);

        timeLabel = findViewById(dev.rlb.bestvpn.threenetvpn.R.id.y4);
        progressBar = findViewById(dev.rlb.bestvpn.threenetvpn.R.id.y7);
        actionButton = findViewById(dev.rlb.bestvpn.threenetvpn.R.id.di);
        spinner = findViewById(dev.rlb.bestvpn.threenetvpn.R.id.c1);

        // One day in seconds; the bar clamps any larger stored time to full.
        progressBar.setMax(86400);

        spinner.setColor(Color.WHITE);
        spinner.setIndeterminate(true);

        MobileAds.initialize(ONESHIELDPLUSTimeManager.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        timeLabel.setText(formatTime(timeStorage.getRemainingTime()));
        progressBar.setProgress(timeStorage.getRemainingTime());

        // Each tick moves the bar and label to the seconds left, and reaching zero disconnects the
        // VPN. startTimeService restarts this same instance on later resumes.
        usageTimer = new CountdownTimer(new CountdownTimer.Listener() {
            @Override
            public void onFinish()  {
                disconnectVpn();
            }

            @Override
            public void onTick(int leftTime)  {
                progressBar.setProgress(leftTime);
                timeLabel.setText(formatTime(leftTime));
            }

            @Override
            public void onCancel()  {
            }
        });

        // Drives the wait between ads. While it runs the button stays disabled. When it ends, the
        // button is re-enabled if an ad is ready; otherwise a new ad is requested, and the load
        // callback re-enables the button.
        rewardTimer = new CountdownTimer(new CountdownTimer.Listener() {
            @Override
            public void onFinish() {
                if (adLoaded) {
                    actionButton.setEnabled(true);
                    String buttonText = StringDecoder.decode(-35310475074214L);
                    actionButton.setText(buttonText);
                } else {
                    loadRewardedAd();
                }
            }

            @Override
            public void onTick(int leftTime) {
                actionButton.setEnabled(false);
                String buttonPrefix = StringDecoder.decode(-35237460630182L);
                // Only the seconds within the current minute are formatted, so 75 seconds left
                // shows as 15.
                actionButton.setText(buttonPrefix + String.format(StringDecoder.decode(-36848073366182L), leftTime % 60));

                // commit writes synchronously on every tick, so the saved cooldown is at most one
                // tick behind if the screen closes.
                timeStorage.editor.putInt(StringDecoder.decode(-101603295287974L), leftTime).commit();
            }

            @Override
            public void onCancel() {
            }
                });

        findViewById(dev.rlb.bestvpn.threenetvpn.R.id.hz)
                .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getApplicationContext(), AdsManagerActivity.class));
                        }
                });

        // With no ad held, a click starts a load. Otherwise the full-screen callback is attached
        // before show, so the ad's full-screen events reach RewardedAdCallback, and the earned
        // reward goes to RewardListener.
        actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(rewardedAd == null) {
                                loadRewardedAd();
                            } else {
                                rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(ONESHIELDPLUSTimeManager.this));

                                rewardedAd.show(ONESHIELDPLUSTimeManager.this, new RewardListener(ONESHIELDPLUSTimeManager.this));
                            }
                        }
                });

        bindService(new Intent(this, TimeManagerService.class), timeServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy()  {
        // This must pair with the bindService call in onCreate. Both timers are cancelled so their
        // ticks stop updating this screen; onResume restarts the cooldown from its stored value.
        unbindService(timeServiceConnection);
        usageTimer.cancel();
        rewardTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume()  {
        // The ad request comes before the display refresh; loadRewardedAd makes no network call if
        // an ad object is already held.
        if(!adLoaded) {
            loadRewardedAd();
        }
        timeLabel.setText(formatTime(timeStorage.getRemainingTime()));
        progressBar.setProgress(timeStorage.getRemainingTime());
        // A cooldown of zero or less is left alone, so the button keeps whatever state the ad
        // callbacks gave it.
        if(timeStorage.getRewardCooldown() > 0) rewardTimer.start(timeStorage.getRewardCooldown());
        // The usage countdown runs only while a VPN network is up or the injector service reports
        // it is running; otherwise the display stays at the stored value.
        if(isNetworkConnected() || RenzInjectorService.isRunning) startTimeService();
        super.onResume();
    }
}
