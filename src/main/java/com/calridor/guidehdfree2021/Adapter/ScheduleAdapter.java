/*
 * Binds ScheduleDatamodel match entries into schedule_item rows, setting the date, the stadium and
 * both team names, then choosing a crest drawable for each side by comparing its team name with a
 * fixed set of short codes. When team 1's name is one of the playoff labels, the row hides the
 * team-name block, shows the label in a single text view and loads a blank icon into both image
 * slots. The team 2 check runs after the team 1 check, so a known team 2 code can replace the
 * blank icon on its side. Item count is the list size.
 */
package com.calridor.guidehdfree2021.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calridor.guidehdfree2021.OnLoadMoreListener;
import com.calridor.guidehdfree2021.R;
import com.calridor.guidehdfree2021.ScheduleActivity;
import com.calridor.guidehdfree2021.customclass.ScheduleDatamodel;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {
    
    Context context;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private boolean isLoading;
    private Activity activity;
    private List<ScheduleDatamodel> sedulearraylist;
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private OnLoadMoreListener onLoadMoreListener;
    private int totalsize;


    /**
     * The ScheduleActivity is kept as the Activity that every Glide load in onBindViewHolder is
     * tied to.
     */
    public ScheduleAdapter(ScheduleActivity context, RecyclerView recyclerView, ArrayList<ScheduleDatamodel> sedulearraylist, int sizes) {

        this.activity = context;
        this.sedulearraylist = sedulearraylist;
        this.totalsize = sizes;

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_item, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder , int position) {
        holder.txt_date.setText(sedulearraylist.get(position).getMatchdate());
        holder.txt_stadiumname.setText(sedulearraylist.get(position).getStadium());
        holder.txt_team1name.setText(sedulearraylist.get(position).getTeam1name());
        holder.txt_team2name.setText(sedulearraylist.get(position).getTeam2name());
        // Each bind first restores the normal two-name layout, because a recycled holder may still
        // carry the hidden name block from a playoff row.
        holder.linear_txt.setVisibility(View.VISIBLE);
        holder.txt_qualifier.setVisibility(View.GONE);


        // Matching uses exact, case-sensitive equals, so team names must be non-null. A name that
        // matches no branch loads nothing, and the image view keeps whatever a recycled row last
        // put in it.
        if (sedulearraylist.get(position).getTeam1name().equals("MI")) {
            // thumbnail(0.1f) makes Glide show a tenth-size version of the drawable while the full
            // one loads.
            Glide.with(activity).load(R.drawable.mi).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("DC")) {

            Glide.with(activity).load(R.drawable.delhi).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("RCB")) {

            Glide.with(activity).load(R.drawable.bangolre).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("SRH")) {
            Glide.with(activity).load(R.drawable.sunrisres).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("CSK")) {
            Glide.with(activity).load(R.drawable.chennai_super).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("KKR")) {
            Glide.with(activity).load(R.drawable.kolkata).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("KXIP")) {
            Glide.with(activity).load(R.drawable.panjab).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("RR")) {
            Glide.with(activity).load(R.drawable.rajasthan_royal).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("Qualifier-1")) {
           // For example, team 1 "Qualifier-1" hides linear_txt, shows "Qualifier-1" in
           // txt_qualifier and puts the blank icon in both image slots.
           holder.linear_txt.setVisibility(View.GONE);
           holder.txt_qualifier.setVisibility(View.VISIBLE);
           holder.txt_qualifier.setText(sedulearraylist.get(position).getTeam1name());
            Glide.with(activity).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team1image);
            Glide.with(activity).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team2image);

        } else if (sedulearraylist.get(position).getTeam1name().equals("Eliminator")) {
            holder.linear_txt.setVisibility(View.GONE);
            holder.txt_qualifier.setVisibility(View.VISIBLE);
            holder.txt_qualifier.setText(sedulearraylist.get(position).getTeam1name());
            Glide.with(activity).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team1image);
            Glide.with(activity).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("Qualifier-2")) {
            holder.linear_txt.setVisibility(View.GONE);
            holder.txt_qualifier.setVisibility(View.VISIBLE);
            holder.txt_qualifier.setText(sedulearraylist.get(position).getTeam1name());
            Glide.with(activity).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team1image);
            Glide.with(activity).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("FINAL")) {
            holder.linear_txt.setVisibility(View.GONE);
            holder.txt_qualifier.setVisibility(View.VISIBLE);
            holder.txt_qualifier.setText(sedulearraylist.get(position).getTeam1name());
            Glide.with(activity).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team1image);
            Glide.with(activity).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team2image);
        }


        // This chain checks team codes only, not playoff labels. On a playoff row the blank icon
        // from the chain above stays unless team 2's name is one of these codes.
        if (sedulearraylist.get(position).getTeam2name().equals("MI")) {
            Glide.with(activity).load(R.drawable.mi).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam2name().equals("DC")) {
            Glide.with(activity).load(R.drawable.delhi).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam2name().equals("RCB")) {
            Glide.with(activity).load(R.drawable.bangolre).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam2name().equals("SRH")) {
            Glide.with(activity).load(R.drawable.sunrisres).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam2name().equals("CSK")) {
            Glide.with(activity).load(R.drawable.chennai_super).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam2name().equals("KKR")) {

            Glide.with(activity).load(R.drawable.kolkata).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam2name().equals("KXIP")) {
            Glide.with(activity).load(R.drawable.panjab).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam2name().equals("RR")) {
            Glide.with(activity).load(R.drawable.rajasthan_royal).thumbnail(0.1f).into(holder.img_team2image);
        }
    }


    @Override
    public int getItemCount() {
        return sedulearraylist.size();
    }

    /**
     * Caches the row's views; linear_txt is the container that is toggled against txt_qualifier.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_date,txt_team1name,txt_team2name,txt_stadiumname,txt_vs,txt_qualifier;
        ImageView img_team1image,img_team2image;
        LinearLayout linear_txt;
        public ViewHolder(View itemView) {
            super(itemView);
            txt_date=itemView.findViewById(R.id.txt_date);
            txt_team1name=itemView.findViewById(R.id.txt_team1name);
            txt_team2name=itemView.findViewById(R.id.txt_team2name);
            txt_stadiumname=itemView.findViewById(R.id.txt_stadiumname);
            txt_vs=itemView.findViewById(R.id.txt_vs);
            txt_qualifier=itemView.findViewById(R.id.txt_qualifier);

            img_team1image=itemView.findViewById(R.id.img_team1image);
            img_team2image=itemView.findViewById(R.id.img_team2image);

            linear_txt=itemView.findViewById(R.id.linear_txt);
        }
    }

}
