/*
 * Runs the same checks on both topic lists, which differ only in the screen a topic opens. It
 * covers the 17 topics and their numbering, the search filter, the bookmark, share and home
 * buttons, Back, and the extras a tapped topic sends. With no active network a later topic is
 * refused with a toast, while the first two still open.
 */
package braritix.com.networksecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity and TopicsListActivity: the same topic list, opening DisplayData or
 * SolvedMCQsActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicListsTest {

    @Test
    public void mainactivitylistsfiltersandopensdisplaydata() {
        checktopiclist(MainActivity.class, DisplayData.class);
    }

    @Test
    public void topicslistactivitylistsfiltersandopenssolvedmcqs() {
        checktopiclist(TopicsListActivity.class, SolvedMCQsActivity.class);
    }

    private void checktopiclist(Class<? extends Activity> screen, Class<? extends Activity> opens) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ListView lv_topics = activity.findViewById(R.id.lv_topics);
        assertEquals(17, lv_topics.getAdapter().getCount());
        // Row 16 is the last topic, and its number shows one-based as "17".
        View row = lv_topics.getAdapter().getView(16, null, lv_topics);
        assertEquals("17", ((TextView) row.findViewById(R.id.tv_srno)).getText().toString());
        assertEquals("Wireless Network Security", ((TextView) row.findViewById(R.id.tv_topics)).getText().toString());

        EditText edt_search = activity.findViewById(R.id.edt_search);
        // The filter ignores case: lower-case "security" matches five titles, such as "Wireless
        // Network Security".
        edt_search.setText("security");
        assertEquals(5, lv_topics.getAdapter().getCount());
        edt_search.setText("zzz");
        // With no match, the list gets no adapter at all rather than an empty one.
        assertNull(lv_topics.getAdapter());
        edt_search.setText("");
        assertEquals(17, lv_topics.getAdapter().getCount());

        activity.findViewById(R.id.Imbtn_bookmark).performClick();
        // No row is bookmarked in a fresh database, so the button toasts and starts nothing.
        assertEquals("No BookMarked MCQs Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.Imbtn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Sharing goes through a chooser wrapping a plain-text send whose text holds the package
        // name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("braritix.com.networksecurity"));

        activity.findViewById(R.id.Imbtn_home).performClick();
        Screens.open(activity, SelectOptionActivity.class);
        assertTrue(activity.isFinishing());

        // Each exit finishes the screen, so a fresh one is built for the next case.
        activity = Robolectric.buildActivity(screen).setup().get();
        activity.onBackPressed();
        Screens.open(activity, SelectOptionActivity.class);
        assertTrue(activity.isFinishing());

        // Online, a later topic opens
        activity = Robolectric.buildActivity(screen).setup().get();
        Screens.tap((ListView) activity.findViewById(R.id.lv_topics), 16);
        Activity opened = Screens.open(activity, opens);
        assertEquals("Wireless Network Security", opened.getIntent().getStringExtra("topic"));
        // The last topic maps to ids 823 to 884, sent as strings for DBManager.getmcqs.
        assertEquals("823", opened.getIntent().getStringExtra("start"));
        assertEquals("884", opened.getIntent().getStringExtra("end"));
        assertTrue(activity.isFinishing());

        // Offline, a later topic shows the toast, and the first two still open
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(screen).setup().get();
        lv_topics = activity.findViewById(R.id.lv_topics);
        Screens.tap(lv_topics, 2);
        assertEquals("Please First Turn On Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused topic leaves the list open.
        assertFalse(activity.isFinishing());
        Screens.tap(lv_topics, 1);
        opened = Screens.open(activity, opens);
        assertEquals("Cryptography Basics", opened.getIntent().getStringExtra("topic"));
        // The second topic still opens offline, with its range 26 to 63.
        assertEquals("26", opened.getIntent().getStringExtra("start"));
        assertEquals("63", opened.getIntent().getStringExtra("end"));
    }
}
