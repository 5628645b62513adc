/*
 * Follows navigation in tests. open checks that the given screen started the expected activity and
 * builds that activity from the same intent, so its extras arrive. tap clicks a list row as a user
 * would.
 */
package braritix.com.networksecurity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;

/**
 * Moves through the app as Android does: starts the screen that the last one asked for.
 */
class Screens {

    static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void tap(ListView listView, int position) {
        // The row view is built fresh from the adapter, and the position doubles as the row id.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
    }
}
