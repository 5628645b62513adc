/*
 * Lists one topic's MCQs as question and answer rows, all at once. It uses the same id range query
 * and row layout as the reader screen. The title comes from the "topic" extra, and Back returns to
 * SelectOptionActivity.
 */
package braritix.com.networksecurity;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists a topic's MCQs, from the id "start" to the id "end", each with its right answer.
 */
public class SolvedMCQsActivity extends Activity {

    ListView lv_mcqs;
    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcqs_list);

        Intent intent = getIntent();
        setTitle(intent.getStringExtra("topic"));

        dbManager = new DBManager(getApplicationContext());
        sqLiteDatabase = dbManager.getReadableDatabase();
        lv_mcqs = findViewById(R.id.lv_mcqs);
        // The cursor goes straight to the adapter and is not kept in a field; SELECT * carries the
        // _id column that the adapter needs.
        lv_mcqs.setAdapter(new SimpleCursorAdapter(this, R.layout.row_mcq,
                dbManager.getmcqs(sqLiteDatabase, intent.getStringExtra("start"), intent.getStringExtra("end")),
                new String[]{"question", "answer"}, new int[]{R.id.tv_question, R.id.tv_answer}, 0));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), SelectOptionActivity.class));
        finish();
    }
}
