/*
 * Presents a menu of five entries: points table, stadiums, settings, share and rate. Every tap
 * first tries to show an interstitial ad. If one is loaded, the ad is shown and the entry's action
 * runs later from the ad-closed listener; otherwise the action runs at once. The clicked field
 * carries the tapped view across that gap. initAd must run before any tap, because onClick uses
 * the ad without a check.
 */
package com.belnebex.live.line.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belnebex.live.line.R;
import com.belnebex.live.line.activities.PointsTable;
import com.belnebex.live.line.activities.Stadiums;
import com.belnebex.live.line.utils.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Stats extends Fragment implements View.OnClickListener{

    private LinearLayout llStats , llStadiums , llSetting , llShare , llRate;
    /**
     * Created and asked to load once, in initAd. Nothing else in this class requests another ad.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the tapped entry so the ad-closed listener knows which action to run.
     */
    private View clicked;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_stats,container,false);

        init(view);

        return view;
    }

    private void init(View view) {
        llStats=view.findViewById(R.id.llStats);
        llStadiums=view.findViewById(R.id.llStadiums);
        llSetting=view.findViewById(R.id.llSetting);
        llShare=view.findViewById(R.id.llShare);
        llRate=view.findViewById(R.id.llRate);

        llStats.setOnClickListener(this);
        llStadiums.setOnClickListener(this);
        llSetting.setOnClickListener(this);
        llShare.setOnClickListener(this);
        llRate.setOnClickListener(this);

        initAd();
    }

    @Override
    public void onClick(View view) {

        // Each branch shows the ad if one is loaded and otherwise runs the action. On a tap where
        // the ad is shown, the action runs once the ad is closed.
        clicked = view;
        switch (view.getId())
        {
            case R.id.llStats:

                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else {
                    startActivity(new Intent(getContext(), PointsTable.class));
                }

                break;

            case R.id.llStadiums:
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else {

                    startActivity(new Intent(getContext(), Stadiums.class));
                }

                break;

            case R.id.llSetting:

                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else {

                    // Settings has no screen of its own. A dialog with a fixed message is shown
                    // instead.
                    Util.showDialogue(getContext(),"Coming Soon","App Setting will be available " +
                            "soon");
                }

                break;

            case R.id.llShare:

                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else {
                    // The share text comes from getShareString and is handed to the Util helper
                    // together with the context.
                    Util.launchShareIntent(getContext(),getShareString());
                }

                break;

            case R.id.llRate:
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else {
                    // Opens the app's store listing by URL through Util.
                    Util.launchURL(getContext(),"https://play.google.com/store/apps/details?id=com.belnebex.live.line");
                }

                break;

        }
    }

    private void initAd() {
        // The completion listener is empty, so the ad load below does not wait for initialization
        // to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit id is read from the inter string resource.
        mInterstitialAd=new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // A shown ad is no longer loaded, so tapping the saved entry again runs its action.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                onClick(clicked);
            }
        });
    }

    private String getShareString()
    {
        // The message and the store link are separated by a blank line, and the link starts with a
        // space.
        String string="Download IPL 2020 from this link and stay updated with live action \n\n";

        string=string+" https://play.google.com/store/apps/details?id=com.belnebex.live.line";

        return string;
    }
}
