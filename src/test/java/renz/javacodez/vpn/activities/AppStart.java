/*
 * Runs the real launch path and checks nothing. It resolves the launcher intent from the package
 * manager and runs that activity through setup. It then lets 3 s of main-looper time pass, starts
 * whatever activity the splash launched, and prints that screen's text views to standard output in
 * view-tree order.
 */
package renz.javacodez.vpn.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here (README: the start command, not a test): the
 * Application from the manifest, then the launcher activity, whose splash runs into the main
 * screen; prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        // The same 3 s after which the application test finds the splash finishing and its next
        // activity queued.
        ONESHIELDPLUSApplicationTest.idle(3);
        Activity main = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("== " + main.getTitle() + " (" + main.getClass().getSimpleName() + ")");
        print(main.findViewById(android.R.id.content));
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name in the intent's component, so this works for whatever
        // activity the manifest or the splash names; Class.forName throws if no such class exists.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("started " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void print(View view) {
        // Only TextViews and their subclasses, such as buttons, are printed; other leaf views are
        // skipped, and groups are walked depth first in child order.
        if (view instanceof TextView) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
