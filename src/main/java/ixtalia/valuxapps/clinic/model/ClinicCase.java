/*
 * Holds one case image record: id, image and clinic id, read as strings from JSON. Any missing key
 * gets "0", and the no-argument constructor sets all three to "0".
 */
package ixtalia.valuxapps.clinic.model;

import org.json.JSONObject;

/**
 * This is the ClinicCase model
 */

public class ClinicCase {
    private String Id,Image,ClinicId;

    /**
     * If reading a key throws, the exception is printed and later fields stay null.
     */
    public ClinicCase(JSONObject json) {
        try {

            setId(json.has("id") ? json.getString("id") : "0");
            setImage(json.has("image") ? json.getString("image") : "0");
            setClinicId(json.has("clinicid") ? json.getString("clinicid") : "0");

        }catch (Exception ex){ex.printStackTrace();}
    }

    public ClinicCase() {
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
