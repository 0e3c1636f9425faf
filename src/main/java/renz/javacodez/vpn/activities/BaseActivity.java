package renz.javacodez.vpn.activities;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import dev.rlb.bestvpn.threenetvpn.R;

import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

import renz.javacodez.vpn.service.RenzInjectorService;
import renz.javacodez.vpn.service.TimeManagerService;

/**
 * Shared by the app's screens: the running VPN session, its end, the app's configuration and
 * messages to the user.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * The running session, set while RenzInjectorService runs.
     */
    public static RenzInjectorService injectorService;

    /**
     * Ends the VPN session: the injector and the time count stop.
     */
    public void disconnectVpn() {
        stopService(new Intent(this, RenzInjectorService.class));
        stopService(new Intent(this, TimeManagerService.class));
    }

    /**
     * The configuration shipped with the app in res/raw/config.json, read anew on each call.
     */
    public JSONObject getConfig() {
        try (Scanner scanner = new Scanner(getResources().openRawResource(R.raw.config), "UTF-8")) {
            return new JSONObject(scanner.useDelimiter("\\A").next());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
