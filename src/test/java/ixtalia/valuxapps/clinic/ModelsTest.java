/*
 * Checks that building one Clinic from JSON also builds its sliders, its doctors and each doctor's
 * sliders and cases. It also checks that any missing key reads as the string "0" rather than as
 * empty.
 */
package ixtalia.valuxapps.clinic;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ixtalia.valuxapps.clinic.model.Clinic;
import ixtalia.valuxapps.clinic.model.Doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Test
    public void clinicParsesNestedDoctorsSlidersAndCasesWithZeroForMissingKeys() throws Exception {
        // The clinic lacks a description, its slider lacks a clinic id, and its second doctor is
        // an empty object, so each default gets exercised.
        Clinic clinic = new Clinic(new JSONObject("{\"id\":\"1\",\"name\":\"North\",\"phone\":\"555\","
                + "\"slider\":[{\"id\":\"7\",\"image\":\"s.png\"}],"
                + "\"doctors\":[{\"name\":\"Dr Lee\",\"workfrom\":\"9\",\"sliders\":[{\"image\":\"d.png\"}],"
                + "\"cases\":[{\"id\":\"3\"},{\"id\":\"4\",\"clinicid\":\"1\"}]},{}]}"));

        assertEquals("North", clinic.getName());
        assertEquals("555", clinic.getPhone());
        assertEquals("0", clinic.getDescription());
        assertEquals("s.png", clinic.getClinicSliders().get(0).getImage());
        // The slider does not take its clinic id from its parent clinic: it stays "0" even though
        // the clinic's id is "1".
        assertEquals("0", clinic.getClinicSliders().get(0).getClinicId());

        Doctor doctor = clinic.getDoctors().get(0);
        assertEquals("Dr Lee", doctor.getName());
        assertEquals("9", doctor.getWorkFrom());
        assertEquals("0", doctor.getWorkTo());
        assertEquals("d.png", doctor.getDoctorSliders().get(0).getImage());
        assertEquals("0", doctor.getDoctorSliders().get(0).getDoctorId());
        assertEquals(2, doctor.getClinicCases().size());
        // The first case has no clinicid and reads "0"; the second gives "1".
        assertEquals("0", doctor.getClinicCases().get(0).getClinicId());
        assertEquals("1", doctor.getClinicCases().get(1).getClinicId());

        Doctor empty = clinic.getDoctors().get(1);
        assertEquals("0", empty.getName());
        assertTrue(empty.getDoctorSliders().isEmpty());
        assertTrue(empty.getClinicCases().isEmpty());
    }
}
