/*
 * Serves as the home screen: it shows ads, may show a blocking update prompt, wires a navigation
 * drawer, then splits on network state. When a network is connected it reveals the online layout,
 * loads a date string and team history records through background Parse queries, fills a ViewPager
 * slider from those records, advances it on a timer, and makes this activity the click handler for
 * the home tiles. Without a connection it shows an offline layout whose button restarts the
 * activity. Tile taps and drawer items start other screens or open share and store intents, and
 * the back key opens an exit dialog with a countdown.
 */
package com.calridor.guidehdfree2021;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.calridor.guidehdfree2021.Adapter.SlidingImage_Adapter;
import com.calridor.guidehdfree2021.adutils.AdUtils;
import com.calridor.guidehdfree2021.adutils.AppUtility;
import com.calridor.guidehdfree2021.adutils.Constant;
import com.calridor.guidehdfree2021.customclass.HistoryDatamodel;
import com.calridor.guidehdfree2021.customclass.PrefHandler;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import softpro.naseemali.ShapedNavigationView;

/**
 * Acts as both the drawer's item listener and the single click handler for every tile, so one
 * switch on view id in onClick routes each tap.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    String currentVersion, latestVersion;
    ImageView img_wallpaper;
    RelativeLayout relative_imgarraow;
    CardView cv_resultdescription;
    ImageView img_arrow, img_share;
    public ViewPager mPager;
    Timer swipeTimer;
    /**
     * Index the auto-advance runnable shows next; being static it is shared by every instance of
     * this activity in the process, and the page listener overwrites it whenever a page is
     * selected.
     */
    public static int currentPage = 0;
    /**
     * Stays 0 until the History callback publishes the slide count, so before that the runnable's
     * wrap test compares against 0.
     */
    public static int NUM_PAGES = 0;
    SlidingImage_Adapter adapter;
    /**
     * Filled by the History query callback and handed to the slider adapter; the page-scroll
     * listener reads its size to decide where to wrap.
     */
    public ArrayList<HistoryDatamodel> historydatamodel;
    ActionBarDrawerToggle actionBarDrawerToggle;
    DrawerLayout drawerLayout;
    ShapedNavigationView navigationView;
    ImageView ivdrawer, mainimg_venue, cardview_livescore;
    LinearLayout cardview_schedule, cardview_venue, cardview_team, cardview_pointtable, cardview_history, cardview_rate, cardview_quiz;
    PrefHandler prefHandler;
    Dialog dialog;
    ProgressDialog progressDialog;
    RelativeLayout online_relative, offline_relative;
    TextView txt, txt_ipl_date;
    Button button_offline;
    ImageView img_ipllogo;
    /**
     * True means the description card is treated as shown; each tap on the arrow area flips it and
     * swaps the card's visibility.
     */
    Boolean resultboolean=true;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdUtils.showInterstitial(MainActivity.this);
        // Sets AdUtils.fullscreenCount from the stored COUNTER string, falling back to 5 when
        // nothing is stored.
        AdUtils.fullscreenCount = Integer.parseInt(AppUtility.getString(this, Constant.COUNTER,"5"));
        AdUtils.showBanner(MainActivity.this, findViewById(R.id.ad_banner));
        AdUtils.showMiniNativeAds(MainActivity.this, findViewById(R.id.ad_mininative));

        // A stored FORCEFULLY_UPDATE above 1 shows the update prompt; with the default of 1 no
        // prompt appears.
        if (AppUtility.getInt(this, Constant.FORCEFULLY_UPDATE, 1) > 1) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.update_app_dlg);
            dialog.getWindow().setBackgroundDrawable(null);
            // Non-cancelable means back and outside taps are ignored, so only the two buttons
            // below can close it.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.btn_update).setOnClickListener(v -> {
                // The update button does nothing while offline, so the prompt stays up; when
                // online it closes every activity in this task's affinity and opens the store
                // listing for the stored package name, or for this app's own package when none is
                // stored.
                if (AppUtility.isNetworkAvailable(this)) {
                    dialog.dismiss();
                    finishAffinity();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + AppUtility.getString(this, Constant.FORCEFULLY_UPDATE_PKG, getPackageName()))));
                }
            });
            // Cancel only dismisses, so the user can go on using the screen after declining.
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        ivdrawer = findViewById(R.id.ivdrawer);
        drawerLayout = findViewById(R.id.drwerID);
        // The toggle is registered as a drawer listener and then synced so its indicator matches
        // the drawer's current open or closed state.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.nav_open, R.string.nav_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        navigationView = findViewById(R.id.navigationID);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon's own colors instead of applying the default tint.
        navigationView.setItemIconTintList(null);

        progressDialog = new ProgressDialog(MainActivity.this);
        prefHandler = new PrefHandler(getApplicationContext());
        historydatamodel = new ArrayList<>();

        ivdrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the drawer at the left edge; onNavigationItemSelected closes it with
                // START, which is the same edge in left-to-right layouts.
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        // Must run before the connectivity branch, because both branches use views that intilize
        // looks up.
        intilize();

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so that case falls to the
        // offline layout just like a disconnected network.
        if (networkInfo != null && networkInfo.isConnected()) {
            offline_relative.setVisibility(View.GONE);
            online_relative.setVisibility(View.VISIBLE);

            ParseQuery<ParseObject> query = ParseQuery.getQuery("IPLDate");
            query.findInBackground(new FindCallback<ParseObject>() {
                @Override
                public void done(List<ParseObject> objects, ParseException e) {
                    // A failed query delivers no list
                    if (objects == null) {
                        return;
                    }
                    // Each row overwrites the text, so with several IPLDate rows the last readable
                    // Date is the one shown; an exception stops the loop and keeps whatever was
                    // set before it.
                    for (int i = 0; i < objects.size(); i++) {
                        try {
                            txt_ipl_date.setText(objects.get(i).getString("Date"));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            break;
                        }
                    }
                }
            });
            Log.d("yty", "--->" + currentVersion);
            Log.d("yty", "---===>" + latestVersion);
            // The dialog cannot be cancelled by the user; the History callback dismisses it when
            // the list is null or after the slider is built.
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            ParseQuery<ParseObject> query1 = ParseQuery.getQuery("History");
            query1.findInBackground(new FindCallback<ParseObject>() {
                @Override
                public void done(List<ParseObject> objects, ParseException e) {
                    // A failed query delivers no list
                    if (objects == null) {
                        progressDialog.dismiss();
                        return;
                    }
                    for (int i = 0; i < objects.size(); i++) {
                        try {
                            // Each History row becomes one slide model of name, year, description
                            // and image file; an exception on any row returns from the callback
                            // before the adapter is created.
                            String TeamName = objects.get(i).getString("TeamName");
                            String TeamYear = objects.get(i).getString("TeamYear");
                            ParseFile teamImg = objects.get(i).getParseFile("TeamImg");
                            historydatamodel.add(new HistoryDatamodel(TeamName, TeamYear, objects.get(i).getString("TeamDesc"), teamImg));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            return;
                        }
                    }

                    // The adapter is built only after every row has been read, so the slider
                    // receives the complete list at once.
                    adapter = new SlidingImage_Adapter(MainActivity.this, historydatamodel);

                    mPager.setAdapter(adapter);
                    // Publishing the count lets the timer runnable wrap; for example, with 4
                    // slides it shows pages 0, 1, 2, 3, then currentPage reaches 4, equals
                    // NUM_PAGES and resets to 0.
                    NUM_PAGES = historydatamodel.size();
                    progressDialog.dismiss();
                    // Permissions are requested only once the history has loaded and the slider is
                    // set up.
                    requestMultiplePermissions();
                }
            });

            // Auto-advance the slider every 3 seconds
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    if (currentPage == NUM_PAGES) {
                        currentPage = 0;
                    }
                    // The post-increment shows the current index and then moves the shared index
                    // on to the next one.
                    mPager.setCurrentItem(currentPage++, true);
                }
            };
            // TimerTask runs on the timer's own background thread, so it posts the runnable to a
            // Handler created on the main thread before it touches the ViewPager; the first tick
            // comes after 3000 ms and the rest follow every 3000 ms.
            swipeTimer = new Timer();
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, 3000, 3000);

            TabLayout tabLayout = findViewById(R.id.tab);
            // The tab indicator follows the pager, and passing true makes it refresh when the
            // adapter's content changes.
            tabLayout.setupWithViewPager(mPager, true);
            mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                    // Keeps the shared index in step with manual swipes, so the next timer tick
                    // continues from the page the user left.
                    currentPage = position;
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                    // Once scrolling stops, settling on the first page jumps to the last and
                    // settling on the last jumps to the first, without animation; for example,
                    // with 4 slides, settling on 3 jumps to 0 and settling on 0 jumps to 3.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        int pages = historydatamodel.size();

                        if (currentPage == 0) {
                            mPager.setCurrentItem(pages - 1, false);
                        } else if (currentPage == pages - 1) {
                            mPager.setCurrentItem(0, false);
                        }
                    }
                }

            });
            // Tile listeners are attached only on the connected path; offline, only the retry
            // button gets a listener.
            img_share.setOnClickListener(this);
            cv_resultdescription.setOnClickListener(this);
            relative_imgarraow.setOnClickListener(this);
            cardview_livescore.setOnClickListener(this);
            cardview_schedule.setOnClickListener(this);
            cardview_venue.setOnClickListener(this);
            cardview_team.setOnClickListener(this);
            cardview_history.setOnClickListener(this);
            cardview_pointtable.setOnClickListener(this);
            cardview_rate.setOnClickListener(this);
            cardview_quiz.setOnClickListener(this);
        } else {
            online_relative.setVisibility(View.GONE);
            offline_relative.setVisibility(View.VISIBLE);
            button_offline.setOnClickListener(this);
        }
    }
    public void requestMultiplePermissions() {
        // Requests camera and both external-storage permissions through Dexter; onSameThread
        // delivers the listener callbacks on the thread that calls check, here the main thread of
        // the History callback.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the token goes straight back to the system prompt without
                        // showing any explanation first.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        // Any Dexter error during the request is reported only as a short toast.
                        Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Looks up the views that onCreate and onClick use; an id missing from activity_main would
     * leave a null field that fails on first use.
     */
    public void intilize() {

        img_share = findViewById(R.id.img_share);
        relative_imgarraow = findViewById(R.id.relative_imgarraow);
        cv_resultdescription = findViewById(R.id.cv_resultdescription);
        img_arrow = findViewById(R.id.img_arrow);
        cardview_livescore = findViewById(R.id.cardview_livescore);
        cardview_schedule = findViewById(R.id.cardview_schedule);
        cardview_venue = findViewById(R.id.cardview_venue);
        cardview_team = findViewById(R.id.cardview_team);
        cardview_history = findViewById(R.id.cardview_history);
        cardview_pointtable = findViewById(R.id.cardview_pointtable);
        cardview_rate = findViewById(R.id.cardview_rate);
        cardview_quiz = findViewById(R.id.cardview_quiz);
        online_relative = findViewById(R.id.online_relative);
        offline_relative = findViewById(R.id.offline_relative);
        button_offline = findViewById(R.id.button_offline);
        txt = findViewById(R.id.txt);
        txt_ipl_date = findViewById(R.id.txt_ipl_date);
        mPager = findViewById(R.id.viewpager);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.cardview_livescore:
                startActivity(new Intent(MainActivity.this, LivescoreActivity.class));
                break;
            case R.id.cardview_schedule:
                startActivity(new Intent(MainActivity.this, ScheduleActivity.class));
                break;
            case R.id.cardview_venue:
                startActivity(new Intent(MainActivity.this, VenueActivity.class));
                break;
            case R.id.cardview_team:
                startActivity(new Intent(MainActivity.this, TeamActivity.class));
                break;
            case R.id.cardview_history:
                startActivity(new Intent(MainActivity.this, HistoryActivity.class));
                break;
            case R.id.cardview_pointtable:
                startActivity(new Intent(MainActivity.this, PointtableActivity.class));
                break;
            case R.id.cardview_rate:
                final String my_link_rate = "https://play.google.com/store/apps/details?id=com.calridor.guidehdfree2021";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(my_link_rate));
                // NEW_TASK together with NEW_DOCUMENT opens the store listing as a separate
                // document task rather than inside this screen's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(intent);
                break;
            case R.id.cardview_quiz:
                startActivity(new Intent(MainActivity.this, QuizActivity.class));

                break;
            case R.id.button_offline:
                // Retry starts a fresh copy of this activity and finishes the current one, so
                // onCreate runs the connectivity check again from the start.
                startActivity(new Intent(this, MainActivity.class));
                finish();

                break;
            case R.id.img_share:
                Intent intent1 = new Intent(android.content.Intent.ACTION_SEND);
                intent1.setType("text/plain");
                // Marks the share chooser to be cleared from the task when the task is reset.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent1.putExtra(Intent.EXTRA_SUBJECT, "Create your selfie with favourite team captain at here");
                String shareMessage = "https://play.google.com/store/apps/details?id=com.calridor.guidehdfree2021";
                intent1.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(intent1, "Share link"));
                break;
            case R.id.relative_imgarraow:
                // A shown card is hidden with an up arrow; a hidden card is shown again with a
                // down arrow.
                if (resultboolean.equals(true)) {
                    cv_resultdescription.setVisibility(View.GONE);
                    img_arrow.setImageResource(R.drawable.ic_arrow_up);
                    resultboolean=false;
                } else {
                    cv_resultdescription.setVisibility(View.VISIBLE);
                    img_arrow.setImageResource(R.drawable.ic_arrow_down);
                    resultboolean=true;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it builds an exit dialog that ignores back presses and
        // outside taps.
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txt = dialog.findViewById(R.id.txt_exit);

        AdUtils.showNativeAds(MainActivity.this, dialog.findViewById(R.id.ad_native1));

        // The confirm text starts disabled and is enabled only by the countdown's onFinish;
        // tapping it then calls finishAffinity, which closes every activity in this task.
        txt.setEnabled(false);
        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
        // Runs 6000 ms with 1000 ms ticks, and each tick shows the remaining whole seconds by
        // integer division, for example 4200 ms left shows 4, before onFinish swaps in Yes.
        CountDownTimer cTime = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long l) {
                txt.setText(l / 1000 + "");
            }
            @Override
            public void onFinish() {
                txt.setText("Yes");
                txt.setEnabled(true);
            }
        };
        cTime.start();
        // No only dismisses; each later back press builds a fresh dialog and starts a new
        // countdown.
        dialog.findViewById(R.id.no).setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();

    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Maps drawer items to screens; the home item starts another MainActivity on top of this
        // one.
        switch (item.getItemId()) {
            case R.id.scheduleId:
                startActivity(new Intent(MainActivity.this, ScheduleActivity.class));
                break;
            case R.id.LivescoreId:
                startActivity(new Intent(MainActivity.this, LivescoreActivity.class));
                break;
            case R.id.point_tableId:
                startActivity(new Intent(MainActivity.this, PointtableActivity.class));
                break;

            case R.id.playquizId:
                startActivity(new Intent(MainActivity.this, VenueActivity.class));
                break;
            case R.id.homeId:
                startActivity(new Intent(MainActivity.this, MainActivity.class));
                break;
            case R.id.playerlistId:
                startActivity(new Intent(MainActivity.this, TeamActivity.class));
                break;
            case R.id.play_crickert:
                startActivity(new Intent(MainActivity.this, QuizActivity.class));
                break;
            case R.id.ratingId:
                Rating_method();
                break;
            case R.id.winnerID:
                startActivity(new Intent(MainActivity.this, HistoryActivity.class));
                break;
            case R.id.shareId:
                Share_method();
                break;
            default:
                break;
        }
        // The drawer closes for every item, unmatched ones included, and returning true marks the
        // item as selected.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }
    public void Share_method() {
        // The share text joins a fixed greeting, the app_name resource, the store listing URL for
        // this package and a closing line.
        String app_name = "\uD83D\uDE4B\uD83D\uDE4B\u200D\u2642\uFE0F Hi friends, Please download this application! \n \uD83D\uDC49  " + getResources().getString(R.string.app_name)
                + " :- ";
        String applink = "https://play.google.com/store/apps/details?id=" + getPackageName();

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, app_name + applink + "\n\u2705 And don't forget to share \uD83D\uDE01\uD83D\uDE0A");
        startActivity(Intent.createChooser(i, "Share via"));
    }
    public void Rating_method() {
        try {
            // The market scheme needs an installed app that handles it; without one, startActivity
            // throws ActivityNotFoundException, which becomes a toast instead of a crash.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Couldn't launch", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The slider's timer is made only on the connected path.
        if (swipeTimer != null) {
            // Cancelling stops further ticks, so the Handler no longer receives posts that would
            // move a destroyed screen's pager.
            swipeTimer.cancel();
        }
    }

}
