package base;

import android.app.Application;

/**
 * Common base of the app's Application classes.
 */
public class BaseApplication extends Application {
}
