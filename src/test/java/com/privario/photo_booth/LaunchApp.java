/*
 * Builds the launcher activity with setup() so it is created, resumed and laid out before anything
 * is measured, then prints and screenshots that first frame. The looper is drained only after the
 * PNG is written, so the picture shows the screen as first laid out, and the next-activity check
 * sees starts that posted messages make.
 */
package com.privario.photo_booth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric: mvn -q test -Dtest=LaunchApp (not part of the default test run).
 * Finds the MAIN/LAUNCHER activity of the manifest, starts it, runs the main looper, prints the view tree and the
 * activity it goes on to, and writes target/screenshots/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // launch is null when the manifest declares no launcher activity, and this line then
        // throws NullPointerException; asSubclass throws ClassCastException if the named class is
        // not an Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and makes the window visible, so the
        // decor view has a measured width and height when they are read below.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        System.out.println("Launched " + cls.getName() + " (app " + app.getClass().getName() + ")");
        View decor = activity.getWindow().getDecorView();
        print(decor.findViewById(android.R.id.content), "  ");
        // createBitmap throws IllegalArgumentException if the decor view was laid out with zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/launch.png");
        // mkdirs creates target/screenshots on the first run; its result is ignored, so an
        // existing directory is fine.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        // Runs the messages the activity posted that are due now; only after this can a
        // startActivity made from such a message show up below.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Prints "nothing yet" when nothing was started by the time the looper went idle.
        System.out.println("Goes on to: " + (next == null ? "nothing yet" : next.getComponent().getClassName()));
    }

    private static void print(View view, String indent) {
        // Views with no id print no #name; getResourceEntryName throws Resources.NotFoundException
        // for an id that is set but is not a resource, such as one from View.generateViewId.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        // Depth-first recursion adding two spaces per level, so each child prints indented under
        // its parent.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
