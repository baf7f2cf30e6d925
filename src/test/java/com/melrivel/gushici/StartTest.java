/*
 * Robolectric tests of the first launch: StartActivity asks for consent in an alert dialog.
 * Accepting leads through LauncherActivity to MainActivity, while refusing ends the app. The
 * answer is expected to be kept, so a second StartActivity skips the dialog.
 */
package com.melrivel.gushici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.melrivel.gushici.activty.LauncherActivity;
import com.melrivel.gushici.activty.MainActivity;
import com.melrivel.gushici.activty.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends AppTestBase {

    @Test
    public void consentIsAskedOnceThenTheMainScreenHostsFourTabs() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());
        click(consent.getButton(DialogInterface.BUTTON_POSITIVE));
        // The start screen finishes asynchronously after the positive button, so the test waits
        // before following its next activity.
        waitFor(start::isFinishing);
        LauncherActivity launcher = follow(start);
        MainActivity main = follow(launcher);
        // Only fragments from a package ending in fragment are counted, so other fragments the
        // manager may hold do not change the expected four tabs.
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass().getPackage().getName().endsWith("fragment")).count());
        waitFor(() -> list(main, 0).getAdapter().getItemCount() == 4);
        // Only prints the first page's titles to the test log; it asserts nothing.
        System.out.println("Home tab, first page: " + text(list(main, 0), 1, R.id.title) + ", " + text(list(main, 0), 2, R.id.title) + ", " + text(list(main, 0), 3, R.id.title));
        assertEquals("静夜思", text(list(main, 0), 1, R.id.title));
        click(main.findViewById(R.id.tab_me));
        waitFor(() -> main.findViewById(R.id.username).isShown());
        // Switching to the Me tab hides the home list.
        assertFalse(list(main, 0).isShown());
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.username)).getText().toString());

        // Clearing the recorded dialogs lets the null check below prove that the second launch
        // shows none.
        ShadowAlertDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(follow(again) instanceof LauncherActivity);
    }

    @Test
    public void refusingConsentClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        waitFor(start::isFinishing);
        // A refusal starts no other activity.
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
