/*
 * Holds one doctor parsed from JSON: text fields such as name, specialty, working hours and video
 * link, plus DoctorSlider images from "sliders" and ClinicCase records from "cases". Clinic
 * creates one for each element of its "doctors" array, and ListDoctorAdapter shows name, specialty
 * and image. Missing keys become "0", matching the no-argument constructor.
 */
package ixtalia.valuxapps.clinic.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This is the Doctor model
 */

public class Doctor {
    /**
     * WorkFrom and WorkTo are kept as the raw strings from the JSON; nothing here parses them as
     * times.
     */
    private String Id,Name,Phone,Specialty,WorkFrom,WorkTo,Description,VideoUrl,ClinicId,Image;
    private ArrayList<ClinicCase> clinicCases;
    private ArrayList<DoctorSlider> doctorSliders;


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

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getSpecialty() {
        return Specialty;
    }

    public void setSpecialty(String specialty) {
        Specialty = specialty;
    }

    public String getWorkFrom() {
        return WorkFrom;
    }

    public void setWorkFrom(String workFrom) {
        WorkFrom = workFrom;
    }

    public String getWorkTo() {
        return WorkTo;
    }

    public void setWorkTo(String workTo) {
        WorkTo = workTo;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getClinicId() {
        return ClinicId;
    }

    public void setClinicId(String clinicId) {
        this.ClinicId = clinicId;
    }

    /**
     * Returns the stored list itself. It is null when parsing stopped before the list was built.
     */
    public ArrayList<DoctorSlider> getDoctorSliders() {
        return doctorSliders;
    }

    public void setDoctorSliders(ArrayList<DoctorSlider> doctorSliders) {
        this.doctorSliders = doctorSliders;
    }

    /**
     * Same as the sliders getter: the stored list itself, or null if parsing threw before "cases"
     * was read.
     */
    public ArrayList<ClinicCase> getClinicCases() {
        return clinicCases;
    }

    public void setClinicCases(ArrayList<ClinicCase> clinicCases) {
        this.clinicCases = clinicCases;
    }

    /**
     * Reads the same way as Clinic. Each string field is guarded by has, then the two nested
     * arrays are read in order. An exception is printed and leaves every field not yet set null.
     */
    public Doctor(JSONObject json) {
        try {
            setId(json.has("id") ? json.getString("id") : "0");
            setImage(json.has("image") ? json.getString("image") : "0");
            setClinicId(json.has("clinicid") ? json.getString("clinicid") : "0");
            setName(json.has("name") ? json.getString("name") : "0");
            setSpecialty(json.has("specialty") ? json.getString("specialty") : "0");
            setPhone(json.has("phone") ? json.getString("phone") : "0");
            setDescription(json.has("description") ? json.getString("description") : "0");
            setWorkFrom(json.has("workfrom") ? json.getString("workfrom") : "0");
            setWorkTo(json.has("workto") ? json.getString("workto") : "0");
            setVideoUrl(json.has("videourl") ? json.getString("videourl") : "0");

            //Collect doctor sliders
            JSONArray slider = json.has("sliders") ? json.getJSONArray("sliders") : new JSONArray();

            if (slider != null) {
                // The key is "sliders" here, while Clinic reads "slider". A present, empty array
                // gives an empty list.
                doctorSliders = new ArrayList<>();
                for (int i = 0; i < slider.length(); i++) {
                    doctorSliders.add(new DoctorSlider(slider.getJSONObject(i)));

                }
            }


            //Collect Clinic Cases
            JSONArray _case = json.has("cases") ? json.getJSONArray("cases") : new JSONArray();

            if (_case != null) {
                // Each case element is parsed by the ClinicCase JSON constructor. An element that
                // is not an object throws and stops parsing at that point.
                clinicCases = new ArrayList<>();
                for (int i = 0; i < _case.length(); i++) {
                    clinicCases.add(new ClinicCase(_case.getJSONObject(i)));
                }
            }

        }catch (Exception ex){ex.printStackTrace();}
    }


    /**
     * Gives the same values the JSON constructor yields for an empty object: every string "0" and
     * both lists empty.
     */
    public Doctor() {
        setId("0");
        setImage("0");
        setClinicId("0");
        setName("0");
        setSpecialty("0");
        setPhone("0");
        setDescription("0");
        setWorkFrom("0");
        setWorkTo("0");
        setVideoUrl("0");
        setDoctorSliders(new ArrayList<DoctorSlider>());
        setClinicCases(new ArrayList<ClinicCase>());
    }
}
