/*
 * Drives the MCQ screens through Robolectric as a user would, starting from the topic lists and
 * following each started intent with Screens.open, so the extras the lists put in are the ones the
 * screens read. Checks the reader's paging and coloring, and that a bookmark made in the reader
 * shows in the bookmark list opened from either topic list. Also checks the solved list's rows,
 * and that Back on each screen opens SelectOptionActivity and finishes the screen.
 */
package braritix.com.networksecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * DisplayData, SolvedMCQsActivity and BookmarkActivity, reached from the topic lists.
 */
@RunWith(RobolectricTestRunner.class)
public class McqScreensTest {

    @Test
    public void displaydatamovesthroughatopicandmarksthepicks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap((ListView) main.findViewById(R.id.lv_topics), 1);
        DisplayData activity = Screens.open(main, DisplayData.class);
        assertEquals("Cryptography Basics", activity.getTitle().toString());
        TextView tv_question = activity.findViewById(R.id.tv_question);
        assertEquals("In symmetric encryption, the sender and the receiver use", tv_question.getText().toString());

        // Previous on the first MCQ stays put. The range holds two MCQs in this data, so the
        // second Next also stays on the second.
        activity.findViewById(R.id.btn_previous).performClick();
        assertEquals("In symmetric encryption, the sender and the receiver use", tv_question.getText().toString());
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("Trying every possible key until one works is called", tv_question.getText().toString());
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("Trying every possible key until one works is called", tv_question.getText().toString());

        int right = activity.getResources().getColor(R.color.right);
        int wrong = activity.getResources().getColor(R.color.wrong);
        // Option 2 is the right answer of the second MCQ, so it turns right and option 1 keeps the
        // transparent background, whose color is 0.
        activity.findViewById(R.id.tv_option2).performClick();
        assertEquals(right, background(activity, R.id.tv_option2));
        assertEquals(0, background(activity, R.id.tv_option1));

        // Moving back repaints through showmcq, which clears every mark. Then a wrong tap on
        // option 3 marks it wrong and the right option 1 right, while option 2 stays clear.
        activity.findViewById(R.id.btn_previous).performClick();
        assertEquals(0, background(activity, R.id.tv_option1));
        activity.findViewById(R.id.tv_option3).performClick();
        assertEquals(wrong, background(activity, R.id.tv_option3));
        assertEquals(right, background(activity, R.id.tv_option1));
        assertEquals(0, background(activity, R.id.tv_option2));
    }

    private int background(Activity activity, int id) {
        // setBackgroundColor gives the view a ColorDrawable, so the cast holds for any view the
        // screens have painted.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void abookmarkedmcqislistedfrombothtopiclists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap((ListView) main.findViewById(R.id.lv_topics), 0);
        DisplayData display = Screens.open(main, DisplayData.class);
        // Moves to the second MCQ of the first topic, the one the lists below must show.
        display.findViewById(R.id.btn_next).performClick();
        display.findViewById(R.id.btn_bookmark).performClick();
        assertEquals("MCQ BookMarked", ShadowToast.getTextOfLatestToast());

        // Each topic list's bookmark button must open BookmarkActivity and finish itself, and both
        // must find the same single row.
        for (Class<? extends Activity> screen : new Class[]{MainActivity.class, TopicsListActivity.class}) {
            Activity list = Robolectric.buildActivity(screen).setup().get();
            list.findViewById(R.id.Imbtn_bookmark).performClick();
            BookmarkActivity bookmarks = Screens.open(list, BookmarkActivity.class);
            assertTrue(list.isFinishing());
            ListView lv_mcqs = bookmarks.findViewById(R.id.lv_mcqs);
            assertEquals(1, lv_mcqs.getAdapter().getCount());
            checkrow(lv_mcqs, 0, "Which attack is passive?", "Traffic analysis");
        }

        DBManager dbManager = new DBManager(RuntimeEnvironment.getApplication());
        // A fresh helper on the same file also counts one bookmarked row.
        assertEquals(1, dbManager.getbookmarkedmcqs(dbManager.getReadableDatabase()).getCount());
    }

    @Test
    public void solvedmcqslistsatopicwithitsanswers() {
        TopicsListActivity topics = Robolectric.buildActivity(TopicsListActivity.class).setup().get();
        Screens.tap((ListView) topics.findViewById(R.id.lv_topics), 0);
        SolvedMCQsActivity activity = Screens.open(topics, SolvedMCQsActivity.class);
        assertEquals("Introduction to Network Security", activity.getTitle().toString());
        ListView lv_mcqs = activity.findViewById(R.id.lv_mcqs);
        // The first topic holds two MCQs in this data, listed in _id order.
        assertEquals(2, lv_mcqs.getAdapter().getCount());
        checkrow(lv_mcqs, 0, "Which three goals make up the CIA triad?", "Confidentiality, integrity, availability");
        checkrow(lv_mcqs, 1, "Which attack is passive?", "Traffic analysis");
    }

    private void checkrow(ListView listView, int position, String question, String answer) {
        View row = listView.getAdapter().getView(position, null, listView);
        assertEquals(question, ((TextView) row.findViewById(R.id.tv_question)).getText().toString());
        assertEquals(answer, ((TextView) row.findViewById(R.id.tv_answer)).getText().toString());
    }

    @Test
    public void backopensselectoption() {
        // One intent carries the extras of all four screens. DisplayData and SolvedMCQsActivity
        // query with start and end, and QuizStartsActivity parses the count and time, which would
        // throw on a missing extra.
        Intent intent = new Intent().putExtra("topic", "Hash Functions").putExtra("start", "268").putExtra("end", "287")
                .putExtra("No.ofQuestions", "10").putExtra("time", "10");
        for (Class<? extends Activity> screen : new Class[]{DisplayData.class, SolvedMCQsActivity.class,
                BookmarkActivity.class, QuizStartsActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            activity.onBackPressed();
            Screens.open(activity, SelectOptionActivity.class);
            assertTrue(activity.isFinishing());
        }
    }
}
