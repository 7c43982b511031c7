/*
 * Lists venues fetched from the Parse class "Venue", turning each row's venuename, venuecode and
 * venueimage into a VenueDatamodel for VenueAdapter. onCreate sets up the action bar, a
 * non-cancelable progress dialog and ads, then checks for an active network. When online, it shows
 * the list and runs the query; when offline, it shows an offline panel whose button restarts the
 * activity. The adapter is built only inside the query callback, after every returned row has been
 * collected.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calridor.guidehdfree2021.Adapter.VenueAdapter;
import com.calridor.guidehdfree2021.adutils.AdUtils;
import com.calridor.guidehdfree2021.customclass.VenueDatamodel;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class VenueActivity extends AppCompatActivity {
    VenueAdapter venueadapter;
    public ArrayList<VenueDatamodel> venuedatamodel;
    ProgressDialog progress;
    RecyclerView venue_recyclerview;
    Button venue_button_offline;
    RelativeLayout venue_offline_relative;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Venue");

        venuedatamodel = new ArrayList<>();

        progress = new ProgressDialog(this);
        // The dialog cannot be cancelled, so it stays until the query callback dismisses it on
        // either path.
        progress.setCancelable(false);
        progress.setMessage("Please Wait...");

        AdUtils.showInterstitial(VenueActivity.this);
        AdUtils.showMiniNativeAds(VenueActivity.this,findViewById(R.id.ad_mininative));
        AdUtils.showBanner(VenueActivity.this,findViewById(R.id.ad_banner));
        
        venue_recyclerview = findViewById(R.id.venue_recyclerview);

        venue_button_offline = findViewById(R.id.venue_button_offline);
        venue_offline_relative = findViewById(R.id.venue_offline_relative);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // covers that case before isConnected is called.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            progress.show();
            // Visibility is set both ways here and in the offline branch, so exactly one of the
            // list and the offline panel shows.
            venue_recyclerview.setVisibility(View.VISIBLE);
            venue_offline_relative.setVisibility(View.GONE);


            ParseQuery<ParseObject> mQuery = ParseQuery.getQuery("Venue");
            mQuery.findInBackground(new FindCallback<ParseObject>() {
                public void done(List<ParseObject> arrList, ParseException e) {
                    // A failed query delivers no list
                    if (arrList == null) {
                        progress.dismiss();
                        return;
                    }

                    // Every returned row is added with no cap; an empty result leaves the list
                    // empty and the adapter shows no rows.
                    for (int i = 0; i < arrList.size(); i++) {
                        venuedatamodel.add(new VenueDatamodel(arrList.get(i).getString("venuename"), arrList.get(i).getString("venuecode"), arrList.get(i).getParseFile("venueimage")));
                    }

                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(VenueActivity.this);
                    mLayoutManager.setSmoothScrollbarEnabled(true);
                    venue_recyclerview.setLayoutManager(mLayoutManager);
                    // The adapter is created after the loop, so it sees the complete list and no
                    // notify call is needed.
                    venueadapter = new VenueAdapter(VenueActivity.this, venuedatamodel);
                    venue_recyclerview.setAdapter(venueadapter);
                    progress.dismiss();
                }
            });

        } else {
            venue_offline_relative.setVisibility(View.VISIBLE);
            venue_recyclerview.setVisibility(View.GONE);
            venue_button_offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry launches a new VenueActivity, which repeats the connectivity check,
                    // and finishes this one, so only one copy stays on the back stack.
                    startActivity(new Intent(VenueActivity.this,VenueActivity.class));
                    finish();
                }
            });
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow uses the same back handling as the system back button, which finishes
            // this activity.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only delegates to the default back handling, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
