/*
 * Shows the topic names from a string-array resource, lets the user narrow them by typing, and
 * opens DisplayData with a fixed start/end pair for the tapped topic. onCreate wires everything
 * together. It loads a banner ad, fills a TopicsListAdapter with one TopicsListDataProvider per
 * topic (a position number, the name and the connectivity flag, all as text), and registers
 * listeners for search, the bottom buttons and row taps. The topics array read in onCreate is
 * shared by the search filter and the click handler, which maps a tapped row back to its index in
 * that array. Every path that opens another screen also finishes this activity, and back and home
 * both lead to SelectOptionActivity.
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

public class MainActivity extends Activity {

    private static final String TAG = MainActivity.class.getSimpleName();


    ListView listView;
    TopicsListAdapter topicsListAdapter;

    /**
     * Full topic list from R.array.topics, loaded in onCreate. The filter and the click switch
     * both index into it, so the order of this array decides which start/end pair each topic gets.
     */
    String[] topics;
    Context context;

    String topic;

    int start,end;

    /**
     * Holds the bookmark query result only for the length of one bookmark tap; it is closed at the
     * end of that handler.
     */
    Cursor cursor;

    SQLiteDatabase sqLiteDatabase1;
    SQLiteDatabase sqLiteDatabase2;

    DBManager dbManager;

    EditText edt_search;

    /**
     * Length of the raw search text, refreshed on every keystroke and used as a quick length
     * filter before the substring test.
     */
    int textlength = 0;

    /**
     * Topics matching the current search text. The list is emptied and rebuilt on every text
     * change, so it never accumulates earlier results.
     */
    ArrayList<String> array_sort = new ArrayList<String>();

    ImageView Imbtn_home;

    ImageButton Imbtn_quiz,Imbtn_info;

    ImageView Imbtn_bookmark,Imbtn_share;

    TextView tv_topics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ads SDK is initialised with the app id from resources before the banner in the
        // layout is asked to load a request.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        edt_search = findViewById(R.id.edt_search);

        edt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search field shows its text cursor once it is tapped.
                edt_search.setCursorVisible(true);
            }
        });

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The query is re-read from the field rather than taken from charSequence, so the
                // filter below always works on the full current text.
                textlength = edt_search.getText().length();
                array_sort.clear();
                for (int j = 0; j < topics.length; j++) {
                    // A topic shorter than the typed text is skipped before the case-insensitive
                    // contains check. For example, typing "key" keeps any topic whose lowercased,
                    // trimmed name includes "key" anywhere.
                    if (textlength <= topics[j].length()) {
                        Log.d("ertyyy", topics[j].toLowerCase().trim());
                        if (topics[j].toLowerCase().trim().contains(
                                edt_search.getText().toString().toLowerCase().trim())) {
                            array_sort.add(topics[j]);
                        }
                    }
                }

                // The matches are copied into an array so they can be read by index in the loop
                // that builds the rows.
                String matchingTopics[] = new String[array_sort.size()];
                matchingTopics = array_sort.toArray(matchingTopics);

                // The list loses its adapter first. If nothing matches, the loop below never sets
                // a new one and the list shows empty.
                listView.setAdapter(null);

                // Connectivity is read again on each change, so filtered rows carry the current
                // state, whereas the rows built in onCreate keep the state from creation.
                boolean isConnected = isNetworkAvailable();

                topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
                for (int k = 0; k < array_sort.size(); k++) {

                    // Rows are numbered from 1 by their place in the filtered result, not their
                    // place in the full list. For example, if only the third topic matches, it is
                    // shown as number 1.
                    TopicsListDataProvider provider = new TopicsListDataProvider("" + (k + 1), matchingTopics[k],"" + isConnected);
                    topicsListAdapter.add(provider);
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


        // Sends a fixed promotional text as plain text through the system chooser, so the user
        // picks the receiving app.
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based Network Security and Cryptography tests and improve your score with the latest Android app 'Network Security MCQs' : http://play.google.com/store/apps/details?id=braritix.com.networksecurity");
                share.setType("text/plain");
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });

        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });

        Imbtn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new DBManager is built on each tap and its readable database is queried for
                // bookmarked entries. moveToFirst returns true only when at least one row exists,
                // so BookmarkActivity opens only when there is something to show.
                dbManager = new DBManager(MainActivity.this.getApplicationContext());
                sqLiteDatabase1 = dbManager.getReadableDatabase();
                cursor = dbManager.getbookmarkedmcqs(sqLiteDatabase1);
                if(cursor.moveToFirst()) {
                    Intent intent = new Intent(MainActivity.this, BookmarkActivity.class);
                    MainActivity.this.finish();
                    MainActivity.this.startActivity(intent);
                }else{
                    Toast.makeText(MainActivity.this, "No BookMarked MCQs Available", Toast.LENGTH_SHORT).show();
                }
                // The cursor and the helper are closed after either branch. When BookmarkActivity
                // opens, the query is used only to test whether any rows exist.
                cursor.close();
                dbManager.close();




            }
        });



        listView = findViewById(R.id.lv_topics);

        // The topic names come only from resources. Both the initial rows and the search results
        // are built from this array.
        topics = getResources().getStringArray(R.array.topics);

        // Read once here, so every initial row carries the connectivity state from the moment the
        // screen was created.
        boolean isConnected = isNetworkAvailable();

        topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
        // With notify-on-change set, each add below refreshes the list that is already attached to
        // this adapter.
        topicsListAdapter.setNotifyOnChange(true);


        listView.setAdapter(topicsListAdapter);


        // Initial rows are numbered 1, 2, 3 and so on, in the same order as the topics array.
        for (int i = 0; i < topics.length; i++) {
            TopicsListDataProvider provider = new TopicsListDataProvider("" + (i + 1), topics[i],"" + isConnected);
            topicsListAdapter.add(provider);
        }

        AdapterView.OnItemClickListener adapterViewListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The row's own text is read back instead of using position i. After filtering,
                // position i no longer equals the topic's index in the full array.
                TextView tv_topics = view.findViewById(R.id.tv_topics);

                String mylistitem = tv_topics.getText().toString().trim();
                boolean isConnected = isNetworkAvailable();

                Intent intent;

               // indexOf on the full topics array recovers the original index of the tapped topic.
               // Text that is not found gives -1, which matches no case, so the tap does nothing.
               switch (Arrays.asList(topics).indexOf(mylistitem)){
                   // Each case passes its own start and end as strings. Across all cases the pairs
                   // run contiguously from 1 to 884, each start one past the previous end (25 then
                   // 26, 63 then 64, and so on up to 823–884).
                   case 0:
                       intent = new Intent(MainActivity.this, DisplayData.class);
                       intent.putExtra("topic", mylistitem);
                       // The first two topics, indexes 0 and 1, open without any connectivity
                       // check.
                       intent.putExtra("start", "1");
                       intent.putExtra("end", "25");
                       MainActivity.this.finish();
                       startActivity(intent);
                       break;

                       case 1:
                           intent = new Intent(MainActivity.this, DisplayData.class);
                           intent.putExtra("topic", mylistitem);
                           intent.putExtra("start", "26");
                           intent.putExtra("end", "63");
                           MainActivity.this.finish();
                           startActivity(intent);
                           break;


                       // From index 2 onward a topic opens only when connected. When offline, the
                       // break inside the if is skipped and a toast asks for internet, so this
                       // screen stays open.
                       case 2:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "64");
                               intent.putExtra("end", "132");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;

                       case 3:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "133");
                               intent.putExtra("end", "197");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;

                       case 4:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "198");
                               intent.putExtra("end", "216");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;
                       case 5:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "217");
                               intent.putExtra("end", "250");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;


                       case 6:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "251");
                               intent.putExtra("end", "267");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;

                       case 7:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "268");
                               intent.putExtra("end", "287");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;

                       case 8:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "288");
                               intent.putExtra("end", "348");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;

                       case 9:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "349");
                               intent.putExtra("end", "380");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;



                       case 10:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "381");
                               intent.putExtra("end", "411");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;

                       case 11:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "412");
                               intent.putExtra("end", "456");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;


                       case 12:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "457");
                               intent.putExtra("end", "518");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;



                       case 13:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "519");
                               intent.putExtra("end", "636");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;

                       case 14:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "637");
                               intent.putExtra("end", "697");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;



                       case 15:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "698");
                               intent.putExtra("end", "822");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;


                       case 16:
                           if (isConnected) {
                               intent = new Intent(MainActivity.this, DisplayData.class);
                               intent.putExtra("topic", mylistitem);
                               intent.putExtra("start", "823");
                               intent.putExtra("end", "884");
                               MainActivity.this.finish();
                               startActivity(intent);
                               break;
                           }
                           Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                           break;

               }
            }
        };
        // The listener is attached once. It keeps working after filtering because it resolves
        // topics by their text rather than by their row position.
        listView.setOnItemClickListener(adapterViewListener);

    }

    /**
     * Back does not return to whatever screen came before. It always opens SelectOptionActivity
     * and finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent backIntent = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(backIntent);
        finish();
    }

    /**
     * Reports true only when an active network exists and is connected. Having no active network
     * gives null, which is treated as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
