/*
 * Lists the quiz topics from the topics string array and sends a tapped topic to
 * SolvedMCQsActivity with the question-number range that belongs to it. onCreate loads a banner ad
 * and wires a search box that rebuilds the adapter from the matching topics on every keystroke. It
 * also wires share, home and bookmark buttons, then fills the adapter with every topic tagged with
 * the connectivity state read once at startup. The row click handler maps a row's displayed text
 * back to its index in the full array, so it works on filtered and unfiltered lists alike. Back
 * and home both replace this screen with SelectOptionActivity.
 */
package braritix.com.networksecurity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TopicsListActivity extends Activity {

    /**
     * Shared by onCreate and the text watcher, which swaps its adapter on every search keystroke.
     */
    ListView listView;
    /**
     * Full topic list from resources; searching never changes it, so indices into this array are
     * the keys of the click handler's switch.
     */
    String[] topics;
    /**
     * Replaced with a fresh adapter on each search keystroke, after which the field points at the
     * filtered one.
     */
    TopicsListAdapter topicsListAdapter;
    ImageView Imbtn_bookmark, Imbtn_home, Imbtn_share;
    ImageButton Imbtn_info, Imbtn_quiz;
    String topic;
    TextView tv_topics;
    int start, end;
    /**
     * Created fresh for each bookmark tap and closed there together with the cursor.
     */
    DBManager dbManager;
    Cursor cursor;
    private static final String TAG = "TopicsListActivity";
    SQLiteDatabase sqLiteDatabase1, sqLiteDatabase2;
    Context context;
    EditText edt_search;
    /**
     * Length of the search text as typed, untrimmed, used to skip topics too short to contain it.
     */
    int textlength = 0;
    /**
     * Matches for the current query, cleared and refilled in topic-array order on every text
     * change.
     */
    ArrayList<String> array_sort = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topicslist);

        // Initializes the ad SDK with the app id from resources before the banner below requests
        // an ad.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        edt_search = findViewById(R.id.edt_search);
        // Makes the text caret visible once the user taps the field.
        edt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_search.setCursorVisible(true);
            }
        });

        // The watcher reads topics and listView, which are assigned further down in onCreate; both
        // must be set before any text change is delivered.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Case-insensitive substring match against the trimmed query. Example: typing
                // "Key" gives length 3, so any topic shorter than 3 characters is skipped
                // outright, and a longer topic is kept if its lowercase trimmed text contains
                // "key". An empty query matches every topic, because 0 is never greater than a
                // length and every string contains the empty string.
                textlength = edt_search.getText().length();
                array_sort.clear();
                for (int j = 0; j < topics.length; j++) {
                    if (textlength <= topics[j].length()) {
                        Log.d("ertyyy",topics[j].toLowerCase().trim());

                        if (topics[j].toLowerCase().trim().contains(edt_search.getText().toString().toLowerCase().trim()))
                        {
                            array_sort.add(topics[j]);
                        }
                    }
                }

                // The field keeps the full array, which the click handler needs for its index
                // lookup.
                String[] matchingTopics= array_sort.toArray(new String[array_sort.size()]);
                // Detaches the old adapter before a new, empty one is built; if nothing matches,
                // the loop below never runs and the list is left with no adapter and no rows.
                listView.setAdapter(null);
                 topicsListAdapter = new TopicsListAdapter (getApplicationContext(), R.layout.row_layout);
                // Connectivity is read again on every keystroke, so filtered rows carry the
                // current state rather than the one from startup.
                boolean isConnected = isNetworkAvailable();

                for (int k = 0; k < array_sort.size(); k++) {
                    // Serial numbers restart at 1 for the matches, and the row text is the
                    // matching topic itself; the internet flag is the boolean turned into "true"
                    // or "false".
                    TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider("" + (k + 1), matchingTopics[k], "" + isConnected);
                    topicsListAdapter.add(topicsListDataProvider);
                    listView.setAdapter(topicsListAdapter);

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Imbtn_bookmark = findViewById(R.id.Imbtn_bookmark);
        Imbtn_home = findViewById(R.id.Imbtn_home);
        Imbtn_share = findViewById(R.id.Imbtn_share);

        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends a plain-text promotion message through the system chooser, so the user
                // picks the receiving app.
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based Network Security and Cryptography tests and improve your score with the latest Android app 'Network Security MCQs' : http://play.google.com/store/apps/details?id=" +
                        "braritix.com.networksecurity");
                share_intent.setType("text/plain");
                startActivity(Intent.createChooser(share_intent, "Share via"));
            }
        });

        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the option screen and closes this one so it is not left on the back stack.
                Intent i = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(i);
                finish();
            }
        });

        Imbtn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the database only to check whether any bookmarked MCQ exists; the cursor
                // and the manager are closed after either branch.
                dbManager = new DBManager(getApplicationContext());
                sqLiteDatabase1 = dbManager.getReadableDatabase();
                cursor = dbManager.getbookmarkedmcqs(sqLiteDatabase1);
                // moveToFirst returns false on an empty result, so the bookmark screen opens only
                // when at least one row comes back.
                if (cursor.moveToFirst()) {
                    Intent intent = new Intent(TopicsListActivity.this, BookmarkActivity.class);
                    finish();
                    startActivity(intent);
                } else
                    Toast.makeText(TopicsListActivity.this, "No BookMarked MCQs Available", Toast.LENGTH_SHORT).show();
                cursor.close();
                dbManager.close();

            }
        });

        listView = findViewById(R.id.lv_topics);
        // The order of this array fixes each topic's index, which the click handler maps to a
        // question range.
        topics = getResources().getStringArray(R.array.topics);

        topicsListAdapter = new TopicsListAdapter (getApplicationContext(), R.layout.row_layout);
        // With notify-on-change on, each add below refreshes the list, which already holds this
        // adapter.
        topicsListAdapter.setNotifyOnChange(true);

        // Read once here; rows built now keep this state until a search rebuilds them.
        boolean isConnected = isNetworkAvailable();

        listView.setAdapter(topicsListAdapter);
        // Serial numbers start at 1, so the adapter's special handling of "1" and "2" applies to
        // the first two topics of the array.
        for (int i = 0; i < topics.length; i++) {
            TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider("" + (i + 1), topics[i], "" + isConnected);
            topicsListAdapter.add(topicsListDataProvider);
        }


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The topic is taken from the tapped row's text rather than from the position,
                // because after filtering the position no longer matches the full array.
                TextView tv_topics = view.findViewById(R.id.tv_topics);
                String topic = tv_topics.getText().toString().trim();

                // Connectivity is checked again at tap time, independent of the state used to
                // colour the rows.
                boolean isConnected = isNetworkAvailable();

                // The first two topics open offline; the rest need a connection
                List<String> mList = Arrays.asList(topics);
                // indexOf returns -1 when the trimmed row text equals no entry, for example if a
                // resource entry has surrounding spaces. Then no case matches and the tap does
                // nothing, which also happens for any index above 16.
                int j = mList.indexOf(topic);
                // Each case passes the topic and a range of question numbers as strings. The
                // ranges are contiguous, each starting one after the previous end, running from 1
                // to 884. Example: index 3 sends start "133" and end "197", right after index 2's
                // 64 to 132. Inserting a topic into the array shifts every later index and so the
                // range it receives.
                switch (j) {
                    // Cases 0 and 1 skip the connectivity check and open even when offline.
                    case 0: {
                        Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        intent.putExtra("topic", topic);
                        intent.putExtra("start", "1");
                        intent.putExtra("end", "25");
                        // Calling finish before startActivity still launches the quiz; it only
                        // removes this list from the back stack.
                        finish();
                        startActivity(intent);
                    }
                    break;
                    case 1: {
                        Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        intent.putExtra("topic", topic);
                        intent.putExtra("start", "26");
                        intent.putExtra("end", "63");
                        finish();
                        startActivity(intent);
                    }
                    break;
                    // From index 2 on, each case opens only when connected; otherwise it shows a
                    // long toast and stays on this screen.
                    case 2: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "64");
                            intent.putExtra("end", "132");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    case 3: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "133");
                            intent.putExtra("end", "197");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    case 4: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "198");
                            intent.putExtra("end", "216");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    case 5: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "217");
                            intent.putExtra("end", "250");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    case 6: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "251");
                            intent.putExtra("end", "267");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    case 7: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "268");
                            intent.putExtra("end", "287");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    case 8: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "288");
                            intent.putExtra("end", "348");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    case 9: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "349");
                            intent.putExtra("end", "380");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    // Range sizes vary; index 10 covers 381 to 411, which is 31 questions.
                    case 10: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "381");
                            intent.putExtra("end", "411");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    case 11: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "412");
                            intent.putExtra("end", "456");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    case 12: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "457");
                            intent.putExtra("end", "518");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    // Index 13 spans 519 to 636, 118 questions.
                    case 13: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "519");
                            intent.putExtra("end", "636");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    case 14: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "637");
                            intent.putExtra("end", "697");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    // Index 15 spans 698 to 822, 125 questions, the largest range in the switch.
                    case 15: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "698");
                            intent.putExtra("end", "822");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    // Index 16 ends at 884, the highest question number any topic reaches.
                    case 16: {
                        if (isConnected) {
                            Intent intent = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent.putExtra("topic", topic);
                            intent.putExtra("start", "823");
                            intent.putExtra("end", "884");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                }
            }
        });

    }

    /**
     * Back always returns to the option screen and closes this list, whatever sits below it on the
     * stack.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(getApplicationContext(), SelectOptionActivity.class));
        finish();

    }

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * the info is null, which yields false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
