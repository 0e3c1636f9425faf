/*
 * Stops the injector connection when one exists, then disconnects the VPN and finishes without
 * showing any layout.
 */
package renz.javacodez.vpn.activities;

import android.os.Bundle;
import android.util.Log;

import renz.javacodez.vpn.service.RenzInjectorService;

public class ONESHIELDPLUSDisconnect extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("OpenVPNDisconnect", "disconnect");
        // The static service reference and its connection may each be null, and both are checked
        // before stop.
        RenzInjectorService injector = BaseActivity.injectorService;
        if (injector != null) {
            RenzInjectorService.Connection service = injector.connection;
            if (service != null) {
                service.stop();
            }
        }
        disconnectVpn();
        finish();
    }
}
