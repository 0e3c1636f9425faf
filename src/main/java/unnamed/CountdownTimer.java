package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts whole seconds down once a second on the main looper: onTick with the seconds left, down
 * to 0, then onFinish.
 */
public class CountdownTimer {
    public interface Listener {
        void onTick(int left);

        void onFinish();

        void onCancel();
    }

    public final Listener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int left;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left = Math.max(0, left - 1);
            listener.onTick(left);
            if (left > 0) {
                handler.postDelayed(this, 1000);
            } else {
                listener.onFinish();
            }
        }
    };

    public CountdownTimer(final Listener listener) {
        this.listener = listener;
    }

    /**
     * (Re)starts the count from the given seconds.
     */
    public void start(final int seconds) {
        handler.removeCallbacks(tick);
        left = seconds;
        handler.postDelayed(tick, 1000);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        listener.onCancel();
    }
}
