/*
 * Shows notifications as list rows with a short text, a "more" toggle and a Picasso-loaded image,
 * and lets each row expand to its long text in place. The adapter itself is the one click listener
 * for every row's toggle. getView tags the row's views with the row position, and onClick reads
 * that tag back to find the Notification and swap both texts.
 */
package ixtalia.valuxapps.clinic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ixtalia.valuxapps.clinic.R;
import ixtalia.valuxapps.clinic.model.Notification;

/**
 * This the list view adapter for the notifications
 */

public class ListNotificationAdapter extends ArrayAdapter<Notification> implements View.OnClickListener{

    ImageView PostBackground;
    /**
     * Like PostBackground, these are overwritten on each getView call and so refer to the last
     * bound row only.
     */
    TextView  Title,See;

    Context mContext;
    ArrayList<Notification> mNotifications;

    public ListNotificationAdapter(Context context, ArrayList<Notification> Notifications) {
        super(context, R.layout.custom_notification_item, Notifications);
        this.mContext= context;
        this.mNotifications=Notifications;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        try {
            if(convertView == null){
                LayoutInflater Inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = Inflater.inflate(R.layout.custom_notification_item,null,false);

            }
            final Notification notification = getItem(position);
            Title=convertView.findViewById(R.id.txt_main);
            See=convertView.findViewById(R.id.txt_show_more);

            PostBackground=convertView.findViewById(R.id.img_noti);
            Title.setText(notification.getShortText());
            // Every bind resets the row to its collapsed state, so a recycled row that was
            // expanded starts again with the short text and "more".
            See.setText(R.string.more);
            PostBackground.setTag(position);
            Title.setTag(position);
            See.setTag(position);
            See.setOnClickListener(this);
            // The image loads last, so a failing image path leaves the row's text and tags its own.
            Picasso.with(mContext)
                    .load(notification.getImage())
                    .placeholder(R.drawable.splash)   // optional
                    .error(R.drawable.splash)      // optional
                    .into(PostBackground);

        }catch (Exception ex){ex.printStackTrace();}

        return convertView;

    }

    @Override
    public int getCount() {
        return mNotifications.size();
    }


    @Override
    public void onClick(View view) {
        // The tag is the position set in getView. For example, tapping the toggle in row 2 reads 2
        // and fetches getItem(2).
        Notification notification = getItem((int)view.getTag());
        TextView showMore = view.findViewById(R.id.txt_show_more);
        // The clicked view is the toggle itself, so the lookup above returns it. The toggle must
        // sit directly inside a LinearLayout that also holds txt_main for this cast and the next
        // lookup to succeed.
        LinearLayout parent = (LinearLayout)showMore.getParent();
        TextView mainText = parent.findViewById(R.id.txt_main);
        // The current label decides the direction. "more" expands to the long text and relabels
        // the toggle "less"; any other label collapses back to the short text.
        if(showMore.getText().equals(mContext.getString(R.string.more))){
            showMore.setText(mContext.getString(R.string.less));
            mainText.setText(notification.getLongText());
        }else{
            showMore.setText(mContext.getString(R.string.more));
            mainText.setText(notification.getShortText());
        }

    }
}
