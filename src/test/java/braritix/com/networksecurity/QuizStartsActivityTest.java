/*
 * Plays the timed quiz through QuizSelectActivity, answering by looking up each shown question's
 * answer in the database, so a tap can be chosen right or wrong on purpose. Checks the question
 * counter, that ten drawn questions are all different, and the score after a full run. Also checks
 * that when the timer ends the score shows and later taps are ignored.
 */
package braritix.com.networksecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizStartsActivityTest {

    @Test
    public void tenrightanswersscoretenandwrongpicksscoreless() {
        QuizStartsActivity activity = startquiz(1, 1);
        Set<String> questions = new HashSet<>();
        for (int i = 1; i <= 10; i++) {
            assertEquals("Question " + i + " of 10", text(activity, R.id.tv_count));
            questions.add(text(activity, R.id.tv_question));
            answer(activity, true);
        }
        // ORDER BY RANDOM() with LIMIT never repeats a row, so ten distinct question texts are
        // expected.
        assertEquals(10, questions.size());
        assertEquals("Score: 10 out of 10", text(activity, R.id.tv_score));

        activity = startquiz(1, 1);
        for (int i = 1; i <= 10; i++) {
            // The first three taps pick a wrong option, so 7 of 10 score.
            answer(activity, i > 3);
        }
        assertEquals("Score: 7 out of 10", text(activity, R.id.tv_score));
    }

    @Test
    public void thequizendswhenthetimerunsout() {
        QuizStartsActivity activity = startquiz(2, 1);
        answer(activity, true);
        answer(activity, false);
        // Past one minute the timer still runs, and no score is shown yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("08:58", text(activity, R.id.tv_time));
        assertEquals("", text(activity, R.id.tv_score));

        // Nine more minutes pass the end of the time, so onFinish shows the score for the one
        // right answer so far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertEquals("Score: 1 out of 15", text(activity, R.id.tv_score));
        // showscore removed the listeners, so this tap changes neither the counter nor the score.
        answer(activity, true);
        assertEquals("Question 3 of 15", text(activity, R.id.tv_count));
        assertEquals("Score: 1 out of 15", text(activity, R.id.tv_score));
    }

    /**
     * Starts the quiz from QuizSelectActivity, as a user does: spinner position 1 is "10", 2 is "15".
     */
    private QuizStartsActivity startquiz(int count, int time) {
        QuizSelectActivity select = Robolectric.buildActivity(QuizSelectActivity.class).setup().get();
        ((Spinner) select.findViewById(R.id.spinner)).setSelection(count);
        ((Spinner) select.findViewById(R.id.spiner_time)).setSelection(time);
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.btn_startquiz).performClick();
        return Screens.open(select, QuizStartsActivity.class);
    }

    private String text(QuizStartsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the right option, or a wrong one, of the question shown.
     */
    private void answer(QuizStartsActivity activity, boolean right) {
        DBManager dbManager = new DBManager(RuntimeEnvironment.getApplication());
        // Question text is taken as unique in this data, so the first row with it gives the
        // answer.
        Cursor cursor = dbManager.getReadableDatabase().rawQuery("SELECT answer FROM mcqs WHERE question = ?",
                new String[]{text(activity, R.id.tv_question)});
        assertTrue(cursor.moveToFirst());
        for (int id : new int[]{R.id.tv_option1, R.id.tv_option2, R.id.tv_option3, R.id.tv_option4}) {
            // Taps the first option whose match with the answer equals the wanted rightness; if no
            // option fits, nothing is tapped.
            if (text(activity, id).equals(cursor.getString(0)) == right) {
                activity.findViewById(id).performClick();
                return;
            }
        }
    }
}
