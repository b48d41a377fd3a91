/*
 * Holds one slider image for a clinic, with id, image and clinic id as strings. Clinic builds one
 * per element of its "slider" array.
 */
package ixtalia.valuxapps.clinic.model;

import org.json.JSONObject;

public class ClinicSlider {
    private String Id,Image,ClinicId;

    /**
     * Missing keys give "0". An exception is printed and leaves the remaining fields null.
     */
    public ClinicSlider(JSONObject json) {
        try {

            setId(json.has("id") ? json.getString("id") : "0");
            setImage(json.has("image") ? json.getString("image") : "0");
            setClinicId(json.has("clinicid") ? json.getString("clinicid") : "0");

        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Sets all three fields to "0", as for a JSON object with none of the keys.
     */
    public ClinicSlider() {
        setId("0");
        setImage("0");
        setClinicId("0");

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

    public String getClinicId() {
        return ClinicId;
    }

    public void setClinicId(String clinicId) {
        ClinicId = clinicId;
    }
}
