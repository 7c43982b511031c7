/*
 * Binds HistoryDatamodel entries into history_item rows of a RecyclerView, filling the name, year
 * and description text and loading each entry's image URL through Glide with an offline
 * placeholder. Each bind also reads the ad interval stored under Constant.COUNTER and shows a mini
 * native ad in rows whose position modulo that interval is 1, hiding the ad container in every
 * other row. The list is kept by reference, so the owner must call a notify method after changing
 * it.
 */
package com.calridor.guidehdfree2021.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calridor.guidehdfree2021.HistoryActivity;
import com.calridor.guidehdfree2021.R;
import com.calridor.guidehdfree2021.adutils.AdUtils;
import com.calridor.guidehdfree2021.adutils.AppUtility;
import com.calridor.guidehdfree2021.adutils.Constant;
import com.calridor.guidehdfree2021.customclass.HistoryDatamodel;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    
    Context context;
    private List<HistoryDatamodel> historydatamodel;


    /**
     * The context is always a HistoryActivity, which is why onBindViewHolder can cast it to
     * Activity for the ad call.
     */
    public HistoryAdapter(HistoryActivity context, ArrayList<HistoryDatamodel> historydatamodel) {

        this.context=context;
        this.historydatamodel=historydatamodel;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout params on the root of history_item are not
        // applied to the row.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, null));
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.ViewHolder holder , int position) {
        holder.txt_historyname.setText(historydatamodel.get(position).getTeamname());
        holder.txt_historyyear.setText(historydatamodel.get(position).getTeamyear());
        holder.txt_historydesc.setText(historydatamodel.get(position).getTeamdesc());

        // The placeholder stays in the image view until Glide has fetched the URL.
        Glide.with(context).load(historydatamodel.get(position).getTeamimg().getUrl()).placeholder(R.drawable.offline).into(holder.img_history);

        // show a native ad every nativeCounter rows
        int nativeCounter= Integer.parseInt( AppUtility.getString(context,Constant.COUNTER,"5"));
        // The stored value must parse as a positive integer; zero would divide by zero below, and
        // text that is not a number throws NumberFormatException.
        Log.e("HI","nativeCounter--"+nativeCounter);
        // With the default 5, rows 1, 6, 11 and so on get an ad; with 1, position%1 is always 0,
        // so no row does.
        if (1==position%nativeCounter){
                AdUtils.showMiniNativeAds((Activity)context,holder.ad_mininative);
            holder.ad_mininative.setVisibility(View.VISIBLE);
        }else {
            // Rows are recycled, so a row that showed an ad must hide the container again when it
            // is rebound to a non-ad position.
            holder.ad_mininative.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return historydatamodel.size();
    }

    /**
     * Looks up the row's views once per inflated row so that binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_historyname,txt_historyyear,txt_historydesc;
        ImageView img_history;
        RelativeLayout ad_mininative;
        public ViewHolder(View itemView) {
            super(itemView);
            img_history=itemView.findViewById(R.id.img_history);
            txt_historyname=itemView.findViewById(R.id.txt_historyname);
            txt_historyyear=itemView.findViewById(R.id.txt_historyyear);
            txt_historydesc=itemView.findViewById(R.id.txt_historydesc);
            ad_mininative=itemView.findViewById(R.id.ad_mininative);
        }
    }

}
