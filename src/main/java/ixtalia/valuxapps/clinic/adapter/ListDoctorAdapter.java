/*
 * Binds a list of Doctor objects to grid cells that show name, specialty and a Picasso-loaded
 * photo. Tapping a cell stores that Doctor in the static ActivityHelper.OneDoctor and then starts
 * DoctorActivity with the doctor's name as the "NAME" extra. The full object therefore travels
 * through that shared field rather than the Intent.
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
import ixtalia.valuxapps.clinic.activity.DoctorActivity;
import ixtalia.valuxapps.clinic.model.Doctor;
import ixtalia.valuxapps.clinic.utilities.ActivityHelper;

/**
 * This the grid view adapter for the doctors
 */

public class ListDoctorAdapter extends ArrayAdapter<Doctor> {

    Context mContext;
    ArrayList<Doctor> mDoctors;

    public ListDoctorAdapter(Context context, ArrayList<Doctor> Doctors) {
        super(context, R.layout.custom_grid_doctors, Doctors);
        this.mContext= context;
        this.mDoctors=Doctors;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            // Only a null convertView is inflated. A recycled cell keeps its layout and just has
            // its texts, listener and image replaced below.
            if(convertView == null){
                LayoutInflater Inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = Inflater.inflate(R.layout.custom_grid_doctors,null,false);

            }
            final Doctor doctor = getItem(position);


            TextView Name = convertView.findViewById(R.id.txt_doctor_name);
            TextView type = convertView.findViewById(R.id.txt_doctor_type);
            ImageView img = convertView.findViewById(R.id.img_doctor);

            Name.setText(doctor.getName());
            type.setText(doctor.getSpecialty());

            // The listener captures the final local doctor, so each cell opens the doctor it was
            // last bound to.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is assigned before startActivity, so the shared field already holds
                    // this doctor when the new activity is launched. A later tap on another cell
                    // overwrites it.
                    ActivityHelper.OneDoctor=doctor;
                    Intent in = new Intent(mContext , DoctorActivity.class);
                    in.putExtra("NAME", doctor.getName());
                    mContext.startActivity(in);
                }
            });

            // The image loads last, so a doctor whose image path fails still gets their own tap.
            Picasso.with(mContext)
                    .load(doctor.getImage())
                    .placeholder(R.drawable.splash)   // optional
                    .error(R.drawable.splash)      // optional
                    .into(img);

        }catch (Exception ex){ex.printStackTrace();}

        // Exceptions during binding are printed, and the partly bound row is returned.
        return convertView;


    }

    @Override
    public int getCount() {
        return mDoctors.size();
    }

}
