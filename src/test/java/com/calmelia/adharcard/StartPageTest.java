/*
 * Robolectric tests drive StartPage through its grid tiles and header button and check which
 * activity each starts, the extras it passes and the AddCount value kept in the "Adds"
 * preferences. tap clicks a grid position and returns the intent it produced, and several tests
 * then build the target activity from that intent. Other tests check the title and loaded page of
 * OpenPage, the contact text and that the notification switch keeps its state across a reopen.
 */
package com.calmelia.adharcard;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {

    /**
     * The clicked view is null and the position is passed as the id too.
     */
    private static Intent tap(StartPage page, int position) {
        ((GridView) page.findViewById(R.id.gridView)).performItemClick(null, position, position);
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started activity, or null when none is left.
        return shadowOf(page).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void launcherStartsStartPageWithTilesAndHeaderButton() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calmelia.adharcard");
        assertEquals(StartPage.class.getName(), target(launch));
        StartPage page = buildActivity(StartPage.class, launch).setup().get();

        GridView grid = page.findViewById(R.id.gridView);
        // Eleven tiles are expected, the last at index 10 being More; its caption keeps its
        // leading spaces, so the exact string is compared.
        assertEquals(11, grid.getChildCount());
        View tile = grid.getChildAt(10);
        assertEquals("      More", ((TextView) tile.findViewById(R.id.gridText)).getText().toString());
        ImageView image = tile.findViewById(R.id.gridImage);
        assertEquals(R.drawable.more_apps, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, page.findViewById(R.id.imageButton).getVisibility());
    }

    @Test
    public void laterStartWithNoAdReadyOpensPageAtOnce() {
        buildActivity(StartPage.class).setup();
        // The first build runs a full setup, so this second page starts after earlier state is
        // stored; it is only created and started, and its addCount field is expected to be 1.
        StartPage page = buildActivity(StartPage.class).create().start().get();
        assertEquals(1, page.addCount);

        Intent intent = tap(page, 0);
        assertEquals(OpenPage.class.getName(), target(intent));
        assertEquals("https://appointments.uidai.gov.in/easearch.aspx", intent.getStringExtra("url"));
        // After the tap the stored AddCount is still 1.
        assertEquals(1, page.getSharedPreferences("Adds", MODE_PRIVATE).getInt("AddCount", -1));
    }

    @Test
    public void laterStartWithAdReadyOpensPageWhenAdIsClosed() {
        buildActivity(StartPage.class).setup();
        StartPage page = buildActivity(StartPage.class).setup().get();
        // Two full setups leave the stored count at 1.
        assertEquals(1, page.getSharedPreferences("Adds", MODE_PRIVATE).getInt("AddCount", -1));

        // Tapping the contact tile still starts ContactNumber, and afterwards the stored count is
        // back to 0.
        assertEquals(ContactNumber.class.getName(), target(tap(page, 9)));
        assertEquals(0, page.getSharedPreferences("Adds", MODE_PRIVATE).getInt("AddCount", -1));
    }

    @Test
    public void urlTileOpensItsPageInWebView() {
        StartPage page = buildActivity(StartPage.class).setup().get();
        OpenPage open = buildActivity(OpenPage.class, tap(page, 1)).setup().get();

        assertEquals("Linking Status", open.getTitle().toString());
        // OpenPage passes a bare WebView to setContentView, so it is the first child of the
        // content frame.
        WebView web = (WebView) ((ViewGroup) open.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://resident.uidai.net.in/check-aadhaar-linking-status", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void contactTileShowsHelplineAndEmail() {
        StartPage page = buildActivity(StartPage.class).setup().get();
        ContactNumber contact = buildActivity(ContactNumber.class, tap(page, 9)).setup().get();

        // The contact layout must contain both the helpline number and the email address.
        String text = ((TextView) contact.findViewById(R.id.contactText)).getText().toString();
        assertTrue(text.contains("1947"));
        assertTrue(text.contains("help@uidai.gov.in"));
    }

    @Test
    public void headerButtonAndMoreTileOpenNotificationSetting() {
        StartPage page = buildActivity(StartPage.class).setup().get();
        page.findViewById(R.id.imageButton).performClick();
        assertEquals(NotificationSetting.class.getName(), target(shadowOf(page).getNextStartedActivity()));
        // Tile 10, the More tile, starts the same screen as the header button.
        assertEquals(NotificationSetting.class.getName(), target(tap(page, 10)));
    }

    @Test
    public void notificationSwitchStaysOffWhenReopened() {
        NotificationSetting setting = buildActivity(NotificationSetting.class).setup().get();
        Switch toggle = setting.findViewById(R.id.notificationSwitch);
        assertTrue(toggle.isChecked());
        // performClick flips the switch to off, and its listener commits false before finish, so
        // the fresh instance must read false.
        toggle.performClick();
        setting.finish();

        setting = buildActivity(NotificationSetting.class).setup().get();
        assertFalse(((Switch) setting.findViewById(R.id.notificationSwitch)).isChecked());
    }
}
