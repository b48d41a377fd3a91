/*
 * Holds one clinic parsed from a JSON object: its text fields, a list of ClinicSlider images and a
 * list of Doctor entries, each built by their own JSON constructors. A missing key becomes the
 * string "0". The no-argument constructor produces the same all-"0" clinic with empty lists. Every
 * value is kept as a string, including latitude and longitude.
 */
package ixtalia.valuxapps.clinic.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This is the Clinic model
 */

public class Clinic {
    private String Id,Name,Image,Description,Latitude,Longitude,TwLink,FbLink,WhatsApp,Phone;
    private ArrayList<Doctor> doctors;
    private ArrayList<ClinicSlider> clinicSliders;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * Fields are filled in the order written. If any call throws, the exception is printed and
     * everything not yet reached keeps its null default. For example, a "slider" value that is not
     * an array stops parsing there, leaving both clinicSliders and doctors null.
     */
    public Clinic(JSONObject json) {
        try {
            // json.has guards each key, so a missing one yields "0" instead of an exception.
            setId(json.has("id") ? json.getString("id") : "0");
            setImage(json.has("image") ? json.getString("image") : "0");
            setName(json.has("name") ? json.getString("name") : "0");
            setDescription(json.has("description") ? json.getString("description") : "0");
            setTwLink(json.has("twlink") ? json.getString("twlink") : "0");
            setFbLink(json.has("fblink") ? json.getString("fblink") : "0");
            setWhatsApp(json.has("whatsapp") ? json.getString("whatsapp") : "0");
            setLatitude(json.has("latitude") ? json.getString("latitude") : "0");
            setLongitude(json.has("longitude") ? json.getString("longitude") : "0");
            setPhone(json.has("phone") ? json.getString("phone") : "0");

            //Collect clinic sliders
            JSONArray slider = json.has("slider") ? json.getJSONArray("slider") : new JSONArray();

            if (slider != null) {
                // A present key always gives a list, which is empty when the array is empty. Each
                // element must be a JSON object, or getJSONObject throws and parsing stops.
                clinicSliders = new ArrayList<>();
                for (int i = 0; i < slider.length(); i++) {
                    clinicSliders.add(new ClinicSlider(slider.getJSONObject(i)));

                }
            }

            //Collect Clinic doctors
            JSONArray doctor = json.has("doctors") ? json.getJSONArray("doctors") : new JSONArray();

            if (doctor != null) {
                doctors = new ArrayList<>();
                for (int i = 0; i < doctor.length(); i++) {
                    // Each element becomes a Doctor through its JSON constructor, which reads its
                    // own nested sliders and cases.
                    doctors.add(new Doctor(doctor.getJSONObject(i)));
                }
            }

        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Gives the same values the JSON constructor yields for an empty object: every string "0" and
     * both lists empty.
     */
    public Clinic() {
        setId("0");
        setImage("0");
        setName("0");
        setDescription("0");
        setTwLink("0");
        setFbLink("0");
        setWhatsApp("0");
        setLatitude("0");
        setLongitude("0");
        setPhone("0");
        setDoctors(new ArrayList<Doctor>());
        setClinicSliders(new ArrayList<ClinicSlider>());
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTwLink() {
        return TwLink;
    }

    public void setTwLink(String twLink) {
        TwLink = twLink;
    }

    public String getFbLink() {
        return FbLink;
    }

    public void setFbLink(String fbLink) {
        FbLink = fbLink;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getWhatsApp() {
        return WhatsApp;
    }

    public void setWhatsApp(String whatsApp) {
        WhatsApp = whatsApp;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    /**
     * Returns the stored list itself, so changes made by callers are seen by this clinic. It is
     * null when parsing stopped before the list was built.
     */
    public ArrayList<Doctor> getDoctors() {
        return doctors;
    }

    public void setDoctors(ArrayList<Doctor> doctors) {
        this.doctors = doctors;
    }

    public ArrayList<ClinicSlider> getClinicSliders() {
        return clinicSliders;
    }

    public void setClinicSliders(ArrayList<ClinicSlider> clinicSliders) {
        this.clinicSliders = clinicSliders;
    }
}
