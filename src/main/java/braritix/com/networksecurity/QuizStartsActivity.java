/*
 * Runs a quiz over a random set of rows. Each option tap scores the current row, moves the cursor
 * on and shows the next, while a CountDownTimer shows the time left each second. The last answer
 * and the timer's end both lead to showscore, which stops the timer and detaches the option
 * listeners so nothing more counts. score is shared by the tap handlers and showscore.
 */
package braritix.com.networksecurity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * The timed quiz: "No.ofQuestions" MCQs taken at random, one at a time, for "time" minutes. It
 * shows the score after the last answer, or when the time runs out.
 */
public class QuizStartsActivity extends Activity {

    TextView tv_count, tv_time, tv_question, tv_score;
    TextView[] tv_options;

    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase;
    Cursor cursor;
    CountDownTimer countDownTimer;

    int score = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_starts);

        tv_count = findViewById(R.id.tv_count);
        tv_time = findViewById(R.id.tv_time);
        tv_question = findViewById(R.id.tv_question);
        tv_score = findViewById(R.id.tv_score);
        tv_options = new TextView[]{findViewById(R.id.tv_option1), findViewById(R.id.tv_option2),
                findViewById(R.id.tv_option3), findViewById(R.id.tv_option4)};

        dbManager = new DBManager(getApplicationContext());
        sqLiteDatabase = dbManager.getReadableDatabase();
        // The extra is a number in text, such as "15", which becomes the query's row limit.
        cursor = dbManager.getrandommcqs(sqLiteDatabase, Integer.parseInt(getIntent().getStringExtra("No.ofQuestions")));
        cursor.moveToFirst();
        showquestion();

        for (TextView tv_option : tv_options) {
            tv_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (((TextView) view).getText().toString().equals(cursor.getString(cursor.getColumnIndex("answer")))) {
                        score++;
                    }
                    // moveToNext is false after the last row, so the tap on the final question
                    // shows the score; every question takes exactly one tap.
                    if (cursor.moveToNext()) {
                        showquestion();
                    } else {
                        showscore();
                    }
                }
            });
        }

        // Minutes to milliseconds: "10" gives 10 * 60 * 1000 = 600000 ms, with the last factor
        // long, ticking every 1000 ms.
        countDownTimer = new CountDownTimer(Integer.parseInt(getIntent().getStringExtra("time")) * 60 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Whole seconds by truncation, then minutes and seconds: 90500 ms is 90 s, shown
                // as "01:30".
                tv_time.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                tv_time.setText("00:00");
                showscore();
            }
        }.start();
    }

    void showquestion() {
        // getPosition counts from 0, so the third row shows as "Question 3 of 15".
        tv_count.setText("Question " + (cursor.getPosition() + 1) + " of " + cursor.getCount());
        DisplayData.showmcq(cursor, tv_question, tv_options);
    }

    /**
     * Ends the quiz: the timer stops and the options take no more answers.
     */
    void showscore() {
        // Cancelling keeps onFinish from calling this again after the last answer.
        countDownTimer.cancel();
        for (TextView tv_option : tv_options) {
            tv_option.setOnClickListener(null);
        }
        tv_score.setText("Score: " + score + " out of " + cursor.getCount());
    }

    @Override
    public void onBackPressed() {
        countDownTimer.cancel();
        startActivity(new Intent(getApplicationContext(), SelectOptionActivity.class));
        finish();
    }
}
