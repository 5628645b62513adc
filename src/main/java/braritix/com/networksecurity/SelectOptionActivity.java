/*
 * Home screen with three buttons, each of which starts one screen and then finishes this one, so
 * this screen is not left below the one started. The other screens bring it back by starting it
 * again on Back or on their home button.
 */
package braritix.com.networksecurity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Home screen and launcher. Opens the MCQs by topic, the solved MCQs by topic or the quiz, and
 * closes itself as the other screens do when they move on.
 */
public class SelectOptionActivity extends Activity {

    Button btn_mcqs, btn_solvedmcqs, btn_quiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_option);

        btn_mcqs = findViewById(R.id.btn_mcqs);
        btn_solvedmcqs = findViewById(R.id.btn_solvedmcqs);
        btn_quiz = findViewById(R.id.btn_quiz);

        btn_mcqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity is the topic list that opens DisplayData. btn_solvedmcqs below
                // opens TopicsListActivity, whose topics open SolvedMCQsActivity, and btn_quiz
                // opens the quiz choice screen.
                startActivity(new Intent(SelectOptionActivity.this, MainActivity.class));
                finish();
            }
        });

        btn_solvedmcqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SelectOptionActivity.this, TopicsListActivity.class));
                finish();
            }
        });

        btn_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SelectOptionActivity.this, QuizSelectActivity.class));
                finish();
            }
        });
    }
}
