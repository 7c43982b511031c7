/*
 * Shows a points table for eight teams by filling a fixed grid of 48 TextViews from rows of the
 * Parse class "PointTable". onCreate binds every view through intiliz. Only when a network
 * connection is reported does it create the progress dialog and start readpoint; offline, nothing
 * is fetched and the views keep the text the layout gives them. readpoint shows the dialog and
 * queries in the background. Its callback, which the Parse SDK delivers on the main thread, writes
 * six values per team and dismisses the dialog. The progress field is shared by both methods, so
 * readpoint must not run before onCreate has assigned it.
 */
package com.calridor.guidehdfree2021;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calridor.guidehdfree2021.adutils.AdUtils;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

public class PointtableActivity extends AppCompatActivity {

    /**
     * There are six views per team, in the order matches, won, lost, tied, net run rate and
     * points. In readpoint each one is filled from the column with that team's prefix and field
     * suffix.
     */
    TextView csk_match,csk_won,csk_lost,csk_tied,csk_netrr,csk_pts,dc_match,dc_won,dc_lost,dc_tied,dc_netrr,dc_pts,
            kkr_match,kkr_won,kkr_lost,kkr_tied,kkr_netrr,kkr_pts,kxip_match,kxip_won,kxip_lost,kxip_tied,kxip_netrr,kxip_pts,
            mi_match,mi_won,mi_lost,mi_tied,mi_netrr,mi_pts,rcb_match,rcb_won,rcb_lost,rcb_tied,rcb_netrr,rcb_pts,
            rr_match,rr_won,rr_lost,rr_tied,rr_netrr,rr_pts,srh_match,srh_won,srh_lost,srh_tied,srh_netrr,srh_pts;

    /**
     * Assigned only in the connected branch of onCreate and null otherwise, which is why readpoint
     * is started only from that branch.
     */
    ProgressDialog progress;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointtable);
        // The up arrow enabled here is handled in onOptionsItemSelected, which routes it to
        // onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Point Table");
        // The ad calls come after setContentView because the mini native call passes the
        // R.id.ad_mininative view, which findViewById finds only once the layout is inflated.
        AdUtils.showInterstitial(PointtableActivity.this);
        AdUtils.showMiniNativeAds(PointtableActivity.this,findViewById(R.id.ad_mininative));
        // Views must be bound before readpoint, because its callback writes into these fields.
        intiliz();
        ConnectivityManager cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // before isConnected.
        if (netInfo != null && netInfo.isConnected()) {
            progress = new ProgressDialog(this);
            readpoint();
        }
    }
    /**
     * Every id looked up here must exist in activity_pointtable, because readpoint calls setText
     * on each field without checking for null.
     */
    public void intiliz(){
        csk_match=findViewById(R.id.csk_match);
        csk_won=findViewById(R.id.csk_won);
        csk_lost=findViewById(R.id.csk_lost);
        csk_tied=findViewById(R.id.csk_tied);
        csk_netrr=findViewById(R.id.csk_netrr);
        csk_pts=findViewById(R.id.csk_pts);
        dc_match=findViewById(R.id.dc_match);
        dc_won=findViewById(R.id.dc_won);
        dc_lost=findViewById(R.id.dc_lost);
        dc_tied=findViewById(R.id.dc_tied);
        dc_netrr=findViewById(R.id.dc_netrr);
        dc_pts=findViewById(R.id.dc_pts);
        kkr_match=findViewById(R.id.kkr_match);
        kkr_won=findViewById(R.id.kkr_won);
        kkr_lost=findViewById(R.id.kkr_lost);
        kkr_tied=findViewById(R.id.kkr_tied);
        kkr_netrr=findViewById(R.id.kkr_netrr);
        kkr_pts=findViewById(R.id.kkr_pts);
        kxip_match=findViewById(R.id.kxip_match);
        kxip_won=findViewById(R.id.kxip_won);
        kxip_lost=findViewById(R.id.kxip_lost);
        kxip_tied=findViewById(R.id.kxip_tied);
        kxip_netrr=findViewById(R.id.kxip_netrr);
        kxip_pts=findViewById(R.id.kxip_pts);
        mi_match=findViewById(R.id.mi_match);
        mi_won=findViewById(R.id.mi_won);
        mi_lost=findViewById(R.id.mi_lost);
        mi_tied=findViewById(R.id.mi_tied);
        mi_netrr=findViewById(R.id.mi_netrr);
        mi_pts=findViewById(R.id.mi_pts);
        rcb_match=findViewById(R.id.rcb_match);
        rcb_won=findViewById(R.id.rcb_won);
        rcb_lost=findViewById(R.id.rcb_lost);
        rcb_tied=findViewById(R.id.rcb_tied);
        rcb_netrr=findViewById(R.id.rcb_netrr);
        rcb_pts=findViewById(R.id.rcb_pts);
        rr_match=findViewById(R.id.rr_match);
        rr_won=findViewById(R.id.rr_won);
        rr_lost=findViewById(R.id.rr_lost);
        rr_tied=findViewById(R.id.rr_tied);
        rr_netrr=findViewById(R.id.rr_netrr);
        rr_pts=findViewById(R.id.rr_pts);
        srh_match=findViewById(R.id.srh_match);
        srh_won=findViewById(R.id.srh_won);
        srh_lost=findViewById(R.id.srh_lost);
        srh_tied=findViewById(R.id.srh_tied);
        srh_netrr=findViewById(R.id.srh_netrr);
        srh_pts=findViewById(R.id.srh_pts);
    }


    /**
     * The dialog covers the screen while the query runs, and the callback closes it whether the
     * list is null, empty or full.
     */
    public void readpoint(){
        progress.setMessage("Please Wait..");
        progress.setProgress(0);
        progress.show();
        // No constraints are added, so every row the query returns is processed in list order.
        ParseQuery<ParseObject> point = ParseQuery.getQuery("PointTable");
        point.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> pointtabletList, ParseException e) {
                // A failed query delivers no list
                if (pointtabletList == null) {
                    progress.dismiss();
                    return;
                }
                // Each pass overwrites all 48 views, so the values left on screen come from the
                // last row in the list. With a single row holding CSKpts "12", csk_pts shows 12.
                for (int i = 0; i < pointtabletList.size(); i++) {
                    // getString returns null when a column is absent or not a string, and
                    // setText(null) leaves the view blank. Keys match only as spelled, mixed case
                    // included (such as "CSKTied" and "CSknetrr"), so they must equal the column
                    // names character for character.
                    csk_match.setText(pointtabletList.get(i).getString("CSKmatch"));
                    csk_won.setText(pointtabletList.get(i).getString("CSKwon"));
                    csk_lost.setText(pointtabletList.get(i).getString("CSKlost"));
                    csk_tied.setText(pointtabletList.get(i).getString("CSKTied"));
                    csk_netrr.setText(pointtabletList.get(i).getString("CSknetrr"));
                    csk_pts.setText(pointtabletList.get(i).getString("CSKpts"));

                    dc_match.setText(pointtabletList.get(i).getString("DCmatch"));
                    dc_won.setText(pointtabletList.get(i).getString("DCwon"));
                    dc_lost.setText(pointtabletList.get(i).getString("DClost"));
                    dc_tied.setText(pointtabletList.get(i).getString("DCtied"));
                    dc_netrr.setText(pointtabletList.get(i).getString("DCnetrr"));
                    dc_pts.setText(pointtabletList.get(i).getString("DCpts"));

                    kkr_match.setText(pointtabletList.get(i).getString("KKRmatch"));
                    kkr_won.setText(pointtabletList.get(i).getString("KKRwon"));
                    kkr_lost.setText(pointtabletList.get(i).getString("KKRlost"));
                    kkr_tied.setText(pointtabletList.get(i).getString("KKRtied"));
                    kkr_netrr.setText(pointtabletList.get(i).getString("KKRnetrr"));
                    kkr_pts.setText(pointtabletList.get(i).getString("KKRpts"));

                    kxip_match.setText(pointtabletList.get(i).getString("KXIPmatch"));
                    kxip_won.setText(pointtabletList.get(i).getString("KXIPwon"));
                    kxip_lost.setText(pointtabletList.get(i).getString("KXIPlost"));
                    kxip_tied.setText(pointtabletList.get(i).getString("KXIPtied"));
                    kxip_netrr.setText(pointtabletList.get(i).getString("KXIPnetrr"));
                    kxip_pts.setText(pointtabletList.get(i).getString("KXIPpts"));

                    mi_match.setText(pointtabletList.get(i).getString("MImatch"));
                    mi_won.setText(pointtabletList.get(i).getString("MIwon"));
                    mi_lost.setText(pointtabletList.get(i).getString("MIlost"));
                    mi_tied.setText(pointtabletList.get(i).getString("MItied"));
                    mi_netrr.setText(pointtabletList.get(i).getString("MInetrr"));
                    mi_pts.setText(pointtabletList.get(i).getString("MIpts"));

                    rcb_match.setText(pointtabletList.get(i).getString("RCBmatch"));
                    rcb_won.setText(pointtabletList.get(i).getString("RCBwon"));
                    rcb_lost.setText(pointtabletList.get(i).getString("RCBlost"));
                    rcb_tied.setText(pointtabletList.get(i).getString("RCBtied"));
                    rcb_netrr.setText(pointtabletList.get(i).getString("RCBnetrr"));
                    rcb_pts.setText(pointtabletList.get(i).getString("RCBpts"));

                    rr_match.setText(pointtabletList.get(i).getString("RRmatch"));
                    rr_won.setText(pointtabletList.get(i).getString("RRwon"));
                    rr_lost.setText(pointtabletList.get(i).getString("RRlost"));
                    rr_tied.setText(pointtabletList.get(i).getString("RRtied"));
                    rr_netrr.setText(pointtabletList.get(i).getString("RRnetrr"));
                    rr_pts.setText(pointtabletList.get(i).getString("RRpts"));

                    srh_match.setText(pointtabletList.get(i).getString("SRHmatch"));
                    srh_won.setText(pointtabletList.get(i).getString("SRHwon"));
                    srh_lost.setText(pointtabletList.get(i).getString("SRHlost"));
                    srh_tied.setText(pointtabletList.get(i).getString("SRHtied"));
                    srh_netrr.setText(pointtabletList.get(i).getString("SRHnetrr"));
                    srh_pts.setText(pointtabletList.get(i).getString("SRHpts"));


                }
                // Dismissed after the loop, so the dialog also closes when the table has no rows.
                progress.dismiss();
            }
        });

    }

    /**
     * The toolbar up arrow acts like the back button; any other item goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id==android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
