/*
 * Lists teams from the Parse "TeamTable" class in a two-column staggered grid when a network is
 * connected, and otherwise shows an offline panel with a retry button instead. Each row becomes a
 * TeamDatamodel holding the object id, both name fields and the image file, and a shared
 * ProgressDialog stays up while the query runs.
 */
package com.calridor.guidehdfree2021;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calridor.guidehdfree2021.Adapter.TeamAdapter;
import com.calridor.guidehdfree2021.customclass.TeamDatamodel;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class TeamActivity extends AppCompatActivity {

    RecyclerView team_recyclerview;
    /**
     * Filled only by readdata, which appends to it; onCreate creates it once.
     */
    public ArrayList<TeamDatamodel> teamdatamodelArrayList;
    ProgressDialog progress;

    //teamAdapter
    TeamAdapter teamadapter;

    // offline view
    RelativeLayout teamoffline_relative;
    Button teambutton_offline;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("IPL Teams");


        // progress dailog
        progress = new ProgressDialog(this);

        // rcyclerview
        teamdatamodelArrayList = new ArrayList<>();
        team_recyclerview = findViewById(R.id.team_recyclerview);

        teamoffline_relative = findViewById(R.id.teamoffline_relative);
        teambutton_offline = findViewById(R.id.teambutton_offline);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =connectivityManager.getActiveNetworkInfo();

        // The grid and the offline panel exclude each other; exactly one is made visible.
        if (networkInfo != null && networkInfo.isConnected()) {
            teamoffline_relative.setVisibility(View.GONE);
            team_recyclerview.setVisibility(View.VISIBLE);
            readdata();
        }else {
            teamoffline_relative.setVisibility(View.VISIBLE);
            team_recyclerview.setVisibility(View.GONE);
            // Retry starts a new instance of this activity and finishes the current one, so the
            // new instance runs the connectivity check in onCreate again.
            teambutton_offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TeamActivity.this,TeamActivity.class));
                    finish();
                }
            });
        }

    }

    public void readdata(){
        progress.setMessage("Please Wait..");
        progress.setProgress(0);
        progress.show();

        ParseQuery<ParseObject> query = ParseQuery.getQuery("TeamTable");
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> list, ParseException e) {
                // A failed query delivers no list
                if (list == null) {
                    progress.dismiss();
                    return;
                }

                // The image is passed on as the ParseFile from the TeamImg field; no file data is
                // fetched in this loop.
                for(int i = 0; i < list.size(); i++){
                    String t1id = list.get(i).getObjectId();
                    String t1name = list.get(i).getString("Teamname");
                    String t1sortname = list.get(i).getString("TeamSortName");
                    ParseFile t1file = list.get(i).getParseFile("TeamImg");


                    teamdatamodelArrayList.add(new TeamDatamodel(t1id, t1name, t1sortname, t1file));
                    // The grid layout and a new adapter are set on every row, so five rows build
                    // five adapters and the last shows all five; an empty result sets none and
                    // leaves the grid blank.
                    team_recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    teamadapter = new TeamAdapter(TeamActivity.this,teamdatamodelArrayList);
                    team_recyclerview.setAdapter(teamadapter);

                }
                progress.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The up arrow acts like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
