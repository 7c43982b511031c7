/*
 * Lists team players with endless scrolling: a scroll listener attached in the constructor calls
 * the load-more listener once the last visible row comes within visibleThreshold rows of the end,
 * then sets isLoading so it fires only once until setLoaded clears it. A null element in the list
 * becomes a loading row through getItemViewType, and real elements bind the player name, play
 * text, two flag icons and a photo fetched in the background. Tapping a player row fetches the
 * image bytes again and opens ShowInformationActivity with the player's details. The loading row
 * switches to its no-more text once the list size exceeds the total count given at construction.
 */
package com.calridor.guidehdfree2021.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calridor.guidehdfree2021.OnLoadMoreListener;
import com.calridor.guidehdfree2021.R;
import com.calridor.guidehdfree2021.ShowInformationActivity;
import com.calridor.guidehdfree2021.TeamPlayerInfo;
import com.calridor.guidehdfree2021.customclass.ScheduleDatamodel;
import com.calridor.guidehdfree2021.customclass.TeamPlayerInfomodel;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.parse.GetDataCallback;
import com.parse.ParseException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TeamPlayerInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    Context context;
    public List<TeamPlayerInfomodel> teamPlayerInfomodelArrayList;
    /**
     * Set to true when a load is triggered, and the caller must call setLoaded after adding the
     * new items, or no further load will ever fire.
     */
    public boolean isLoading;
    /**
     * How many rows before the end the next load starts; the scroll check below uses it.
     */
    public int visibleThreshold = 5;
    public int lastVisibleItem, totalItemCount;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * The total count passed in by the caller, compared against the list size to decide when the
     * loading row reports there is nothing more.
     */
    private int totalsize;
    /**
     * Fields, but only read inside a single bind to hold the current player's two flags.
     */
    Boolean mode, captionb;
    public OnLoadMoreListener onLoadMoreListener;

    public TeamPlayerInfoAdapter(TeamPlayerInfo teamPlayerInfo, RecyclerView recyclerView, ArrayList<TeamPlayerInfomodel> teamplayerdatamodel, int count) {
        this.activity = teamPlayerInfo;
        this.teamPlayerInfomodelArrayList = teamplayerdatamodel;
        this.totalsize = count;

        // The RecyclerView must already have a LinearLayoutManager when this constructor runs,
        // because the cast happens here and the scroll callback uses the result.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();
                // For example, with 20 rows and the last visible row at position 15, 20 is at most
                // 15 + 5, so a load starts; at position 14 it does not.
                if (!isLoading
                        && totalItemCount <= (lastVisibleItem
                        + visibleThreshold)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Set even when no listener is registered, so scrolling triggers nothing more
                    // until setLoaded is called.
                    isLoading = true;
                }

            }

        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //Create view here
        if (viewType == VIEW_TYPE_ITEM) {
            return new UserViewHolder(LayoutInflater.from(activity).inflate(R.layout.team_playerinfo_item, parent, false));

        } else if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_loading_team, parent, false));
        }
        // Only types 0 and 1 come from getItemViewType, so this branch is not reached for items of
        // this list.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        //Set view Data
        if (holder instanceof UserViewHolder) {
            final UserViewHolder userViewHolder = (UserViewHolder) holder;

            // The photo is fetched asynchronously and set only if the callback reports no error and
            // the row still shows this player.
            teamPlayerInfomodelArrayList.get(position).getPlayerimg().getDataInBackground(new GetDataCallback() {
                @Override
                public void done(byte[] data, ParseException e) {
                    if (e == null && userViewHolder.getAdapterPosition() == position) {
                        userViewHolder.player_circleimg.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
                    }
                }
            });
            userViewHolder.txtplayer_name.setText(teamPlayerInfomodelArrayList.get(position).getPlayername());
            userViewHolder.txtplayer_play.setText(teamPlayerInfomodelArrayList.get(position).getPlayerplay());
            mode = teamPlayerInfomodelArrayList.get(position).getPlanemode();
            // Both flags are set to visible or gone on every bind because recycled holders would
            // otherwise keep the icon state of an earlier player.
            if (mode.equals(true)) {
                userViewHolder.img_plane.setVisibility(View.VISIBLE);
            } else {
                userViewHolder.img_plane.setVisibility(View.GONE);
            }
            captionb = teamPlayerInfomodelArrayList.get(position).getCaption();
            if (captionb.equals(true)) {
                userViewHolder.img_caption.setVisibility(View.VISIBLE);
            } else {
                userViewHolder.img_caption.setVisibility(View.GONE);
            }

            userViewHolder.player_relativelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The image bytes are fetched again synchronously, decoded, and re-encoded as
                    // PNG for the "pimage" extra. The quality value 100 has no effect on lossless
                    // PNG. A failed fetch gives no bitmap, and the extra is then empty.
                    byte[] image = new byte[0];
                    try {
                        image = teamPlayerInfomodelArrayList.get(position).getPlayerimg().getData();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Log.d("ListAdapter", "Error here.");
                    }
                    Bitmap bmp = BitmapFactory.decodeByteArray(image, 0, image.length);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    if (bmp != null) {
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    }
                    byte[] byteArray = stream.toByteArray();

                    Intent intent = new Intent(activity,ShowInformationActivity.class);
                    intent.putExtra("pimage",byteArray);
                    // All details except the image come straight from the model at the captured
                    // position, with the extra keys the opened screen receives.
                    intent.putExtra("pname",teamPlayerInfomodelArrayList.get(position).getPlayername());
                    intent.putExtra("pplay",teamPlayerInfomodelArrayList.get(position).getPlayerplay());
                    intent.putExtra("pdetail",teamPlayerInfomodelArrayList.get(position).getPlayerdeatail());
                    intent.putExtra("viewmoreurl",teamPlayerInfomodelArrayList.get(position).getPlayerviewmore());
                    activity.startActivity(intent);
                }
            });

        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The progress bar spins with no fixed amount while the next page is loading.
            loadingViewHolder.progressBar.setIndeterminate(true);
            // For example, with a total of 30, a list of 31 entries, such as 30 players plus the
            // trailing null loading entry, exceeds it, so the spinner is hidden and the no-more
            // text shown.
            if (teamPlayerInfomodelArrayList.size() > totalsize) {
                loadingViewHolder.progressBar.setVisibility(View.GONE);
                loadingViewHolder.txt_nomore.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The listener is called from the scroll callback, so it must be set before the user scrolls
     * near the end for loads to happen.
     */
    public void setOnLoadMoreListener(
            OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }


    @Override
    public int getItemViewType(int position) {
        // A null element marks the loading row, so a caller shows the spinner by appending null
        // and must remove it before adding the loaded players.
        return teamPlayerInfomodelArrayList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView then shows no rows.
        return teamPlayerInfomodelArrayList == null ? 0 : teamPlayerInfomodelArrayList.size();
    }


    /**
     * Clears the flag set by the scroll callback, which lets the next scroll near the end start
     * another load.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void updateReceiptsList(List<ScheduleDatamodel> newlist) {
        newlist.clear();
        newlist.addAll(newlist);
        this.notifyDataSetChanged();
    }

    /**
     * Holds the spinner and the no-more text that the loading row swaps between.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        TextView txt_nomore;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);
            txt_nomore = view.findViewById(R.id.txt_nomore);
        }
    }

    /**
     * Looks each child view of a player row up once at creation, so binding does not search the
     * view tree again.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout player_relativelayout;
        CircularImageView player_circleimg;
        TextView txtplayer_name, txtplayer_play;
        ImageView img_plane, img_caption;
        CardView animation_cv;
        RelativeLayout ad_mininative;

        public UserViewHolder(View view) {
            super(view);
            player_relativelayout = view.findViewById(R.id.player_relativelayout);
            player_circleimg = view.findViewById(R.id.player_circleimg);
            txtplayer_name = view.findViewById(R.id.txtplayer_name);
            txtplayer_play = view.findViewById(R.id.txtplayer_play);
            img_plane = view.findViewById(R.id.img_plane);
            img_caption = view.findViewById(R.id.img_caption);
            animation_cv = view.findViewById(R.id.animation_cv);
            ad_mininative = view.findViewById(R.id.ad_mininative);
        }
    }
}
