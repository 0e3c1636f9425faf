/*
 * Hosts a WebView that opens a fixed statistics page, with JavaScript, zoom and form saving
 * enabled, and shows load progress in a ProgressBar. The back key first steps back through the
 * WebView history and leaves the activity only when there is none. Each finished page's URL is
 * written to the default shared preferences under "url", so the latest one replaces earlier
 * values.
 */
package renz.javacodez.vpn.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import dev.rlb.bestvpn.threenetvpn.R;

import androidx.appcompat.app.AppCompatActivity;

public class ONESHIELDPLUSServerProgress extends AppCompatActivity
        implements View.OnClickListener {
    public WebView webView;
    public ProgressBar progressBar;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av);
        // One editor is kept for the activity's lifetime, and each apply in onPageFinished saves
        // its change in the background.
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        progressBar = findViewById(R.id.zz);
        webView = findViewById(R.id.a00);
        // The clients are set before loadUrl so the first page's progress and finish events are
        // caught.
        webView.setWebViewClient(new UrlTrackingWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setSaveEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setEnableSmoothTransition(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.enableSmoothTransition();
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webView.loadUrl("https://stats-portal.example/stats");
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is reset to 0 rather than shown full, so a finished page leaves it
            // empty; a value such as 40 is shown as 40.
            if (newProgress == 100) {
                progressBar.setProgress(0);
            } else {
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    public class UrlTrackingWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            prefsEditor.putString("url", url).apply();
            super.onPageFinished(view, url);
        }
    }

    /**
     * Empty; onCreate registers nothing with this listener.
     */
    @Override
    public void onClick(View v) {
    }
}
