/*
 * Wires the main screen's six buttons to one click handler, which either starts the VPN session
 * service or opens another screen. Connect starts RenzInjectorService, which opens its connection
 * only when it has none, so a second press while it runs opens no second one. The network picker
 * is started for a result tagged SELECT_NETWORK.
 */
package renz.javacodez.vpn.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dev.rlb.bestvpn.threenetvpn.R;

import renz.javacodez.vpn.service.RenzInjectorService;

/**
 * The main screen: one button each for the VPN session and the app's other screens.
 */
public class ONESHIELDPLUSMain extends BaseActivity implements View.OnClickListener {
    public static final int SELECT_NETWORK = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : new int[] {R.id.connect, R.id.select_network, R.id.time, R.id.server_stats, R.id.settings, R.id.disconnect}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.connect) {
            startService(new Intent(this, RenzInjectorService.class));
        } else if (id == R.id.select_network) {
            startActivityForResult(new Intent(this, SelectNetworkActivity.class), SELECT_NETWORK);
        } else if (id == R.id.time) {
            startActivity(new Intent(this, ONESHIELDPLUSTimeManager.class));
        } else if (id == R.id.server_stats) {
            startActivity(new Intent(this, ONESHIELDPLUSServerProgress.class));
        } else if (id == R.id.settings) {
            startActivity(new Intent(this, ONESHIELDPLUSPrefs.class));
        } else {
            startActivity(new Intent(this, ONESHIELDPLUSDisconnect.class));
        }
    }
}
