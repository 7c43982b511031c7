package com.calridor.guidehdfree2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calridor.guidehdfree2021.adutils.AppUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void offlineHomeShowsThePanelWhoseRetryStartsHomeAgain() {
        Screens.offline();
        MainActivity home = Screens.launch();
        assertEquals(View.VISIBLE, home.findViewById(R.id.offline_relative).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.online_relative).getVisibility());

        home.findViewById(R.id.button_offline).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void storedForcedUpdateShowsTheUpdateDialog() {
        // The settings call made at start stores FORCEFULLY_UPDATE 2 for this package.
        Screens.waitUntil(() -> AppUtility.getInt(RuntimeEnvironment.getApplication(), "FORCEFULLY_UPDATE", 1) == 2);

        Screens.launch();
        Dialog dialog = updateDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        MainActivity home = Screens.launch();
        updateDialog().findViewById(R.id.btn_update).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=org.example.guide.update", shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(home.isFinishing());
    }

    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_update) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no update dialog is showing");
    }

    @Test
    public void drawerItemsOpenWhatTheirHandlerNames() {
        Screens.offline();
        MainActivity home = Screens.launch();
        DrawerLayout drawer = home.findViewById(R.id.drwerID);
        home.findViewById(R.id.ivdrawer).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A drawn frame moves the sliding drawer; Robolectric draws none, so the frame's step runs here.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        Menu menu = ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.navigationID)).getMenu();
        int[] items = {R.id.scheduleId, R.id.LivescoreId, R.id.point_tableId, R.id.playquizId, R.id.homeId, R.id.playerlistId, R.id.play_crickert, R.id.winnerID};
        Class<?>[] screens = {ScheduleActivity.class, LivescoreActivity.class, PointtableActivity.class, VenueActivity.class, MainActivity.class, TeamActivity.class, QuizActivity.class, HistoryActivity.class};
        for (int i = 0; i < items.length; i++) {
            menu.performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        menu.performIdentifierAction(R.id.ratingId, 0);
        assertEquals("market://details?id=com.calridor.guidehdfree2021", shadowOf(home).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.shareId, 0);
        Intent shared = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.calridor.guidehdfree2021"));
    }

    @Test
    public void destroyedHomeStopsItsSliderTimer() {
        Set<Thread> before = timerThreads();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Set<Thread> slider = timerThreads();
        slider.removeAll(before);
        assertEquals(1, slider.size());

        home.pause().stop().destroy();
        Screens.waitUntil(() -> !slider.iterator().next().isAlive());
    }

    private static Set<Thread> timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    @Test
    public void exitDialogLeavesOnlyAfterTheCountdown() {
        Screens.offline();
        MainActivity home = Screens.launch();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        TextView yes = dialog.findViewById(R.id.txt_exit);
        assertFalse(yes.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("Yes", yes.getText().toString());
        assertTrue(yes.isEnabled());
        yes.performClick();
        assertTrue(home.isFinishing());
    }
}
