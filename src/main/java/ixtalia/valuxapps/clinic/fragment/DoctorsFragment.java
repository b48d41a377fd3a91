package ixtalia.valuxapps.clinic.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

import ixtalia.valuxapps.clinic.R;
import ixtalia.valuxapps.clinic.adapter.ListDoctorAdapter;
import ixtalia.valuxapps.clinic.model.Doctor;

/**
 * Fragment showing a grid of doctors
 */

@SuppressLint("ValidFragment")
public class DoctorsFragment extends Fragment {

    /**
     * The constructor takes the context and list directly instead of using arguments; the empty
     * constructor lets the system rebuild this fragment, and the host then replaces it with one
     * that has its list.
     */
    GridView mGridView;
    Context mContext;
    ArrayList<Doctor> mDoctors;

    public DoctorsFragment(){
    }

    @SuppressLint("ValidFragment")
    public DoctorsFragment(Context context,  ArrayList<Doctor> doctors){
        this.mContext=context;
        this.mDoctors=doctors;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_doctors, container, false);
        mGridView = rootView.findViewById(R.id.grid);

        // The adapter shares mDoctors itself, so changes to that list show on the next refresh.
        ListDoctorAdapter adapter = new ListDoctorAdapter(mContext,mDoctors);
        mGridView.setAdapter(adapter);

        return rootView;

    }
}
