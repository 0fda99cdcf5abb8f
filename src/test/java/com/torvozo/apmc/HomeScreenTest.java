/*
 * Robolectric tests of the home screen. Each test starts the app through startHome and then drives
 * the drawer menu, the home tiles, the update dialog and push notifications. It checks which
 * fragment is shown, which activity or link is launched and which dialog appears. Menu entries are
 * reached by index into home.mMenuList, so these tests fix the order of the nine entries. Launched
 * intents are read from Robolectric's next-started-activity queue, and each read removes the
 * intent it returns, so a check sees only the launch that came after the previous read.
 */
package com.torvozo.apmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.torvozo.apmc.activities.FormRegisterActivity;
import com.torvozo.apmc.activities.HomeActivity;
import com.torvozo.apmc.activities.SplashActivity;
import com.torvozo.apmc.dialogs.DialogFreeBirdInfo;
import com.torvozo.apmc.fragments.ChangeLanguageFragment;
import com.torvozo.apmc.fragments.DailyPriceFragment;
import com.torvozo.apmc.fragments.HomeFragment;
import com.torvozo.apmc.fragments.MerchantListFragment;
import com.torvozo.apmc.fragments.NewsFragment;

import app.handlers.ContactDialogListener;
import app.ui.screens.ApmcRajkotFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeScreenTest extends AppTest {

    /**
     * The splash must be finishing once home is up, and index 8 must be the elected-list entry,
     * the last of nine; every other test taps entries by these positions, so reordering the menu
     * breaks them all.
     */
    @Test
    public void splashOpensHomeWithItsMenuBound() throws Exception {
        HomeActivity home = startHome();
        assertTrue(splash.isFinishing());
        assertEquals(9, home.mMenuList.size());
        assertEquals(text(R.string.menu_elected_list), home.mMenuList.get(8).getText().toString());
        assertTrue(shown(home) instanceof HomeFragment);
    }

    @Test
    public void menuEntriesShowTheirScreens() throws Exception {
        HomeActivity home = startHome();
        tap(home.findViewById(R.id.mIvMenu));
        // drawFrames lets the drawer's open and close run before isDrawerOpen is read after each
        // tap.
        drawFrames(home);
        assertTrue(home.mDrawerLayout.isDrawerOpen(GravityCompat.START));

        tap(home.mMenuList.get(1));
        drawFrames(home);
        assertFalse(home.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(text(R.string.menu_daily_rate), home.mTxtToolBarTitle.getText().toString());
        assertTrue(shown(home) instanceof DailyPriceFragment);

        // screens is indexed by menu position, so screens[entry] lines up with entry. The nulls
        // fill positions that show no fragment here: 0 starts an activity, 1 is checked above and
        // 5 opens a dialog.
        Class<?>[] screens = {null, null, NewsFragment.class, ChangeLanguageFragment.class, ApmcRajkotFragment.class,
                null, MerchantListFragment.class};
        for (int entry : new int[]{2, 3, 4, 6}) {
            tap(home.mMenuList.get(entry));
            assertSame(screens[entry], shown(home).getClass());
        }
        // The daily-rate entry, selected earlier, must have lost its selection once another entry
        // was chosen.
        assertTrue(home.mMenuList.get(6).isSelected());
        assertFalse(home.mMenuList.get(1).isSelected());

        // Entry 0 starts FormRegisterActivity instead of swapping a fragment, so it is checked
        // through the started-activity queue.
        tap(home.mMenuList.get(0));
        assertEquals(FormRegisterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(home.mMenuList.get(5));
        // The tag info is the only handle the test has on the contact dialog fragment.
        DialogFreeBirdInfo contact = (DialogFreeBirdInfo) home.getSupportFragmentManager().findFragmentByTag("info");
        assertTrue(contact.getDialog().isShowing());
        assertTrue(contact.listener instanceof ContactDialogListener);

        // Entries 7 and 8 open links taken from string resources; because each
        // getNextStartedActivity call pops the queue, each check sees only its own tap's intent.
        tap(home.mMenuList.get(7));
        assertEquals(text(R.string.url_egovernance), shadowOf(home).getNextStartedActivity().getDataString());
        tap(home.mMenuList.get(8));
        assertEquals(text(R.string.url_elected_list), shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * The home tiles must act like their menu entries. The merchant tile also sets the toolbar
     * title and marks menu entry 6 selected, as a drawer tap would.
     */
    @Test
    public void homeTilesChooseLikeTheMenu() throws Exception {
        HomeActivity home = startHome();
        tap(home.findViewById(R.id.mRelFormRegister));
        assertEquals(FormRegisterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(home.findViewById(R.id.mRelMerchantList));
        assertTrue(shown(home) instanceof MerchantListFragment);
        assertEquals(text(R.string.menu_merchant_list), home.mTxtToolBarTitle.getText().toString());
        assertTrue(home.mMenuList.get(6).isSelected());
    }

    @Test
    public void updateCheckAsksOnlyForANewerVersion() throws Exception {
        HomeActivity home = startHome();
        // startHome is expected to have raised an update offer already; its negative button must
        // only dismiss it and leave home running.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("A new version of the app is out, with this season's commodities.",
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        tap(offer.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(offer.isShowing());
        assertFalse(home.isFinishing());

        // The test expects version_code 1 not to count as newer, so no dialog is raised and the
        // latest dialog is still the first offer.
        HomeActivity.showUpdateDialog(home, new JSONObject().put("version_code", 1).put("message", "same").put("action_code", "1"));
        assertSame(offer, ShadowDialog.getLatestDialog());

        // The same payload is shown twice: once to follow the positive button to the store page,
        // and once to check that this dialog's negative button finishes home, unlike the first
        // offer's.
        JSONObject forced = new JSONObject().put("version_code", 5).put("message", "must update").put("action_code", "1");
        HomeActivity.showUpdateDialog(home, forced);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(offer, update);
        tap(update.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("http://play.google.com/store/apps/details?id=com.torvozo.apmc", shadowOf(home).getNextStartedActivity().getDataString());

        HomeActivity.showUpdateDialog(home, forced);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(home.isFinishing());
    }

    @Test
    public void pushNotificationOpensItsScreen() throws Exception {
        HomeActivity home = startHome();
        // A push of type News must post a notification on the app's channel whose tap starts
        // HomeActivity. The test hands that intent to the running activity through home.newIntent,
        // and waitFor allows the switch to the news screen to happen on a later pass.
        Bundle data = new Bundle();
        data.putString("title", "Auction today");
        data.putString("body", "Cotton auction opens at 9");
        data.putString("type", "News");
        Notification notification = push(data);
        assertEquals("Auction today", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Cotton auction opens at 9", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(text(R.string.notification_channel_id), notification.getChannelId());

        notification.contentIntent.send();
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), tapped.getComponent().getClassName());
        this.home.newIntent(tapped);
        waitFor(() -> shown(home) instanceof NewsFragment);

        // Reusing the Bundle with type rate builds a second notification, whose saved intent,
        // opened as a new HomeActivity, must show daily prices. The last assert checks two things
        // about the first notification: its intent still holds news, so it was not changed by the
        // second push, and the type was saved in lower case although the push said News.
        data.putString("type", "rate");
        HomeActivity opened = open(HomeActivity.class, shadowOf(push(data).contentIntent).getSavedIntent());
        waitFor(() -> shown(opened) instanceof DailyPriceFragment);
        assertEquals("news", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("type"));
    }

    @Test
    public void pushWithoutBodyOrTypeStillPostsAndOpensTheSplash() throws Exception {
        Bundle data = new Bundle();
        data.putString("title", "Market closed");
        data.putString("body", "");
        Notification notification = push(data);
        assertEquals("Market closed", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
