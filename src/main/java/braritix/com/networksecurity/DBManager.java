/*
 * Opens the app's SQLite file and, the first time it is opened, builds it by running the asset
 * script line by line. The screens then read cursors through the query methods and mark rows with
 * setbookmark. Every query method takes the database the caller opened rather than opening one
 * itself.
 */
package braritix.com.networksecurity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The MCQs database: one table, created from assets/mcqs.sql, which holds one statement a line.
 */
public class DBManager extends SQLiteOpenHelper {

    Context context;

    public DBManager(Context context) {
        super(context, "mcqs.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Each line is run alone, so every line of the script must be one complete statement.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("mcqs.sql"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                sqLiteDatabase.execSQL(line);
            }
            reader.close();
        } catch (IOException e) {
            // The helper runs onCreate in a transaction, so this throw leaves the version at 0 and
            // the next open runs the script again.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public Cursor getbookmarkedmcqs(SQLiteDatabase sqLiteDatabase) {
        return sqLiteDatabase.rawQuery("SELECT * FROM mcqs WHERE bookmark = ?", new String[]{"1"});
    }

    /**
     * The MCQs whose id is from start to end, both included, in order.
     */
    public Cursor getmcqs(SQLiteDatabase sqLiteDatabase, String start, String end) {
        return sqLiteDatabase.rawQuery("SELECT * FROM mcqs WHERE _id BETWEEN ? AND ? ORDER BY _id", new String[]{start, end});
    }

    public Cursor getrandommcqs(SQLiteDatabase sqLiteDatabase, int count) {
        // LIMIT takes the count as text, and RANDOM() gives each call a new order with no row
        // twice. Fewer rows come back if the table holds fewer than count.
        return sqLiteDatabase.rawQuery("SELECT * FROM mcqs ORDER BY RANDOM() LIMIT ?", new String[]{"" + count});
    }

    public void setbookmark(SQLiteDatabase sqLiteDatabase, int id) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("bookmark", 1);
        // Only ever writes 1, so bookmarking the same row twice still leaves it listed once.
        sqLiteDatabase.update("mcqs", contentValues, "_id = ?", new String[]{"" + id});
    }
}
