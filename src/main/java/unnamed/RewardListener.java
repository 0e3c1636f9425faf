package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import renz.javacodez.vpn.activities.ONESHIELDPLUSTimeManager;

/**
 * Adds the earned reward to the stored VPN time and shows it on the time screen.
 */
public class RewardListener implements OnUserEarnedRewardListener {
    /**
     * Seconds one rewarded ad adds: the 3 hours that the ads screen offers for it.
     */
    public static final int REWARD_SECONDS = 3 * 60 * 60;
    public final ONESHIELDPLUSTimeManager activity;

    public RewardListener(final ONESHIELDPLUSTimeManager activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(final RewardItem rewardItem) {
        final TimeStorage timeStorage = activity.timeStorage;
        timeStorage.setTime(timeStorage.getRemainingTime() + REWARD_SECONDS);
        activity.timeLabel.setText(activity.formatTime(timeStorage.getRemainingTime()));
        activity.progressBar.setProgress(timeStorage.getRemainingTime());
    }
}
