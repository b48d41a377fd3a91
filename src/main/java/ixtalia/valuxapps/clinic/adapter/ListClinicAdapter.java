/*
 * Binds a list of Clinic objects to grid cells. getView reuses or inflates a cell, shows the
 * clinic name, and sets a tap that starts ClinicDetailedActivity with the cell position as the
 * "OneClinic" extra. It then has Picasso load the clinic image. getCount reads the size straight
 * from the list given to the constructor.
 */
package ixtalia.valuxapps.clinic.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ixtalia.valuxapps.clinic.R;
import ixtalia.valuxapps.clinic.activity.ClinicDetailedActivity;
import ixtalia.valuxapps.clinic.model.Clinic;

/**
 * This the grid view adapter for the clinics
 */

public class ListClinicAdapter extends ArrayAdapter<Clinic> {

    /**
     * These are overwritten on every getView call, so they hold the views of the most recently
     * bound cell only, not one pair per cell.
     */
    ImageView PostBackground;
    TextView  Title;

    Context mContext;
    ArrayList<Clinic> mClinics;

    public ListClinicAdapter(Context context, ArrayList<Clinic> clinics) {
        super(context, R.layout.custom_grid_item, clinics);
        this.mContext= context;
        this.mClinics=clinics;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        try {
            // A recycled cell is reused as it is. Only a null convertView is inflated, and it is
            // inflated with no parent, so it is not attached here.
            if(convertView == null){
                LayoutInflater Inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = Inflater.inflate(R.layout.custom_grid_item,null,false);

            }
            final Clinic clinic = getItem(position);
            PostBackground=convertView.findViewById(R.id.img_clinic);
            Title=convertView.findViewById(R.id.txt_clinic_name);

            Title.setText(clinic.getName());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent in = new Intent(mContext , ClinicDetailedActivity.class);
                    // Only the index into this adapter's list is sent, not the clinic itself.
                    in.putExtra("OneClinic", position);
                    mContext.startActivity(in);
                }
            });

            // The image loads last, so a clinic whose image path fails still gets its own name
            // and tap.
                                    Picasso.with(mContext)
                                    .load(clinic.getImage())
                                    .placeholder(R.drawable.splash)   // optional
                                    .error(R.drawable.splash)      // optional
                                    .into(PostBackground);

        }catch (Exception ex){ex.printStackTrace();}

        // Any exception while binding is printed, and the cell is returned as far as binding got.
        return convertView;

    }

    @Override
    public int getCount() {
        return mClinics.size();
    }

}
