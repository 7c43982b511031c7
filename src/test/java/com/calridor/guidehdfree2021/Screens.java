/*
 * Test helpers that reach screens through real navigation and read RecyclerView rows. launch
 * resolves the launcher intent, a card click or drawer item starts the next activity, and next
 * builds that activity from the intent the app recorded. waitUntil and text keep running the main
 * looper so that the backend's answers and pending layouts are handled before anything is
 * asserted.
 */
package com.calridor.guidehdfree2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.DexterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Starts screens as Android does (the launcher intent, then the intents the app itself starts) and
 * runs the main looper while the backend answers.
 */
final class Screens {

    private Screens() {
    }

    static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent is resolved through the package manager, so the test fails if the
        // manifest names another launcher activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        // The launcher intent itself is passed in, so MainActivity starts as it would from the
        // launcher.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * Starts the activity that the app asked to start next, after checking its class. The
     * permission request that home starts once its slider is filled is passed over.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity takes intents off a queue one at a time. Each call here consumes
        // one recorded start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The loop skips only Dexter's permission activity. It stops at an intent with no
        // component, and the check below then fails on it.
        while (intent.getComponent() != null && intent.getComponent().getClassName().equals(DexterActivity.class.getName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The recorded intent is reused, so its extras reach the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Opens a screen from the connected home screen through the given card. */
    static <T extends Activity> T fromHomeCard(int card, Class<T> expected) {
        MainActivity home = launch();
        home.findViewById(card).performClick();
        return next(home, expected);
    }

    /** Opens a screen from the offline home screen through the given drawer item. */
    static <T extends Activity> T offlineFromDrawer(int item, Class<T> expected) {
        // Going offline must come before launch, so home sees no network when it is created.
        offline();
        MainActivity home = launch();
        NavigationView navigation = home.findViewById(R.id.navigationID);
        // Flags of 0 run the item's action as a tap on it would.
        navigation.getMenu().performIdentifierAction(item, 0);
        return next(home, expected);
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty, so waiting loops can poll before the data
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of view {@code id} in the row at {@code position}, scrolled into view. */
    static String text(RecyclerView list, int position, int id) {
        // scrollToPosition only asks for a layout. Idling the looper runs that layout, so the row
        // gets a view holder and the lookup below does not return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, ConnectivityManager reports that there is no network.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the dialog shown last is closed. */
    static void waitForDialogToClose() {
        // The dialog is captured before waiting, so a dialog shown later is not the one watched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitUntil(() -> !dialog.isShowing());
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    static void waitUntil(BooleanSupplier condition) {
        // Wall-clock time is used because idle runs only the tasks already posted. Answers from
        // other threads arrive later, so the loop has to come round again.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The 20 ms sleep lets background work post its results between passes of the
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for the screen");
    }
}
