/*
 * Lets the user pick a question count and a time value from two spinners, then starts
 * QuizStartsActivity with both passed as string extras. The activity is itself the selection
 * listener for both spinners. onItemSelected tells them apart by view id and stores the chosen
 * text in selecteditem or time_selecteditem, which the start button reads. Both lists begin with
 * the placeholder "Select", and the start button shows a toast instead of proceeding while either
 * spinner still holds it. The back image button, home and the system back action all return to
 * SelectOptionActivity and finish this one.
 */
package braritix.com.networksecurity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class QuizSelectActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    ImageButton imgbtn_back, Imbtn_home;
    Button btn_startquiz;

    /**
     * Current text of each spinner, written only by onItemSelected. A spinner reports its initial
     * item, so both normally hold "Select" until the user picks a value.
     */
    String selecteditem,time_selecteditem;

    private String TAG_SelectOptionActivity = "SelectOptionActivity";
    private String TAG_MainActivity = "MainActivity";
    private String TAG_SENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_select);

        // Same ad setup as the other screens: initialise with the app id, then load a fresh
        // request into the layout's banner.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        imgbtn_back = findViewById(R.id.imgbtn_back);

        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btn_startquiz = findViewById(R.id.btn_startquiz);
        Imbtn_home = findViewById(R.id.Imbtn_home);

        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btn_startquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.w("Panama",selecteditem+" "+time_selecteditem);

                // The checks run in order, question count first and then time. With both still
                // unset, only the question-count toast appears.
                if(selecteditem.equals("Select")) {
                    Toast.makeText(getApplicationContext(), "Please! Select No. of Questions", Toast.LENGTH_SHORT).show();
                }else if(time_selecteditem.equals("Select")){
                    Toast.makeText(getApplicationContext(), "Please! Select Time", Toast.LENGTH_SHORT).show();
                }else  if(selecteditem.equals("10")) {

                    Intent intent = new Intent(QuizSelectActivity.this, QuizStartsActivity.class);
                    intent.putExtra("No.ofQuestions", "10");
                    if (time_selecteditem.equals("10")) {
                        intent.putExtra("time", "10");
                    } else if (time_selecteditem.equals("15")) {
                        intent.putExtra("time", "15");
                    } else {
                        intent.putExtra("time", "20");
                    }
                    // The quiz screen is started and this one finished, so back from the quiz does
                    // not return here.
                    startActivity(intent);
                    finish();
                }else if(selecteditem.equals("15")){
                    Intent intent = new Intent(QuizSelectActivity.this, QuizStartsActivity.class);
                    intent.putExtra("No.ofQuestions", "15");
                    if(time_selecteditem.equals("10")) {
                        intent.putExtra("time", "10");
                    }else if(time_selecteditem.equals("15")) {
                        intent.putExtra("time", "15");
                    }else{
                        intent.putExtra("time", "20");
                    }
                    startActivity(intent);
                    finish();

                }else if(selecteditem.equals("20")){
                    Intent intent = new Intent(QuizSelectActivity.this,QuizStartsActivity.class);
                    intent.putExtra("No.ofQuestions","20");
                    if(time_selecteditem.equals("10")) {
                        intent.putExtra("time", "10");
                    }else if(time_selecteditem.equals("15")) {
                        intent.putExtra("time", "15");
                    }else{
                        intent.putExtra("time", "20");
                    }
                    startActivity(intent);
                    finish();
                }
            }
        });

        Spinner spinner = findViewById(R.id.spinner);
        Spinner spinner_time = findViewById(R.id.spiner_time);

        // One listener serves both spinners. The ids used here must match the case labels in
        // onItemSelected, or that spinner's choice is never stored.
        spinner.setOnItemSelectedListener(this);
        spinner_time.setOnItemSelectedListener(this);

        // The first entry, "Select", is the placeholder the start button rejects; the other
        // entries are the only counts it accepts.
        List<String> stringlist = new ArrayList<String>();
        stringlist.add("Select");
        stringlist.add("10");
        stringlist.add("15");
        stringlist.add("20");

        List<String> stringlist_time = new ArrayList<String>();
        stringlist_time.add("Select");
        stringlist_time.add("10");
        stringlist_time.add("15");
        stringlist_time.add("20");

        // Both adapters use the same row layout for the closed view and the drop-down, with
        // tv_selectitem as the text field.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_layout, R.id.tv_selectitem, stringlist);
        ArrayAdapter arrayAdapter_time = new ArrayAdapter(this, R.layout.spinner_layout, R.id.tv_selectitem, stringlist_time);

        arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
        arrayAdapter_time.setDropDownViewResource(R.layout.spinner_layout);

        spinner.setAdapter(arrayAdapter);//Setting  ArrayAdapter  data on  Spinner widget .
        spinner_time.setAdapter(arrayAdapter_time);//Setting  ArrayAdapter  data on  Spinner widget .
    }

    /**
     * Called for the count spinner and the time spinner alike. The view id decides which field
     * receives the chosen item's text.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        switch(adapterView.getId()){
            case R.id.spinner:
                selecteditem = adapterView.getItemAtPosition(i).toString();
                break;

            case R.id.spiner_time:
                time_selecteditem = adapterView.getItemAtPosition(i).toString();
                break;

        }
    }

    /**
     * Nothing is cleared here, so both fields keep their last chosen value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Back always leads to SelectOptionActivity and finishes this screen, rather than returning to
     * the previous screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(),SelectOptionActivity.class);
        startActivity(intent);
        finish();
    }
}
