package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The VPN time left, in seconds, kept in SharedPreferences. Screens write their own keys through
 * editor.
 */
public class TimeStore {
    public static final String TIME = "time";
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public TimeStore(final Context context) {
        this.preferences = context.getSharedPreferences(TIME, Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    public static TimeStore getInstance(final Context context) {
        return new TimeStore(context);
    }

    public int getTime() {
        return preferences.getInt(TIME, 0);
    }

    public void setTime(final int seconds) {
        editor.putInt(TIME, seconds).commit();
    }

    /**
     * The ads screen's countdown, as that screen writes it.
     */
    public int getAdTime() {
        return preferences.getInt(StringDecoder.decode(-101775093979814L), 0);
    }
}
