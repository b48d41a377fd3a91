/*
 * Holds one slider image for a doctor, with id, image and doctor id as strings. Doctor builds one
 * per element of its "sliders" array.
 */
package ixtalia.valuxapps.clinic.model;

import org.json.JSONObject;

/**
 * This is the DoctorSlider model
 */


public class DoctorSlider {
    private String Id,Image,DoctorId;

    /**
     * Each missing key yields "0". If a read throws, the exception is printed and later fields
     * stay null.
     */
    public DoctorSlider(JSONObject json) {
        try {

            setId(json.has("id") ? json.getString("id") : "0");
            setImage(json.has("image") ? json.getString("image") : "0");
            setDoctorId(json.has("doctorid") ? json.getString("doctorid") : "0");

        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Sets all three fields to "0".
     */
    public DoctorSlider() {
        setId("0");
        setImage("0");
        setDoctorId("0");
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }
}
