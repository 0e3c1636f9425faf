package renz.javacodez.v2ray;

import android.app.Application;

/**
 * The Application that the app's own Application class builds on.
 */
public class AngApplication extends Application {
}
