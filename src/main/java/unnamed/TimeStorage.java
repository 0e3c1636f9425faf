package unnamed;

import android.content.Context;

/**
 * The same store as TimeStore, under the time screen's names.
 */
public class TimeStorage extends TimeStore {
    public TimeStorage(final Context context) {
        super(context);
    }

    public static TimeStorage getInstance(final Context context) {
        return new TimeStorage(context);
    }

    public int getRemainingTime() {
        return getTime();
    }

    /**
     * The cooldown before the next rewarded ad, as the time screen writes it.
     */
    public int getRewardCooldown() {
        return preferences.getInt(StringDecoder.decode(-101603295287974L), 0);
    }
}
