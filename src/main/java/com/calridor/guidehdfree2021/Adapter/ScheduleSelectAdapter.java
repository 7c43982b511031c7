/*
 * Binds a list of match schedule entries into RecyclerView rows, each showing the date, stadium
 * and both team names, with a logo drawable picked for each side by comparing the team name string
 * to fixed codes. Rows whose first team name is one of four knockout stage labels hide the
 * team-name block, show that label instead and put a blank icon on both sides. The list is stored
 * by reference from the constructor, so the item count and row content follow whatever the caller
 * later does to that list.
 */
package com.calridor.guidehdfree2021.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calridor.guidehdfree2021.R;
import com.calridor.guidehdfree2021.ScheduleActivity;
import com.calridor.guidehdfree2021.customclass.ScheduleSelectDatamodel;

import java.util.ArrayList;
import java.util.List;

public class ScheduleSelectAdapter extends RecyclerView.Adapter<ScheduleSelectAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference, not copied, so a caller that changes the list must notify the adapter
     * before the RecyclerView asks for rows again.
     */
    private List<ScheduleSelectDatamodel> sedulearraylist;

    public ScheduleSelectAdapter(ScheduleActivity scheduleActivity, ArrayList<ScheduleSelectDatamodel> scheduleDatamodelArrayList) {
        this.context = scheduleActivity;
        this.sedulearraylist = scheduleDatamodelArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the parent's layout params are not applied to the row
        // root, and the SuppressLint only silences the lint warning about that choice.
        @SuppressLint("InflateParams") View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_item, null);
        return new ViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Every lookup re-reads the element at the given position, so each bind reflects the list
        // as it is at bind time.
        holder.txt_date.setText(sedulearraylist.get(position).getMatchdate());
        holder.txt_stadiumname.setText(sedulearraylist.get(position).getStadium());

        holder.txt_team1name.setText(sedulearraylist.get(position).getTeam1name());
        holder.txt_team2name.setText(sedulearraylist.get(position).getTeam2name());
        // Both visibilities are reset on every bind because holders are recycled, and a row that
        // last showed a knockout label would otherwise keep its team-name block hidden.
        holder.linear_txt.setVisibility(View.VISIBLE);
        holder.txt_qualifier.setVisibility(View.GONE);

        // The model strings must match the eight team codes below exactly, since equals is
        // case-sensitive.
        // This first chain picks the left logo. A name that matches no code or knockout label
        // loads nothing into img_team1image.
        if (sedulearraylist.get(position).getTeam1name().equals("MI")) {
            // thumbnail(0.1f) has Glide load a copy at one tenth of the size first, which is shown
            // until the full drawable is ready.
            Glide.with(context).load(R.drawable.mi).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("DC")) {
            Glide.with(context).load(R.drawable.delhi).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("RCB")) {
            Glide.with(context).load(R.drawable.bangolre).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("SRH")) {
            Glide.with(context).load(R.drawable.sunrisres).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("CSK")) {
            Glide.with(context).load(R.drawable.chennai_super).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("KKR")) {
            Glide.with(context).load(R.drawable.kolkata).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("KXIP")) {
            Glide.with(context).load(R.drawable.panjab).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("RR")) {
            Glide.with(context).load(R.drawable.rajasthan_royal).thumbnail(0.1f).into(holder.img_team1image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("Qualifier-1")) {
            // A knockout row shows its stage label in place of the team names, so the label text
            // comes from the first team name itself.
            holder.linear_txt.setVisibility(View.GONE);
            holder.txt_qualifier.setVisibility(View.VISIBLE);
            holder.txt_qualifier.setText(sedulearraylist.get(position).getTeam1name());
            // Both sides get the blank icon here, and the second chain below replaces the right
            // one only if the second name is itself one of the eight team codes.
            Glide.with(context).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team1image);
            Glide.with(context).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("Eliminator")) {
            holder.linear_txt.setVisibility(View.GONE);
            holder.txt_qualifier.setVisibility(View.VISIBLE);
            holder.txt_qualifier.setText(sedulearraylist.get(position).getTeam1name());
            Glide.with(context).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team1image);
            Glide.with(context).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("Qualifier-2")) {
            holder.linear_txt.setVisibility(View.GONE);
            holder.txt_qualifier.setVisibility(View.VISIBLE);
            holder.txt_qualifier.setText(sedulearraylist.get(position).getTeam1name());
            Glide.with(context).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team1image);
            Glide.with(context).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam1name().equals("FINAL")) {
            holder.linear_txt.setVisibility(View.GONE);
            holder.txt_qualifier.setVisibility(View.VISIBLE);
            holder.txt_qualifier.setText(sedulearraylist.get(position).getTeam1name());
            Glide.with(context).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team1image);
            Glide.with(context).load(R.drawable.null_icon).thumbnail(0.1f).into(holder.img_team2image);
        }


        // The right logo uses the same eight codes but not the knockout labels, so a knockout row
        // keeps the blank icon set above unless its second name is a team code; for example a
        // "FINAL" row with a second name of "MI" ends with a blank left icon and the MI logo on
        // the right.
        if (sedulearraylist.get(position).getTeam2name().equals("MI")) {
            Glide.with(context).load(R.drawable.mi).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam2name().equals("DC")) {
            Glide.with(context).load(R.drawable.delhi).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam2name().equals("RCB")) {
            Glide.with(context).load(R.drawable.bangolre).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam2name().equals("SRH")) {
            Glide.with(context).load(R.drawable.sunrisres).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam2name().equals("CSK")) {
            Glide.with(context).load(R.drawable.chennai_super).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam2name().equals("KKR")) {
            Glide.with(context).load(R.drawable.kolkata).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam2name().equals("KXIP")) {
            Glide.with(context).load(R.drawable.panjab).thumbnail(0.1f).into(holder.img_team2image);
        } else if (sedulearraylist.get(position).getTeam2name().equals("RR")) {
            Glide.with(context).load(R.drawable.rajasthan_royal).thumbnail(0.1f).into(holder.img_team2image);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the current list size, so an empty list shows no rows.
        return sedulearraylist.size();
    }


    /**
     * Looks each child view up once when a row is inflated, so binding does not search the view
     * tree again on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_date, txt_team1name, txt_team2name, txt_stadiumname, txt_vs, txt_qualifier;
        ImageView img_team1image, img_team2image;
        LinearLayout linear_txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_date = itemView.findViewById(R.id.txt_date);
            txt_team1name = itemView.findViewById(R.id.txt_team1name);
            txt_team2name = itemView.findViewById(R.id.txt_team2name);
            txt_stadiumname = itemView.findViewById(R.id.txt_stadiumname);
            txt_vs = itemView.findViewById(R.id.txt_vs);
            txt_qualifier = itemView.findViewById(R.id.txt_qualifier);
            img_team1image = itemView.findViewById(R.id.img_team1image);
            img_team2image = itemView.findViewById(R.id.img_team2image);
            linear_txt = itemView.findViewById(R.id.linear_txt);

        }
    }
}
