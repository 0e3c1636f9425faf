package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import renz.javacodez.vpn.activities.ONESHIELDPLUSTimeManager;

/**
 * When the time screen's rewarded ad closes or fails to show, the used ad is dropped and the
 * cooldown starts; its end loads the next ad.
 */
public class RewardedAdCallback extends FullScreenContentCallback {
    /**
     * Seconds between two rewarded ads.
     */
    public static final int COOLDOWN_SECONDS = 60;
    public final ONESHIELDPLUSTimeManager activity;

    public RewardedAdCallback(final ONESHIELDPLUSTimeManager activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        dropAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        dropAd();
    }

    private void dropAd() {
        activity.rewardedAd = null;
        activity.adLoaded = false;
        activity.rewardTimer.start(COOLDOWN_SECONDS);
    }
}
