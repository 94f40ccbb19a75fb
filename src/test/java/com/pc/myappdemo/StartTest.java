/*
 * Tests the launch path with a location fix that resolves to 北京. With no stored city, the main
 * screen finishes and opens the city list after storing the located city as current. With another
 * open city stored, a dialog offers the located one; accepting it stores it and starts the main
 * screen again.
 */
package com.pc.myappdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.pc.myappdemo.ui.city.SwitchCityActivity;
import com.pc.myappdemo.ui.main.MainActivity;
import com.pc.myappdemo.utils.prefs.LocationStorage;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** The start from the launcher, the located city and the stored city. */
public class StartTest extends AppTest {

    @Test
    public void withoutStoredCityTheUserLandsOnTheCityList() throws Exception {
        setFix(39.915, 116.404);
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        assertTrue(main.findViewById(R.id.main_bottom_index_home_btn).isSelected());
        // The server answers on other threads, so the test polls until the main screen finishes
        // before it reads the activity that screen started.
        waitFor(main::isFinishing);
        Activity cities = next(main);
        assertTrue(cities instanceof SwitchCityActivity);
        // The located city is stored as the current city before the list opens.
        assertEquals("北京", LocationStorage.getInstance().getCurCity(app).getName());
    }

    @Test
    public void aLocatedOpenCityOtherThanTheStoredOneIsOfferedAndSwitchedTo() throws Exception {
        storeCity("2", "上海", "Y");
        setFix(39.915, 116.404);
        Activity main = launch();
        // The offer appears only after the server replies, so the test polls for the dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("北京"));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("北京", LocationStorage.getInstance().getLastCity(app).getName());
        // Accepting the switch starts a fresh main screen.
        assertTrue(next(main) instanceof MainActivity);
    }
}
