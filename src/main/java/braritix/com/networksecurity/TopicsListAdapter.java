/*
 * Renders TopicsListDataProvider entries as rows showing a serial number and a topic title, and
 * greys out titles whose stored flag says there was no connection. Every added item is mirrored in
 * the adapter's own list, and count and item lookups answer from that list, so getView reads
 * exactly the items the activity added.
 */
package braritix.com.networksecurity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopicsListAdapter extends ArrayAdapter
{

    /**
     * Mirror of the added items; getCount and getItem read only this list, so items must be added
     * through add(Object).
     */
    List list = new ArrayList();

    public TopicsListAdapter(Context context, int resource) {
        super(context, resource);
    }

    public void add(Object object) {
        super.add(object);
        list.add(object);
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Recycled rows reuse the holder stored as their tag, so findViewById runs only when a row
        // is first inflated.
        LayoutHandler layoutHandler = new LayoutHandler();
        if(row == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = layoutInflater.inflate(R.layout.row_layout, parent, false);
            layoutHandler.tv_srno = row.findViewById(R.id.tv_srno);
            layoutHandler.tv_topics = row.findViewById(R.id.tv_topics);
            row.setTag(layoutHandler);
        }
        else
        {
            layoutHandler = (LayoutHandler)row.getTag();
        }
        TopicsListDataProvider topicsListDataProvider = (TopicsListDataProvider)this.getItem(position);
        layoutHandler.tv_srno.setText(topicsListDataProvider.getsr_no());
        layoutHandler.tv_topics.setText(topicsListDataProvider.gettopic());
        // Rows 1 and 2 are always shown as available; others are greyed out when offline
        if(topicsListDataProvider.getsr_no().equals("1") || topicsListDataProvider.getsr_no().equals("2")) {
            layoutHandler.tv_topics.setTextColor(Color.parseColor("#393939"));
        }
        else{
            // The flag is compared as text, matching the "true" or "false" strings the activity
            // builds; dark #393939 marks a topic as available and lighter #878787 as unavailable.
            if (topicsListDataProvider.getinternet_flag().equals("true")) {
                layoutHandler.tv_topics.setTextColor(Color.parseColor("#393939"));
            } else {
                layoutHandler.tv_topics.setTextColor(Color.parseColor("#878787"));
            }
        }
        return row;
    }

    static class LayoutHandler {
        TextView tv_srno, tv_topics;
        ProgressBar progressbar;
    }

}
