/*
 * Shows a preference screen inflated from R.xml.f through PreferenceActivity, with no other logic.
 */
package renz.javacodez.vpn.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import dev.rlb.bestvpn.threenetvpn.R;

public class ONESHIELDPLUSPrefs extends PreferenceActivity {
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.f);
    }
}
