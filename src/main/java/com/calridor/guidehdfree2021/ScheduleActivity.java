/*
 * Shows a match schedule loaded from the Parse "Schedule" class in one of three modes. With no
 * "venuecode" extra, readdata lists every row in recyclerview_schedule and the options menu offers
 * a team filter. With that extra, readcodedata lists only rows whose "Code" equals it, and the
 * filter item is hidden. Choosing a team in the filter dialog calls filterdata, which switches to
 * recyclerview_filter and lists rows where either team field equals a short code; choosing the
 * first item after a filter rebuilds the full list with readdata. All three loaders share one
 * ProgressDialog and only append to the activity's lists, so a caller must clear the matching list
 * before loading again.
 */
package com.calridor.guidehdfree2021;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calridor.guidehdfree2021.Adapter.ScheduleAdapter;
import com.calridor.guidehdfree2021.Adapter.ScheduleSelectAdapter;
import com.calridor.guidehdfree2021.adutils.AdUtils;
import com.calridor.guidehdfree2021.customclass.CustomerSortingComparator;
import com.calridor.guidehdfree2021.customclass.ScheduleDatamodel;
import com.calridor.guidehdfree2021.customclass.ScheduleSelectDatamodel;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScheduleActivity extends AppCompatActivity {

    /**
     * Only one of these two lists is visible at a time: recyclerview_schedule holds the full or
     * venue list, and recyclerview_filter holds the team results.
     */
    RecyclerView recyclerview_schedule,recyclerview_filter;
    ProgressDialog progress;

    // schedule
    ArrayList<ScheduleDatamodel> sedulearraylist;
    /**
     * Built by readdata over sedulearraylist, which readdata only appends to; showAlertDialog
     * clears that list before it reloads, so rows are not doubled.
     */
    ScheduleAdapter scheduleadapter;

    // schedule select
    ScheduleSelectAdapter scheduleSelectAdapter;
    /**
     * Shared by readcodedata and filterdata for their matching rows; filterdata clears it on
     * entry, so switching teams does not mix results.
     */
    ArrayList<ScheduleSelectDatamodel> seduleselectdatamodelarraylist;

    // filter
    String currentcode,filtercurrentcode;
    /**
     * True once a team filter has been applied. The "All Teams" choice reloads the full list only
     * while this is set, so picking it when nothing is filtered just closes the dialog.
     */
    Boolean booleanreaddata = false;

    /**
     * Index of the last chosen dialog item, passed back to setSingleChoiceItems so the dialog
     * reopens with that entry marked; 0 is the unfiltered entry.
     */
    int checkedItem = 0;

    // MenuShow
    Boolean menushowhide;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Schedule");

        // Venue code
        Intent ih = getIntent();
        // Null when the caller passes no venue code, which selects the full-list mode below.
        currentcode = ih.getStringExtra("venuecode");

        //AllAds
        AdUtils.showInterstitial(this);
        AdUtils.showBanner(this, findViewById(R.id.ad_banner));
        AdUtils.showMiniNativeAds(this, findViewById(R.id.ad_mininative));

        // progress dailog
        progress = new ProgressDialog(this);

        sedulearraylist = new ArrayList<>();
        seduleselectdatamodelarraylist = new ArrayList<>();


        recyclerview_schedule = findViewById(R.id.recyclerview_schedule);
        recyclerview_filter = findViewById(R.id.recyclerview_filter);


        // Data loads only when a network is reported as connected; otherwise onBackPressed closes
        // the screen at once.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {

            // Mode choice: without a code the full list is shown and the filter menu is enabled;
            // with a code only that venue's matches are shown, and menushowhide hides the filter
            // item.
            if(currentcode == null) {
                recyclerview_schedule.setVisibility(View.VISIBLE);
                recyclerview_filter.setVisibility(View.GONE);
                readdata();
                menushowhide = true;
            }else {
                readcodedata();
                menushowhide = false;
            }

        }else {
            onBackPressed();
        }

    }
    // without Code
    public void readdata(){
        // Shows the shared dialog, then queries every Schedule row and appends one
        // ScheduleDatamodel per row to sedulearraylist before attaching a new adapter; nothing
        // here clears that list.
        progress.setMessage("Please Wait..");
        progress.setProgress(0);
        progress.show();

        ParseQuery<ParseObject> query = ParseQuery.getQuery("Schedule");
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> list, ParseException e) {
                // A failed query delivers no list
                if (list == null) {
                    progress.dismiss();
                    return;
                }

                for(int i = 0; i < list.size(); i++){
                    String matchdate = list.get(i).getString("MatchDate");

                    String teamfirst = list.get(i).getString("Team1Name");
                    String teamsecond = list.get(i).getString("Team2Name");
                    String stadium = list.get(i).getString("Stadium");

                    sedulearraylist.add(new ScheduleDatamodel(matchdate, teamfirst, teamsecond, stadium));
                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ScheduleActivity.this);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                recyclerview_schedule.setLayoutManager(linearLayoutManager);
                recyclerview_schedule.setHasFixedSize(false);
                // The adapter also receives the row count. With 10 rows returned it gets 10, which
                // equals the size of sedulearraylist only when that list was empty before this
                // call.
                scheduleadapter = new ScheduleAdapter(ScheduleActivity.this,recyclerview_schedule,sedulearraylist,list.size());
                recyclerview_schedule.setAdapter(scheduleadapter);

                progress.dismiss();
            }
        });
    }

    // with Code
    public void readcodedata(){
        // Runs the same query as readdata but keeps only rows whose Code equals currentcode;
        // onCreate calls this only when currentcode is non-null, so the equals call always has a
        // receiver.
        progress.setMessage("Please Wait..");
        progress.setProgress(0);
        progress.show();

        ParseQuery<ParseObject> query = ParseQuery.getQuery("Schedule");
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> list, ParseException e) {
                // A failed query delivers no list
                if (list == null) {
                    progress.dismiss();
                    return;
                }

                for(int i = 0; i < list.size(); i++) {

                    String matchdate = list.get(i).getString("MatchDate");

                    String teamfirst = list.get(i).getString("Team1Name");
                    String teamsecond = list.get(i).getString("Team2Name");
                    String stadium = list.get(i).getString("Stadium");
                    String matchcode = list.get(i).getString("Code");

                    // The layout manager and adapter are rebuilt on each match. With three
                    // matching rows, three adapters are made, and the last one, over the whole
                    // list, is the one left on screen; with no match no adapter is set and the
                    // list stays empty.
                    if( currentcode.equals(matchcode)) {
                        seduleselectdatamodelarraylist.add(new ScheduleSelectDatamodel(matchdate, teamfirst, teamsecond, stadium));

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ScheduleActivity.this);
                        linearLayoutManager.setSmoothScrollbarEnabled(true);
                        recyclerview_schedule.setLayoutManager(linearLayoutManager);
                        scheduleSelectAdapter = new ScheduleSelectAdapter(ScheduleActivity.this, seduleselectdatamodelarraylist);
                        recyclerview_schedule.setAdapter(scheduleSelectAdapter);

                    }
                }
                // Dismissed after the loop, so the dialog also closes when no row matches.
                progress.dismiss();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The filter item follows menushowhide, which onCreate sets: visible in full-list mode,
        // hidden when a venue code was given.
        getMenuInflater().inflate(R.menu.schedule_menu, menu);

        MenuItem menu_filtepost = menu.findItem(R.id.menu_filter);
        menu_filtepost.setVisible(menushowhide);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){

            // The action-bar up arrow behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;

                case R.id.menu_filter:
                showAlertDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showAlertDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ScheduleActivity.this);

        alertDialog.setTitle("Select Team Schedule");

        // Item positions are tied to the switch below: position 0 is the unfiltered choice, and
        // positions 1 to 8 each set a title and a matching short code in filtercurrentcode.
        String[] items = {"All Teams","Delhi Capitals", "Chennai Super Kings", "Kolkata Knight Riders","Punjab Kings", "Mumbai Indians", "Rajasthan Royals","Royal Challengers Bangalore ", "Sunrisers Hyderabad"};

        alertDialog.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        checkedItem = 0;
                        // Only after a team filter does this restore the title, show
                        // recyclerview_schedule again, clear sedulearraylist and detach its
                        // adapter, so that readdata rebuilds from empty; booleanreaddata is then
                        // reset, so a second pick does nothing.
                        if(booleanreaddata == true) {
                            getSupportActionBar().setTitle("Schedule");
                            filtercurrentcode = "null";
                            recyclerview_schedule.setVisibility(View.VISIBLE);
                            recyclerview_filter.setVisibility(View.GONE);
                            sedulearraylist.clear();
                            recyclerview_schedule.setAdapter(null);
                            readdata();
                            booleanreaddata = false;
                            dialog.dismiss();
                        }else {
                            dialog.dismiss();
                        }

                        break;
                    case 1: // teamcode Filter

                        checkedItem = 1;
                        // Each team case records the position, marks a filter as active, sets the
                        // title and code, then runs filterdata; filterdata reads
                        // filtercurrentcode, so the code must be set before the call.
                        booleanreaddata = true;
                        getSupportActionBar().setTitle("Delhi Capitals");
                        filtercurrentcode = "DC";
                        filterdata();
                        dialog.dismiss();
                        break;
                    case 2:
                        checkedItem = 2;
                        booleanreaddata = true;
                        getSupportActionBar().setTitle("Chennai Super Kings");
                        filtercurrentcode = "CSK";
                        filterdata();
                        dialog.dismiss();
                        break;
                    case 3:
                        checkedItem = 3;
                        booleanreaddata = true;
                        getSupportActionBar().setTitle("Kolkata Knight Riders");
                        filtercurrentcode = "KKR";
                        filterdata();
                        dialog.dismiss();
                        break;
                    case 4:
                        checkedItem = 4;
                        booleanreaddata = true;
                        getSupportActionBar().setTitle("Punjab Kings");
                        filtercurrentcode = "KXIP";
                        filterdata();
                        dialog.dismiss();
                        break;
                    case 5:
                        checkedItem = 5;
                        booleanreaddata = true;
                        getSupportActionBar().setTitle("Mumbai Indians");
                        filtercurrentcode = "MI";
                        // From here on the dialog is dismissed before filterdata runs, the reverse
                        // of the cases above; filterdata does not use this dialog, so both orders
                        // give the same result.
                        dialog.dismiss();
                        filterdata();

                        break;
                    case 6:
                        checkedItem = 6;
                        booleanreaddata = true;
                        getSupportActionBar().setTitle("Rajasthan Royals");
                        filtercurrentcode = "RR";
                        dialog.dismiss();
                        filterdata();
                        break;
                    case 7:
                        checkedItem = 7;
                        booleanreaddata = true;
                        getSupportActionBar().setTitle("Royal Challengers Bangalore");
                        filtercurrentcode = "RCB";
                        dialog.dismiss();
                        filterdata();
                        break;
                    case 8:
                        checkedItem = 8;
                        booleanreaddata = true;
                        getSupportActionBar().setTitle("Sunrisers Hyderabad");
                        filtercurrentcode = "SRH";
                        dialog.dismiss();
                        filterdata();
                        break;
                }

            }
        });

        AlertDialog customAlertDialog = alertDialog.create();
        // Tapping outside leaves the choice dialog open.
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.show();

    }

    public void filterdata(){
        // Switches to recyclerview_filter and empties the shared result list before the query, so
        // results from an earlier team are not kept.
        recyclerview_schedule.setVisibility(View.GONE);
        recyclerview_filter.setVisibility(View.VISIBLE);
        seduleselectdatamodelarraylist.clear();
        progress.setMessage("Please Wait..");
        progress.setProgress(0);
        progress.show();

        ParseQuery<ParseObject> query = ParseQuery.getQuery("Schedule");
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> list, ParseException e) {
                // A failed query delivers no list
                if (list == null) {
                    progress.dismiss();
                    return;
                }

                for(int i = 0; i < list.size(); i++) {

                    String matchdate = list.get(i).getString("MatchDate");

                    String teamfirst = list.get(i).getString("Team1Name");
                    String teamsecond = list.get(i).getString("Team2Name");
                    String stadium = list.get(i).getString("Stadium");

                    // A row matches when the code equals either team field. For example, with
                    // filtercurrentcode "MI", a row whose Team2Name is "MI" is kept whatever
                    // Team1Name holds.
                    if( filtercurrentcode.equals(teamfirst) || filtercurrentcode.equals(teamsecond)) {
                        Log.d("iop", "---->"+teamfirst);
                        Log.d("iop", "----====>"+teamsecond);

                        seduleselectdatamodelarraylist.add(new ScheduleSelectDatamodel(matchdate, teamfirst, teamsecond, stadium));

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ScheduleActivity.this);
                        linearLayoutManager.setSmoothScrollbarEnabled(true);
                        recyclerview_filter.setLayoutManager(linearLayoutManager);
                        for(ScheduleSelectDatamodel scheduleSelectDatamodel : seduleselectdatamodelarraylist){
                            System.out.println(scheduleSelectDatamodel);
                        }

                        // The list is re-sorted with CustomerSortingComparator after every added
                        // row, and a new adapter is attached each time, so the adapter left after
                        // the loop shows all matches in comparator order; the print and log loops
                        // only trace the list before and after sorting.
                        Collections.sort(seduleselectdatamodelarraylist, new CustomerSortingComparator());
                        for(ScheduleSelectDatamodel scheduleSelectDatamodel : seduleselectdatamodelarraylist){
                            Log.d("asd", "----sorted"+ scheduleSelectDatamodel);

                        }

                        scheduleSelectAdapter = new ScheduleSelectAdapter(ScheduleActivity.this, seduleselectdatamodelarraylist);
                        recyclerview_filter.setAdapter(scheduleSelectAdapter);

                    }
                }
                // Dismissed after the loop, so the dialog also closes when no row matches.
                progress.dismiss();
            }
        });
    }

    /**
     * Only defers to the default back handling; onCreate's offline branch and the up arrow both go
     * through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
