/*
 * Fills the doctor page once in onCreate from two sources: the name from the starting intent's
 * "NAME" extra and every other field from the shared ActivityHelper.OneDoctor. Work hours come
 * from the work_hours string resource, so workfrom "9" and workto "17" read "Works 9 to 17".
 */
package ixtalia.valuxapps.clinic.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ixtalia.valuxapps.clinic.R;
import ixtalia.valuxapps.clinic.model.Doctor;
import ixtalia.valuxapps.clinic.utilities.ActivityHelper;

/**
 * One doctor's page; the name comes in the intent, the rest from ActivityHelper.OneDoctor
 */

public class DoctorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that the findViewById lookups below find its views.
        setContentView(R.layout.activity_doctor);

        // OneDoctor must be set before this screen starts; if it is null, the first getter below
        // throws.
        Doctor doctor = ActivityHelper.OneDoctor;
        ((TextView) findViewById(R.id.txt_doctor_name)).setText(getIntent().getStringExtra("NAME"));
        ((TextView) findViewById(R.id.txt_doctor_type)).setText(doctor.getSpecialty());
        ((TextView) findViewById(R.id.txt_doctor_phone)).setText(doctor.getPhone());
        ((TextView) findViewById(R.id.txt_work_hours))
                .setText(getString(R.string.work_hours, doctor.getWorkFrom(), doctor.getWorkTo()));
        ((TextView) findViewById(R.id.txt_doctor_description)).setText(doctor.getDescription());
        Picasso.with(this)
                // Picasso refuses an empty path; null shows the placeholder instead.
                .load(doctor.getImage().isEmpty() ? null : doctor.getImage())
                .placeholder(R.drawable.splash)
                .error(R.drawable.splash)
                .into((ImageView) findViewById(R.id.img_doctor));
    }
}
