package unnamed;

/**
 * The countdown of CountdownTimer under the ads screen's names: a cancel reaches its listener as
 * onStop.
 */
public class SecondsTimer extends CountdownTimer {
    public interface Listener {
        void onTick(int left);

        void onFinish();

        void onStop();
    }

    public SecondsTimer(final Listener listener) {
        super(new CountdownTimer.Listener() {
            @Override
            public void onTick(int left) {
                listener.onTick(left);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }

            @Override
            public void onCancel() {
                listener.onStop();
            }
        });
    }
}
