/*
 * Shows a splash layout for three seconds, then opens ONESHIELDPLUSMain after giving the app open
 * ad manager a chance to show an ad.
 */
package renz.javacodez.vpn.activities;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import dev.rlb.bestvpn.threenetvpn.R;

import androidx.appcompat.app.AppCompatActivity;

public class ONESHIELDPLUSSplash extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f0);

        // Runs 3000 ms in total with 1000 ms ticks; only onFinish does anything.
        new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                Application application = getApplication();
                // Any other Application type has no ad manager, so the main screen opens directly.
                if (!(application instanceof ONESHIELDPLUSApplication)) {
                    startActivity(new Intent(ONESHIELDPLUSSplash.this, ONESHIELDPLUSMain.class));
                    finish();
                    return;
                }
                // ONESHIELDPLUSMain opens only from onDismissed. If an ad is already showing,
                // showAdIfAvailable returns without calling it, and this screen stays open.
                ONESHIELDPLUSApplication myApplication = (ONESHIELDPLUSApplication) application;
                // Show the app open ad.
                myApplication.appOpenAdManager.showAdIfAvailable(
                        ONESHIELDPLUSSplash.this,
                        new ONESHIELDPLUSApplication.AdDismissListener() {
                            @Override
                            public void onDismissed() {
                                startActivity(new Intent(ONESHIELDPLUSSplash.this, ONESHIELDPLUSMain.class));
                                finish();
                            }
                        });

            }
        }.start();

    }
}
