/*
 * Holds the image and two texts of one notification, set only through the constructor or setters
 * rather than parsed from JSON. ListNotificationAdapter shows ShortText while a row is collapsed
 * and LongText when it is expanded.
 */
package ixtalia.valuxapps.clinic.model;

/**
 * This is the Notification model
 */

public class Notification {

    private String Image,LongText,ShortText;

    /**
     * The argument order is image, long text, short text.
     */
    public Notification(String image, String longText, String shortText) {
        Image = image;
        LongText = longText;
        ShortText = shortText;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getLongText() {
        return LongText;
    }

    public void setLongText(String longText) {
        LongText = longText;
    }

    public String getShortText() {
        return ShortText;
    }

    public void setShortText(String shortText) {
        ShortText = shortText;
    }
}
