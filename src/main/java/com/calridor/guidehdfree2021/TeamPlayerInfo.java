/*
 * Shows the players of one team, read from the Parse class named by the "name" intent extra, with
 * "sortname" as the action bar title. onCreate shows ads and checks for an active network, then
 * either calls readplayerdata or closes the screen at once. readplayerdata queries the whole
 * class, shows at most the first 7 rows and builds TeamPlayerInfoAdapter over the shared list.
 * When the adapter calls the load-more listener, a null loading entry is appended; three seconds
 * later it is removed and the class is queried again, and rows from the current list size onward
 * are appended.
 */
package com.calridor.guidehdfree2021;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calridor.guidehdfree2021.Adapter.TeamPlayerInfoAdapter;
import com.calridor.guidehdfree2021.adutils.AdUtils;
import com.calridor.guidehdfree2021.customclass.TeamPlayerInfomodel;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class TeamPlayerInfo extends AppCompatActivity {
    RecyclerView teamplayerinfo_recyclerview;
    TeamPlayerInfoAdapter playeradapter;
    ProgressDialog progress;

    String selecttable;
    public ArrayList<TeamPlayerInfomodel> teamPlayerInfomodelArrayList;

    String toolbartitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_player_info);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AdUtils.showInterstitial(TeamPlayerInfo.this);

        AdUtils.showBanner(TeamPlayerInfo.this, findViewById(R.id.ad_banner));
        AdUtils.showMiniNativeAds(TeamPlayerInfo.this,findViewById(R.id.ad_mininative));
        

// Both extras come from the launching Intent; selecttable is the Parse class name used by every
// query on this screen.
Intent intent = getIntent();
        toolbartitle = intent.getStringExtra("sortname");
        selecttable = intent.getStringExtra("name");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(toolbartitle);

        progress = new ProgressDialog(this);
        teamPlayerInfomodelArrayList = new ArrayList<TeamPlayerInfomodel>();
        teamplayerinfo_recyclerview = findViewById(R.id.teamplayerinfo_recyclerview);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            readplayerdata();
        } else {

            // With no network the screen closes right away and offers no retry.
            TeamPlayerInfo.this.onBackPressed();
        }
    }

    public void readplayerdata() {
        // The dialog stays up until the query callback dismisses it, on both the failure path and
        // the success path.
        progress.setMessage("Please Wait..");
        progress.setProgress(0);
        progress.show();

        ParseQuery<ParseObject> mQuery = ParseQuery.getQuery(selecttable);
        mQuery.findInBackground(new FindCallback<ParseObject>() {

            public void done(List<ParseObject> arrList, ParseException e) {
                // A failed query delivers no list
                if (arrList == null) {
                    progress.dismiss();
                    return;
                }
                // first page shows at most 7 players
                for (int i = 0; i < Math.min(7, arrList.size()); i++) {
                    // For example, if 20 rows come back, indices 0 to 6 are added; if 3 come back,
                    // all 3 are added.
                    teamPlayerInfomodelArrayList.add(new TeamPlayerInfomodel(arrList.get(i).getObjectId(), arrList.get(i).getString("PlayerName"), arrList.get(i).getString("PlayerPlay"), arrList.get(i).getParseFile("PlayerImg"), arrList.get(i).getString("PlayerDetail"), arrList.get(i).getBoolean("planemode"), arrList.get(i).getBoolean("caption"), arrList.get(i).getString("PlayerViewmore")));
                }
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(TeamPlayerInfo.this);
                mLayoutManager.setSmoothScrollbarEnabled(true);
                teamplayerinfo_recyclerview.setLayoutManager(mLayoutManager);
                // The adapter gets the full count of fetched rows, not just the 7 shown.
                playeradapter = new TeamPlayerInfoAdapter(TeamPlayerInfo.this, teamplayerinfo_recyclerview, teamPlayerInfomodelArrayList, arrList.size());
                teamplayerinfo_recyclerview.setAdapter(playeradapter);
                progress.dismiss();

                // The listener is set after the adapter is attached to the RecyclerView, so it can
                // only fire once the first page is visible.
                playeradapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // null entry acts as the loading row
                        teamPlayerInfomodelArrayList.add(null);
                        // The insert is notified at the new last index so that the loading row
                        // appears at the bottom.
                        playeradapter.notifyItemInserted(teamPlayerInfomodelArrayList.size() - 1);

                        final Handler handler = new Handler();
                        // The no-argument Handler posts to the looper of the thread running this
                        // listener, and the 3000 ms delay keeps the loading row on screen before
                        // the new query starts.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                teamPlayerInfomodelArrayList.remove(teamPlayerInfomodelArrayList.size() - 1);
                                // After the remove, size() equals the old index of the null entry,
                                // so this notifies the correct position.
                                playeradapter.notifyItemRemoved(teamPlayerInfomodelArrayList.size());
                                // started is the count of real rows now shown. The new query
                                // fetches the class from the start again and skips the first
                                // started rows.
                                int started = teamPlayerInfomodelArrayList.size();
                                ParseQuery<ParseObject> mQuery = ParseQuery.getQuery(selecttable);
                                mQuery.findInBackground(new FindCallback<ParseObject>() {
                                    public void done(List<ParseObject> arrList, ParseException e) {
                                        // A failed query delivers no list; the next scroll may
                                        // ask again.
                                        if (arrList == null) {
                                            playeradapter.setLoaded();
                                            return;
                                        }
                                        Log.d("fgh", "--->" + arrList.size());

                                        // The loop runs started times from index started, so one
                                        // load at most doubles the list. For example, with 7 shown
                                        // and 20 fetched, indices 7 to 13 are added (14 shown); on
                                        // the next load, 14 to 19 are added and the remaining
                                        // iterations add nothing. If started is 0, the body never
                                        // runs, so neither notify nor setLoaded is called.
                                        for (int i = started, loadMore = 0; loadMore < started; i++, loadMore++) {

                                            if (i < arrList.size()) {
                                                teamPlayerInfomodelArrayList.add(new TeamPlayerInfomodel(arrList.get(i).getObjectId(), arrList.get(i).getString("PlayerName"), arrList.get(i).getString("PlayerPlay"), arrList.get(i).getParseFile("PlayerImg"), arrList.get(i).getString("PlayerDetail"), arrList.get(i).getBoolean("planemode"), arrList.get(i).getBoolean("caption"), arrList.get(i).getString("PlayerViewmore")));
                                                // Both branches notify and call setLoaded on every
                                                // iteration, so they still fire once the fetched
                                                // rows run out.
                                                playeradapter.notifyDataSetChanged();
                                                playeradapter.setLoaded();
                                            } else {
                                                playeradapter.notifyDataSetChanged();
                                                playeradapter.setLoaded();
                                            }
                                        }
                                    }
                                });


                            }
                        }, 3000);
                    }
                });
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar up arrow takes the same path as the system back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
