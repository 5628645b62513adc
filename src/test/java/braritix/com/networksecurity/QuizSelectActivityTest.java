/*
 * Checks the quiz choice screen: Start must toast and start nothing until both spinners hold a
 * choice, then it opens QuizStartsActivity with the chosen values as string extras. The back
 * button, the home button and the Back key each open SelectOptionActivity.
 */
package braritix.com.networksecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizSelectActivityTest {

    @Test
    public void startasksforbothchoicesthenopensthequiz() {
        QuizSelectActivity activity = Robolectric.buildActivity(QuizSelectActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spinner);
        Spinner spiner_time = activity.findViewById(R.id.spiner_time);

        activity.findViewById(R.id.btn_startquiz).performClick();
        assertEquals("Please! Select No. of Questions", ShadowToast.getTextOfLatestToast());
        // Spinner reports a new selection to its listener through the main looper, so the looper
        // is idled before Start is tapped.
        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_startquiz).performClick();
        assertEquals("Please! Select Time", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        spiner_time.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_startquiz).performClick();
        // Count position 2 arrives as "15" and time position 3 as "20", the text the quiz screen
        // parses.
        QuizStartsActivity quiz = Screens.open(activity, QuizStartsActivity.class);
        assertEquals("15", quiz.getIntent().getStringExtra("No.ofQuestions"));
        assertEquals("20", quiz.getIntent().getStringExtra("time"));

        activity.findViewById(R.id.imgbtn_back).performClick();
        Screens.open(activity, SelectOptionActivity.class);
        // A fresh screen for each remaining exit path.
        activity = Robolectric.buildActivity(QuizSelectActivity.class).setup().get();
        activity.findViewById(R.id.Imbtn_home).performClick();
        Screens.open(activity, SelectOptionActivity.class);
        assertTrue(activity.isFinishing());
        activity = Robolectric.buildActivity(QuizSelectActivity.class).setup().get();
        activity.onBackPressed();
        Screens.open(activity, SelectOptionActivity.class);
        assertTrue(activity.isFinishing());
    }
}
