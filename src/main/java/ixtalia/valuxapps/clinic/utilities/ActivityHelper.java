package ixtalia.valuxapps.clinic.utilities;

import java.util.ArrayList;

import ixtalia.valuxapps.clinic.model.Clinic;
import ixtalia.valuxapps.clinic.model.Doctor;

/**
 * State and names shared by the screens and the web classes
 */

public class ActivityHelper {

    /**
     * Tells the owner of a web request which request a result belongs to.
     */
    public enum Tags { GetClinics, GetNotifications }

    /**
     * WebRequestOkHttp sends each one as its upper-cased name as the HTTP method.
     */
    public enum RequestType { Get, Post, Put, Delete }

    /**
     * The clinic API server; the stand-in in stubs/ listens here.
     */
    public static String ServerUrl = "http://127.0.0.1:8000/";

    /**
     * The clinics the grid shows, in its order; ClinicDetailedActivity resolves "OneClinic" here.
     */
    public static ArrayList<Clinic> Clinics = new ArrayList<>();

    /**
     * Holds one doctor at a time. It must be set before DoctorActivity starts, which reads it in
     * place of an intent extra.
     */
    public static Doctor OneDoctor;
}
