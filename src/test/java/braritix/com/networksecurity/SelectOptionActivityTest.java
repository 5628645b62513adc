/*
 * Checks that the package's launch intent names SelectOptionActivity, and that each of its three
 * buttons opens its screen and finishes the home screen.
 */
package braritix.com.networksecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectOptionActivityTest {

    @Test
    public void launcherisselectoptionanditsbuttonsopenthethreescreens() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SelectOptionActivity.class.getName(), launch.getComponent().getClassName());

        int[] buttons = {R.id.btn_mcqs, R.id.btn_solvedmcqs, R.id.btn_quiz};
        Class<?>[] screens = {MainActivity.class, TopicsListActivity.class, QuizSelectActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // A new home screen is built for each button, since every press finishes the one it
            // was made on. The launch intent is passed as a launcher would pass it.
            SelectOptionActivity activity = Robolectric.buildActivity(SelectOptionActivity.class, launch).setup().get();
            activity.findViewById(buttons[i]).performClick();
            Screens.open(activity, screens[i].asSubclass(Activity.class));
            assertTrue(activity.isFinishing());
        }
    }
}
