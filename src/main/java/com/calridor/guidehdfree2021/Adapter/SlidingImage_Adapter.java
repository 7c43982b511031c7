/*
 * Feeds a ViewPager with one page per history entry, inflating each page, filling its team name,
 * description and year text and adding it to the container. The team image bytes are fetched in
 * the background through the entry's Parse file callback and drawn into that page's image view
 * when they arrive, which can be after the page is already showing. Pages are removed from the
 * container when the pager destroys them, and no adapter state is saved or restored.
 */
package com.calridor.guidehdfree2021.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.calridor.guidehdfree2021.MainActivity;
import com.calridor.guidehdfree2021.R;
import com.calridor.guidehdfree2021.customclass.HistoryDatamodel;
import com.parse.GetDataCallback;
import com.parse.ParseException;

import java.util.ArrayList;

public class SlidingImage_Adapter extends PagerAdapter {

    public Context context;
    private LayoutInflater inflater;
    private ArrayList<HistoryDatamodel> historydatamodel;

    public SlidingImage_Adapter(MainActivity activity, ArrayList<HistoryDatamodel> historydatamodel) {
        this.context = activity;

        this.historydatamodel = historydatamodel;
        inflater = LayoutInflater.from(activity);

    }


    @Override
    public int getCount() {
        return historydatamodel.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so a page belongs to a
        // key exactly when they are the same view.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view added in instantiateItem, so removing it detaches exactly that page.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        View imageLayout = inflater.inflate(R.layout.history_slider_item, container, false);
        // Kept final so the background callback can reach this page's image view after
        // instantiateItem has returned.
        final ImageView imageView = imageLayout.findViewById(R.id.img_history);

        Log.d("mko", "====-->" + historydatamodel.get(position).getTeamname());

        historydatamodel.get(position).getTeamimg().getDataInBackground(new GetDataCallback() {
            @Override
            public void done(byte[] data, ParseException e) {
                // No image data when the download failed
                if (e != null || data == null) {
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPurgeable = true;

                // The decoded Bitmap goes to Glide, and thumbnail(0.01f) first shows a copy at one
                // hundredth of the size.
                Glide.with(context)
                        .load(BitmapFactory.decodeByteArray(data, 0, data.length, options))
                        .thumbnail(0.01f)
                        .into(imageView);

            }
        });

        TextView txthistoryteamname = imageLayout.findViewById(R.id.txt_historyname);
        txthistoryteamname.setText(historydatamodel.get(position).getTeamname());

        TextView txthistoryteamdesc = imageLayout.findViewById(R.id.txt_historydesc);
        txthistoryteamdesc.setText(historydatamodel.get(position).getTeamdesc());

        TextView txthistoryteamyear = imageLayout.findViewById(R.id.txt_historyyear);
        txthistoryteamyear.setText(historydatamodel.get(position).getTeamyear());

        // ViewPager requires instantiateItem to add the page to the container itself before
        // returning it.
        container.addView(imageLayout, 0);


        return imageLayout;
    }


    @Override
    public Parcelable saveState() {
        // Returning null means there is nothing to save, which matches restoreState ignoring
        // whatever it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
