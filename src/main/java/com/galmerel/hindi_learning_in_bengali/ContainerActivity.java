/*
 * Hosts the app's screens in one frame, loads a banner ad and keeps an interstitial ad ready. On
 * first creation it pushes ChaptersFragment onto the back stack under the name "ChaptersFragment",
 * and that fragment in turn pushes detail screens. The interstitial is requested at start and
 * again after each close. showIniterstitial, which the fragments call, either shows a loaded ad or
 * starts another load. The on-screen back button and the system Back both end the activity once
 * the chapter list would be the only screen left.
 */
package com.galmerel.hindi_learning_in_bengali;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;

public class ContainerActivity extends FragmentActivity{

    Button btnFb, btnGplus, btnBack, btnShare, btnRating;
    Fragment fragmentChapters;
    FragmentTransaction fragmentTransaction;
    /**
     * Request code passed to the +1 button each time the activity resumes.
     */
    private static final int PLUS_ONE_REQUEST_CODE = 0;

    PlusOneButton mPlusOne;

    AdView adView;
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        btnFb = (Button)findViewById(R.id.btnFb);

        btnGplus = (Button)findViewById(R.id.btnGplus);
        btnBack = (Button)findViewById(R.id.btnBack);
        btnShare = (Button)findViewById(R.id.btnShare);
        btnRating = (Button)findViewById(R.id.btnRating);

        fragmentChapters = new ChaptersFragment();
        mPlusOne = (PlusOneButton)findViewById(R.id.plus_one_button);

        adRequest = new AdRequest.Builder()
                .addTestDevice("2321A58616828948D42E6EC330F43324")
                .build();
        adView = (AdView)findViewById(R.id.adView);
        adView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitialAdId));

        // The first load starts before the listener is attached; onAdClosed then reloads so that a
        // fresh ad is ready after each showing.
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });


        // This runs only on first creation, because after a recreation the fragment manager
        // restores the existing fragments and back stack itself.
        if(savedInstanceState == null){
            // Launch extras, such as the promo_link put there by the notification service, are
            // passed on as the list fragment's arguments.
            fragmentChapters.setArguments(getIntent().getExtras());
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameFragContainer, fragmentChapters);
            fragmentTransaction.addToBackStack("ChaptersFragment");
            fragmentTransaction.commit();
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //finish only if ChaptersFragment will remain to display currently.
                if(getSupportFragmentManager().getBackStackEntryCount() == 0){
                    finish();
                }
                else if("ChaptersFragment".equals(getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount()-1).getName())){
                    finish();
                }
                else{
                    // From a details screen an interstitial is offered first, and then the stack
                    // is popped back to the list.
                    showIniterstitial();
                    onBackPressed();
                }
            }
        });


    }

    /**
     * Builds a new request on each call and also replaces the shared adRequest field that was
     * first built for the banner.
     */
    private void requestNewInterstitial(){
        adRequest = new AdRequest.Builder()
                .addTestDevice("2321A58616828948D42E6EC330F43324")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    public void showIniterstitial(){
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
        else{
            // When no ad is ready, nothing is shown; the call only starts a load so that a later
            // call can show one.
            requestNewInterstitial();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Points the +1 button at this app's store listing, with the address built from the
        // package name, and sets it up again on every resume.
        mPlusOne.initialize("http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName(), PLUS_ONE_REQUEST_CODE);

    }

    @Override
    public void onBackPressed() {
        // The superclass pops the top fragment entry, so the count checked next is the count after
        // that pop.
        super.onBackPressed();
        //finish if no fragment is left on the back stack
        if(getSupportFragmentManager().getBackStackEntryCount() == 0){
            finish();
        }
    }
}
