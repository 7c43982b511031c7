/*
 * Shows team logos in a RecyclerView: each row loads its logo bytes asynchronously from the
 * model's Parse file and draws them with Glide. Tapping a row opens TeamPlayerInfo with that
 * team's name and short name as extras. A mini native ad is shown on rows chosen by a counter read
 * from stored settings and hidden on all others.
 */
package com.calridor.guidehdfree2021.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calridor.guidehdfree2021.R;
import com.calridor.guidehdfree2021.TeamActivity;
import com.calridor.guidehdfree2021.TeamPlayerInfo;
import com.calridor.guidehdfree2021.adutils.AdUtils;
import com.calridor.guidehdfree2021.adutils.AppUtility;
import com.calridor.guidehdfree2021.adutils.Constant;
import com.calridor.guidehdfree2021.customclass.TeamDatamodel;
import com.parse.GetDataCallback;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {

    Context context;
    /**
     * Public and held by reference, so outside code can change the rows directly and must then
     * notify the adapter.
     */
    public List<TeamDatamodel> teamdatamodelList;

    public TeamAdapter(TeamActivity teamActivity, ArrayList<TeamDatamodel> teamdatamdList) {
        this.context = teamActivity;
        this.teamdatamodelList = teamdatamdList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent means the parent's layout params are not applied to the row root; the
        // SuppressLint only quiets the lint check.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Image bytes load in the background, and the logo is drawn only when the callback reports
        // no error and the row still shows this team.
        teamdatamodelList.get(position).getImage().getDataInBackground(new GetDataCallback() {
            @Override
            public void done(byte[] data, ParseException e) {
                if (e == null && holder.getAdapterPosition() == position) {
                    // The offline drawable is the placeholder Glide shows until the decoded bitmap
                    // is set into the view.
                    Glide.with(context)
                            .load(BitmapFactory.decodeByteArray(data, 0, data.length))
                            .placeholder(R.drawable.offline)
                            .into(holder.imageview);
                }
            }
        });

        // The listener captures the position from bind time, so the team it opens matches the row
        // only while the list has not changed without a rebind.
        holder.relative_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, TeamPlayerInfo.class);
                intent.putExtra("name", teamdatamodelList.get(position).getName());
                intent.putExtra("sortname", teamdatamodelList.get(position).getTeamsortname());
                context.startActivity(intent);
            }
        });
        // The counter is stored as a string with "5" as its default, so a stored value that is not
        // a number makes parseInt throw, and a stored zero makes the modulo below throw
        // ArithmeticException.
        int nativeCounter = Integer.parseInt(AppUtility.getString(context, Constant.COUNTER, "5"));
        Log.e("HI", "nativeCounter--" + nativeCounter);
        // With a counter of 5, positions 1, 6, 11 and so on show an ad, since each leaves a
        // remainder of 1; with a counter of 1 every remainder is 0 and no row shows one.
        if (1 == (position % nativeCounter)) {
            AdUtils.showMiniNativeAds((Activity) context, holder.ad_mininative);
            holder.ad_mininative.setVisibility(View.VISIBLE);
        } else {
            // The ad container is hidden on every other row because a recycled holder may still be
            // showing an ad from its previous position.
            holder.ad_mininative.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return teamdatamodelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageview;
        RelativeLayout relative_item;
        RelativeLayout ad_mininative;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            relative_item = itemView.findViewById(R.id.relative_item);
            ad_mininative = itemView.findViewById(R.id.ad_mininative);
            imageview = itemView.findViewById(R.id.imageview);
        }
    }

}
