/*
 * Binds each ModelRymesList entry to a grid cell showing its name and its image, which Glide
 * loads. Tapping a cell opens ActivitySingleRymes with the rhyme's title and list position. Each
 * tap also drives the interstitial ads held on the ActivityHome instance, through AdMob or
 * Facebook as Constance.AdType chooses. On the AdMob path the context is cast to Activity, so the
 * adapter must be given an Activity.
 */
package com.cyvefen.kidsrhymesworld.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSettings;
import com.cyvefen.kidsrhymesworld.Activities.ActivityHome;
import com.cyvefen.kidsrhymesworld.Activities.ActivitySingleRymes;
import com.cyvefen.kidsrhymesworld.Model.ModelRymesList;
import com.cyvefen.kidsrhymesworld.R;
import com.cyvefen.kidsrhymesworld.Utills.Constance;

import java.util.ArrayList;

public class AdapterHomeRhymes extends RecyclerView.Adapter<AdapterHomeRhymes.ViewHolder> {

    Context context;
    ArrayList<ModelRymesList> modelRymesListArrayList;


    public AdapterHomeRhymes(Context context, ArrayList<ModelRymesList> modelRymesListArrayList) {
        this.context = context;
        this.modelRymesListArrayList = modelRymesListArrayList;

        Log.d("dfsfdjkf", " this.modelRymesListArrayList");

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_rv_home_rymes, parent, false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // The title is captured as a final local so the click listener below can send it.
        final String rymestittle = modelRymesListArrayList.get(position).getRymesName();


        holder.tv_rymesname.setText(modelRymesListArrayList.get(position).getRymesName());

        Glide.with(context)
                .load(modelRymesListArrayList.get(position).getRymesImage()).into(holder.iv_rymesimage);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, ActivitySingleRymes.class);
                i.putExtra("rymestittle", rymestittle);
                // The position is the adapter index at bind time and follows the order of
                // FragmentHome.rymesList; for example, tapping "Humpty Dumpty" sends 8.
                i.putExtra("position", position);
                context.startActivity(i);


                // The ad is handled after the rhyme screen has already been started, using the
                // same "Ad Mob" string test as the other screens.
                if (Constance.AdType.equals("Ad Mob")) {

                    displayAdMob();

                } else {
                    diplayFacebookad();
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return modelRymesListArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_rymesimage;
        TextView tv_rymesname;

        public ViewHolder(View itemView) {
            super(itemView);


            iv_rymesimage = itemView.findViewById(R.id.iv_rymesimage);
            tv_rymesname = itemView.findViewById(R.id.tv_rymesname);

        }
    }


    /**
     * If ActivityHome holds an AdMob interstitial, fullADInit is called with this context as the
     * Activity. Otherwise stopTask and then StartTimer are called on ActivityHome, in that order.
     */
    public void displayAdMob() {

        if (ActivityHome.getInstance().mInterstitialAd != null) {

            ActivityHome.getInstance().fullADInit((Activity) context);

        } else {
            ActivityHome.getInstance().stopTask();
            ActivityHome.getInstance().StartTimer();
        }
    }

    /**
     * The Facebook path only starts loading an interstitial that exists and is not yet loaded; it
     * never shows the ad here.
     */
    public void diplayFacebookad() {

        if (ActivityHome.getInstance().interstitialFacbookAd != null) {
            if (!ActivityHome.getInstance().interstitialFacbookAd.isAdLoaded()) {

                AdSettings.setDebugBuild(true);
                ActivityHome.getInstance().interstitialFacbookAd.loadAd();

            }
        }
    }

}
