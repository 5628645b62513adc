/*
 * Finds the launcher screen's class from the package's launch intent, builds it with that intent,
 * and prints each touchable Button of its content view as "[ text ]".
 */
package braritix.com.networksecurity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app as a phone's launcher does, with Robolectric as the host, and prints
 * the words of the buttons that its first screen shows. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // getTouchables also returns other touchable views, so only Buttons are printed.
        for (View view : activity.findViewById(android.R.id.content).getTouchables()) {
            if (view instanceof Button) {
                System.out.println("[ " + ((Button) view).getText() + " ]");
            }
        }
    }
}
