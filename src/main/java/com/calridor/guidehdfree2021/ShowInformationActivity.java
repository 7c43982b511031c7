/*
 * Displays one player's image and the texts passed under pname, pplay and pdetail from the
 * launching intent, and opens the intent's viewmoreurl link when the view-more area is tapped.
 */
package com.calridor.guidehdfree2021;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calridor.guidehdfree2021.adutils.AdUtils;

public class ShowInformationActivity extends AppCompatActivity {

    ImageView img_player;
    TextView txtplayername,txtplayerplay,txtplayerdesc;

    String name,play,desc,viewmoreurl;

    LinearLayout linear_viewmore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_information);

        //AllAds
        AdUtils.showInterstitial(this);
        AdUtils.showBanner(this, findViewById(R.id.ad_banner));

        img_player = findViewById(R.id.img_player);
        txtplayername = findViewById(R.id.txtplayername);
        txtplayerplay = findViewById(R.id.txtplayerplay);
        txtplayerdesc = findViewById(R.id.txtplayerdesc);
        linear_viewmore = findViewById(R.id.linear_viewmore);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Player Information");

        Intent ih = getIntent();
        // The caller must supply the image as an encoded byte array under "pimage"; every byte
        // from offset 0 is decoded into the Bitmap.
        byte[] byteArray = ih.getByteArrayExtra("pimage");
        Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        name = ih.getStringExtra("pname");
        play = ih.getStringExtra("pplay");
        desc = ih.getStringExtra("pdetail");
        viewmoreurl = ih.getStringExtra("viewmoreurl");



        img_player.setImageBitmap(bmp);
        txtplayername.setText(name);
        txtplayerplay.setText(play);
        txtplayerdesc.setText(desc);

        linear_viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // First tries one fixed browser activity by explicit component, with the link
                    // as data. If that component is absent, startActivity throws
                    // ActivityNotFoundException, and the catch sends a plain ACTION_VIEW so the
                    // system picks any app that can open the link.
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
                    i.addCategory(Intent.CATEGORY_LAUNCHER);
                    i.setData(Uri.parse(viewmoreurl));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // Chrome is probably not installed
                    // Try with the default browser
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(viewmoreurl));
                    startActivity(i);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){

            // The up arrow enabled in onCreate returns like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
