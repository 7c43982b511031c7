package com.calridor.guidehdfree2021;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calridor.guidehdfree2021.Adapter.HistoryAdapter;
import com.calridor.guidehdfree2021.adutils.AdUtils;
import com.calridor.guidehdfree2021.customclass.HistoryDatamodel;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every row of the Parse class "History" by team, year, description and image. Without a
 * connection the screen closes at once.
 */
public class HistoryActivity extends AppCompatActivity {
    HistoryAdapter historyadapter;
    public ArrayList<HistoryDatamodel> historydatamodel;
    ProgressDialog progress;
    RecyclerView history_recyclerview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("History");

        historydatamodel = new ArrayList<>();

        AdUtils.showInterstitial(HistoryActivity.this);
        AdUtils.showMiniNativeAds(HistoryActivity.this, findViewById(R.id.ad_mininative));
        AdUtils.showBanner(HistoryActivity.this, findViewById(R.id.ad_banner));

        history_recyclerview = findViewById(R.id.history_recyclerview);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            progress = new ProgressDialog(this);
            progress.setCancelable(false);
            progress.setMessage("Please Wait...");
            progress.show();

            // Each row is read as MainActivity reads it for the history slider.
            ParseQuery<ParseObject> mQuery = ParseQuery.getQuery("History");
            mQuery.findInBackground(new FindCallback<ParseObject>() {
                public void done(List<ParseObject> arrList, ParseException e) {
                    // A failed query delivers no list
                    if (arrList == null) {
                        progress.dismiss();
                        return;
                    }
                    for (int i = 0; i < arrList.size(); i++) {
                        historydatamodel.add(new HistoryDatamodel(arrList.get(i).getString("TeamName"), arrList.get(i).getString("TeamYear"), arrList.get(i).getString("TeamDesc"), arrList.get(i).getParseFile("TeamImg")));
                    }

                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(HistoryActivity.this);
                    history_recyclerview.setLayoutManager(mLayoutManager);
                    historyadapter = new HistoryAdapter(HistoryActivity.this, historydatamodel);
                    history_recyclerview.setAdapter(historyadapter);
                    progress.dismiss();
                }
            });
        } else {
            onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
