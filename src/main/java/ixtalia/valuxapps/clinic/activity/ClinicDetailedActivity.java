package ixtalia.valuxapps.clinic.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ixtalia.valuxapps.clinic.R;
import ixtalia.valuxapps.clinic.fragment.DoctorsFragment;
import ixtalia.valuxapps.clinic.model.Clinic;
import ixtalia.valuxapps.clinic.utilities.ActivityHelper;

/**
 * One clinic: its name, image, description and phone, over a grid of its doctors
 */

public class ClinicDetailedActivity extends FragmentActivity {

    /**
     * Shows the clinic at the intent's "OneClinic" position. A missing extra opens the first
     * clinic, and an empty ActivityHelper.Clinics throws here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinic_detailed);

        // "OneClinic" is the clinic's position in the grid, which shows ActivityHelper.Clinics.
        Clinic clinic = ActivityHelper.Clinics.get(getIntent().getIntExtra("OneClinic", 0));

        ((TextView) findViewById(R.id.txt_clinic_name)).setText(clinic.getName());
        ((TextView) findViewById(R.id.txt_clinic_description)).setText(clinic.getDescription());
        ((TextView) findViewById(R.id.txt_clinic_phone)).setText(clinic.getPhone());
        Picasso.with(this)
                // Picasso refuses an empty path; null shows the placeholder instead.
                .load(clinic.getImage().isEmpty() ? null : clinic.getImage())
                .placeholder(R.drawable.splash)
                .error(R.drawable.splash)
                .into((ImageView) findViewById(R.id.img_clinic));

        // After a rotation the system has rebuilt the fragment empty; it is replaced at once,
        // before it makes its view.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.doctors_container, new DoctorsFragment(this, clinic.getDoctors()))
                .commit();
        // Runs the replace at once rather than later, so the doctors grid exists as soon as
        // onCreate returns.
        getSupportFragmentManager().executePendingTransactions();
    }
}
