/*
 * Pages through the MCQs of one id range with a cursor that moves one row per Next or Previous tap
 * and stays on the first or last row at the ends. Each move goes through showmcq, which refills
 * the question and four option views and clears their colors. Option taps compare the tapped text
 * with the row's answer text, and the bookmark button writes the current row's _id through the
 * same helper.
 */
package braritix.com.networksecurity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Reads a topic's MCQs one at a time, from the id "start" to the id "end". A tapped option is
 * marked right or wrong, and the right one is marked too.
 */
public class DisplayData extends Activity {

    TextView tv_question;
    TextView[] tv_options;
    Button btn_previous, btn_next, btn_bookmark;

    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_data);

        Intent intent = getIntent();
        setTitle(intent.getStringExtra("topic"));

        tv_question = findViewById(R.id.tv_question);
        tv_options = new TextView[]{findViewById(R.id.tv_option1), findViewById(R.id.tv_option2),
                findViewById(R.id.tv_option3), findViewById(R.id.tv_option4)};
        btn_previous = findViewById(R.id.btn_previous);
        btn_next = findViewById(R.id.btn_next);
        btn_bookmark = findViewById(R.id.btn_bookmark);

        dbManager = new DBManager(getApplicationContext());
        sqLiteDatabase = dbManager.getReadableDatabase();
        // The range comes as two string extras, for example "26" and "63", which the query takes
        // as an inclusive range in _id order.
        cursor = dbManager.getmcqs(sqLiteDatabase, intent.getStringExtra("start"), intent.getStringExtra("end"));
        cursor.moveToFirst();
        showmcq(cursor, tv_question, tv_options);

        for (TextView tv_option : tv_options) {
            tv_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The answer column holds the text of the right option, not its number, so
                    // matching is by text.
                    String answer = cursor.getString(cursor.getColumnIndex("answer"));
                    if (!((TextView) view).getText().toString().equals(answer)) {
                        // A right tap skips this and the loop below paints it. Taps are not
                        // blocked, so a second tap on another option adds its own mark, and
                        // earlier marks stay until the next showmcq.
                        view.setBackgroundColor(getResources().getColor(R.color.wrong));
                    }
                    for (TextView tv_option : tv_options) {
                        if (tv_option.getText().toString().equals(answer)) {
                            tv_option.setBackgroundColor(getResources().getColor(R.color.right));
                        }
                    }
                }
            });
        }

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isLast keeps the cursor from going past the final row, so Next on the last MCQ
                // leaves the screen as it is.
                if (!cursor.isLast()) {
                    cursor.moveToNext();
                    showmcq(cursor, tv_question, tv_options);
                }
            }
        });

        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cursor.isFirst()) {
                    cursor.moveToPrevious();
                    showmcq(cursor, tv_question, tv_options);
                }
            }
        });

        btn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes through a writable handle of the same helper; the shown cursor is left as
                // it is, since the page shows nothing of the bookmark.
                dbManager.setbookmark(dbManager.getWritableDatabase(), cursor.getInt(cursor.getColumnIndex("_id")));
                Toast.makeText(DisplayData.this, "MCQ BookMarked", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the MCQ under the cursor, with no option marked. QuizStartsActivity shows its MCQs
     * with it too.
     */
    static void showmcq(Cursor cursor, TextView tv_question, TextView[] tv_options) {
        tv_question.setText(cursor.getString(cursor.getColumnIndex("question")));
        for (int i = 0; i < tv_options.length; i++) {
            // Option views map to columns by position: tv_options[2] takes option3. The
            // transparent background wipes any right or wrong mark left from the last MCQ.
            tv_options[i].setText(cursor.getString(cursor.getColumnIndex("option" + (i + 1))));
            tv_options[i].setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), SelectOptionActivity.class));
        finish();
    }
}
