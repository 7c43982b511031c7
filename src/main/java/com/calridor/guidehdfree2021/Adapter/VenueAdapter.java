/*
 * Shows a list of venues in a RecyclerView, one card per VenueDatamodel, with the stadium name and
 * an image that Glide loads from the item's ParseFile URL. The adapter keeps the list it was given
 * and reads it by position on every bind and count, so the list must not be null. Tapping a card
 * opens ScheduleActivity and passes it that venue's stadium code under the "venuecode" extra.
 */
package com.calridor.guidehdfree2021.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calridor.guidehdfree2021.R;
import com.calridor.guidehdfree2021.ScheduleActivity;
import com.calridor.guidehdfree2021.VenueActivity;
import com.calridor.guidehdfree2021.customclass.VenueDatamodel;

import java.util.ArrayList;
import java.util.List;

public class VenueAdapter extends RecyclerView.Adapter<VenueAdapter.ViewHolder> {

    Context context;

    public List<VenueDatamodel> venuedatamodel;

    /**
     * The context is the hosting VenueActivity and serves both Glide and startActivity; an
     * Activity context needs no new-task flag to launch another activity.
     */
    public VenueAdapter(VenueActivity context, ArrayList<VenueDatamodel> venuedatamodel) {

        this.context = context;
        this.venuedatamodel = venuedatamodel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.venue_item, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        holder.item_txt.setText(venuedatamodel.get(position).getStadiumname());
        Log.d("ppp","----"+venuedatamodel.get(position).getStadiumimage());
        // thumbnail(0.01f) first shows a copy at one percent of full size while the full image
        // loads; getStadiumimage() must not be null or getUrl() throws.
        Glide.with(context).load(venuedatamodel.get(position).getStadiumimage().getUrl()).thumbnail(0.01f).into(holder.item_img);

        holder.cardview_venue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ScheduleActivity.class);
                // position was captured when this card was bound, so the extra carries the code of
                // the venue shown at that time.
                i.putExtra("venuecode",venuedatamodel.get(position).getStadiumcode());
                context.startActivity(i);


            }


        });

    }


    @Override
    public int getItemCount() {
        return venuedatamodel.size();
    }

    public static
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView item_txt;
        ImageView item_img;
        CardView cardview_venue;

        /**
         * The three views are found once here so that each later bind reuses them instead of
         * searching the layout again.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            item_img = itemView.findViewById(R.id.item_img);
            item_txt  =itemView.findViewById(R.id.item_txt);
            cardview_venue=itemView.findViewById(R.id.cardview_venue);




        }
    }

}
