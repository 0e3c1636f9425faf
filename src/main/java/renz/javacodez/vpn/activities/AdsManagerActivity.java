/*
 * Shows the user's stored VPN connection time and offers two ad rows. It preloads one rewarded ad
 * and one rewarded interstitial ad, and their load results drive the shared adapter's loading
 * flags and button text. onCreate must run first, because it builds the list, the adapter and both
 * SecondsTimer instances that onResume and startVpnTimer use. On each resume, the labels are
 * refreshed from TimeStore and the ad counter restarts if saved ad time remains. When a VPN is
 * seen as up, the connection timer and TimeManagerService are started.
 */
package renz.javacodez.vpn.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.ArrayList;

import renz.javacodez.v2ray.R;
import renz.javacodez.vpn.service.RenzInjectorService;
import renz.javacodez.vpn.service.TimeManagerService;

import unnamed.AdsAdapter;
import unnamed.SecondsTimer;
import unnamed.StringDecoder;
import unnamed.TimeStore;

public class AdsManagerActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public TextView timeText;
    public TextView hoursText;
    /**
     * Counts down from the stored connection time; its listener writes the formatted remainder to
     * timeText and disconnects on finish.
     */
    public SecondsTimer connectedTimer;
    public SecondsTimer adTimeCounter;
    public RewardedAd rewardedAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public TimeStore timeStore;
    public RecyclerView recyclerView;
    /**
     * This list is handed to AdsAdapter in onCreate and rows are appended to it afterwards, so
     * notifyDataSetChanged is needed for them to appear.
     */
    public ArrayList<AdsAdapter.Item> items;
    public AdsAdapter adapter;

    /**
     * The rewarded row is marked as loading before the cache check. If rewardedAd is already set,
     * no request is made and that flag is not cleared by this call, since neither callback runs.
     */
    public final void loadRewardedAd() {
        adapter.setRewardedLoading(true);
        if (rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, getString(R.string.rewarded_ad_id), adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            adapter.setRewardedLoading(false);
                            // buttonText is a single field on the adapter that both load methods
                            // write, so the last callback to finish sets it.
                            adapter.buttonText = "Ads failed to load";
                            adapter.notifyDataSetChanged();
                            Log.d("AdsManagerActivty", loadAdError.getMessage());
                            rewardedAd = rewardedAd;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            adapter.setRewardedLoading(false);
                            adapter.buttonText = "Watch Ad";
                            adapter.notifyDataSetChanged();
                            // Caching the ad here is what makes later loadRewardedAd calls skip
                            // the request.
                            rewardedAd = ad;
                            Log.d("AdsManagerActivty", "onAdLoaded");
                        }
                    });
        }
    }


    /**
     * Follows the same pattern as loadRewardedAd but uses the interstitial loading flag. On
     * failure the cache is reset to null, so a later call requests again.
     */
    public final void loadRewardedInterstitialAd() {

        adapter.setInterstitialLoading(true);
        if (rewardedInterstitialAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(this, getString(dev.rlb.bestvpn.threenetvpn.R.string.my), adRequest,
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d("AdsManagerActivty", "onAdFailedToLoad: " + loadAdError.getMessage());
                            adapter.setInterstitialLoading(false);
                            adapter.buttonText = "Ads failed to load";
                            adapter.notifyDataSetChanged();
                            rewardedInterstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            Log.d("AdsManagerActivty", "onAdLoaded");
                            adapter.setInterstitialLoading(false);
                            adapter.buttonText = "Watch Ad";
                            adapter.notifyDataSetChanged();
                            rewardedInterstitialAd = ad;
                        }
                    });
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(dev.rlb.bestvpn.threenetvpn.R.layout.al);
        getSupportActionBar().setElevation(0.0F);
        // TimeStore is fetched before the timers are built because their listeners and onResume
        // read or write it.
        timeStore = TimeStore.getInstance(this);
        hoursText = findViewById(dev.rlb.bestvpn.threenetvpn.R.id.y6);
        timeText = findViewById(dev.rlb.bestvpn.threenetvpn.R.id.y5);
        recyclerView = findViewById(dev.rlb.bestvpn.threenetvpn.R.id.c4);
        items = new ArrayList<>();
        // The final false keeps the normal item order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This lets RecyclerView avoid re-measuring itself each time the adapter reports item
        // changes.
        recyclerView.setHasFixedSize(true);
        adapter = new AdsAdapter(items);
        recyclerView.setAdapter(adapter);
        // This anonymous listener overrides no methods.
        adapter.listener = new AdsAdapter.Listener() {
        };
        // Rows are appended in display order: index 0 is the three-hour row and index 1 is the
        // two-hour row.
        items.add(new AdsAdapter.Item("Ad", "Watch this ad to get a guaranteed 3 hours of VPN connection time."));

        items.add(new AdsAdapter.Item("Ad", "Watch this ad to get a guaranteed 2 hours of VPN connection time."));
        adapter.notifyDataSetChanged();

        // Both loads run after the adapter exists, because they immediately set its loading flags.
        loadRewardedAd();
        loadRewardedInterstitialAd();
        // onTick receives remaining seconds, so 3725 renders as 01h:02m:05s. onFinish ends the
        // connection through the inherited disconnectVpn.
        connectedTimer = new SecondsTimer(new SecondsTimer.Listener() {
            @Override
            public void onTick(int remainTime) {
                timeText.setText(formatTime(remainTime));
            }

            @Override
            public void onFinish() {
                disconnectVpn();
            }

            @Override
            public void onStop() {
            }
        });

        // Each tick stores the remaining value through TimeStore's editor under the key returned
        // by StringDecoder.decode. commit writes synchronously, so the saved value follows the
        // counter second by second.
        adTimeCounter = new SecondsTimer(new SecondsTimer.Listener() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(int remainAdTime) {
                timeStore.editor.putInt(StringDecoder.decode(-101775093979814L), remainAdTime).commit();
            }

            @Override
            public void onStop() {
            }
        });

    }



    @Override
    public void onResume() {
        // Both labels are set from the stored total before any timer starts, so they are correct
        // even when no VPN is up.
        timeText.setText(formatTime(timeStore.getTime()));
        // Shows whole hours only: 7200 seconds shows 02h, and 7199 shows 01h.
        hoursText.setText(String.format("%02dh", timeStore.getTime() / 60 / 60));
        // The ad counter restarts only for a positive saved value; zero or below leaves it idle.
        if (timeStore.getAdTime() > 0) {
            adTimeCounter.start(timeStore.getAdTime());
        }
        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        // Starts the timer when the system reports a VPN network or the injector service flags
        // itself connected. Without a VPN network the info is null.
        if ((networkInfo != null && networkInfo.isConnectedOrConnecting()) || RenzInjectorService.isConnected) {
            startVpnTimer();
        }
        super.onResume();
    }


    /**
     * Adds the given seconds to the stored total, refreshes timeText and returns true. It returns
     * false and changes nothing when the stored total, in whole hours, is above 604800. The check
     * uses the total before adding, and hoursText is not refreshed here.
     */
    public boolean addTime(int seconds) {
        int totalHours = (timeStore.getTime() / 60) / 60;
        if (totalHours > 604800) {
            return false;
        } else {
            timeStore.setTime(timeStore.getTime() + seconds);
            timeText.setText(formatTime(timeStore.getTime()));
            return true;
        }
    }


    /**
     * Integer division splits the count, and hours do not wrap: 90061 gives 25h:01m:01s. Because
     * %02d only pads, 360000 gives 100h:00m:00s.
     */
    public final String formatTime(int seconds) {
        int hours = seconds / 60 / 60;
        int minutes = (seconds / 60) % 60;
        seconds = seconds % 60;
        return String.format("%02dh:%02dm:%02ds", hours, minutes, seconds);
    }



    /**
     * Starts connectedTimer from the current stored total and sends START_TIME to
     * TimeManagerService. onResume calls this on every resume where a VPN is up.
     */
    public final void startVpnTimer() {

        connectedTimer.start(timeStore.getTime());
        Intent intent = new Intent(this, TimeManagerService.class);
        intent.setAction("START_TIME");
        startService(intent);
    }
}
