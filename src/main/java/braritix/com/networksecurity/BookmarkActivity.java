/*
 * Shows every MCQ whose bookmark column is 1 as list rows of question and answer, read through one
 * cursor that stays open while the screen lives. onDestroy closes that cursor and then the helper,
 * and Back returns to SelectOptionActivity.
 */
package braritix.com.networksecurity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists the bookmarked MCQs, each with its right answer.
 */
public class BookmarkActivity extends Activity {

    ListView lv_mcqs;
    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcqs_list);

        dbManager = new DBManager(getApplicationContext());
        sqLiteDatabase = dbManager.getReadableDatabase();
        cursor = dbManager.getbookmarkedmcqs(sqLiteDatabase);
        lv_mcqs = findViewById(R.id.lv_mcqs);
        // SELECT * brings the _id column that a cursor adapter needs, and flags 0 means the list
        // is not refreshed if the table changes while it shows.
        lv_mcqs.setAdapter(new SimpleCursorAdapter(this, R.layout.row_mcq, cursor,
                new String[]{"question", "answer"}, new int[]{R.id.tv_question, R.id.tv_answer}, 0));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), SelectOptionActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        cursor.close();
        dbManager.close();
        super.onDestroy();
    }
}
