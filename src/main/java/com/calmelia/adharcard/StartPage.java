/*
 * Presents a grid of service tiles and opens the chosen one, sometimes after an interstitial ad.
 * onCreate wires the grid and the settings button and builds the interstitial. onStart reads and
 * bumps a start counter kept in the "Adds" preferences, and onResume requests an ad when none is
 * loading or loaded. A tile click puts an Intent into the shared intent field and either starts it
 * directly or shows the ad; in the second case the ad's close callback resets the stored counter
 * to 0 and starts that same intent.
 */
package com.calmelia.adharcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import com.calmelia.adapter.GridAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

public class StartPage extends Activity {
    private GridView gridView;
    /**
     * Shared between the click handler and onAdClosed. It must hold the target before show() is
     * called, because the close callback starts whatever it holds at that moment.
     */
    private Intent intent;
    private Context context = this;
    private ImageButton imageButton;
    private SharedPreferences sharedPreferences;
    private InterstitialAd mInterstitialAd;
    /**
     * Copy of the stored counter as of the latest onStart; clicks try an ad only when it is at
     * least 1. Resetting the preference in onAdClosed leaves this field unchanged until the next
     * onStart.
     */
    int addCount = 0;
    /**
     * The three arrays are parallel, indexed by grid position, with 11 entries each. The adapter
     * receives all three, and the click handler looks up urlList and imageName by the same
     * position.
     */
    private Integer[] imageList = {R.drawable.nearest_center,R.drawable.linking_status,R.drawable.download,R.drawable.get_on_mobile,
            R.drawable.update, R.drawable.check_status,R.drawable.appointment,R.drawable.complaint,R.drawable.complaint_status,
            R.drawable.contact, R.drawable.more_apps};
    private String[] imageName = { "Nearest Centre","Linking Status","  Download","Get on Mobile","    Update"," Check  Status","Appointment",
            "  Complaint","Complaint Status","    Contact","      More"};
    private String[] urlList = { "https://appointments.uidai.gov.in/easearch.aspx",
            "https://resident.uidai.net.in/check-aadhaar-linking-status", "https://eaadhaar.uidai.gov.in/",
            "https://resident.uidai.net.in/web/resident/get-aadhaar-no","https://ssup.uidai.gov.in/update",
            "https://resident.uidai.net.in/check-aadhaar-status", "https://appointments.uidai.gov.in/",
            "https://resident.uidai.net.in/file-complaint","https://resident.uidai.net.in/complaint-status", "1","2"};

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.content_main);

        imageButton = findViewById(R.id.imageButton);
        gridView = findViewById(R.id.gridView);

        //setting list page content open on click
        //"1" opens the contact page, "2" the notification settings, anything else is a url for OpenPage
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Example: on the very first start no preference file exists, so addCount stays 0
                // and the tile opens directly. On a later start the file exists, the stored 0
                // becomes 1, and clicks try the ad first.
                if(addCount >= 1){
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        if(urlList[position].equals("1")) {
                            intent = new Intent(StartPage.this, ContactNumber.class);
                        }
                        else if(urlList[position].equals("2")) {
                            intent = new Intent(StartPage.this, NotificationSetting.class);
                        }
                        else {
                            intent = new Intent(StartPage.this, OpenPage.class);
                            intent.putExtra("url", urlList[position]);
                            intent.putExtra("title", imageName[position]);
                        }
                        // The activity is not started here; onAdClosed starts it after the user
                        // dismisses the ad.
                        mInterstitialAd.show();
                    } else {
                        if(urlList[position].equals("1")) {
                            intent = new Intent(StartPage.this, ContactNumber.class);
                        }
                        else if(urlList[position].equals("2")) {
                            intent = new Intent(StartPage.this, NotificationSetting.class);
                        }
                        else {
                            intent = new Intent(StartPage.this, OpenPage.class);
                            intent.putExtra("url", urlList[position]);
                            intent.putExtra("title", imageName[position]);
                        }
                        // With no ad ready, the click opens the target at once instead of waiting
                        // for a load.
                        startActivity(intent);
                    }
                }
                else {
                    if(urlList[position].equals("1")) {
                        intent = new Intent(StartPage.this, ContactNumber.class);
                    }
                    else if(urlList[position].equals("2")) {
                        intent = new Intent(StartPage.this, NotificationSetting.class);
                    }
                    else {
                        intent = new Intent(StartPage.this, OpenPage.class);
                        intent.putExtra("url", urlList[position]);
                        intent.putExtra("title", imageName[position]);
                    }
                    startActivity(intent);
                }

            }
        });

        //set Image List and Name to grid adapter
        gridView.setAdapter(new GridAdapter(this,imageList, urlList, imageName));

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartPage.this,NotificationSetting.class));
            }
        });
        // Must run before onResume, which dereferences mInterstitialAd without a null check.
        showAdds();
    }

    private void showAdds() {
        MobileAds.initialize(this, getResources().getString(R.string.ad_unit_id));

        //for interstitial AD
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interestial_adds));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Writing 0 restarts the count, so the next onStart raises it to 1 again.
                sharedPreferences = getSharedPreferences("Adds", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("AddCount",0);
                editor.commit();
                context.startActivity(intent);
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Whether the preferences XML exists tells a first run from later ones, which calling
        // getSharedPreferences alone would not reveal.
        File f = new File(getApplicationInfo().dataDir + "/shared_prefs/Adds.xml");
        if(f.exists()) {
            sharedPreferences = getSharedPreferences("Adds", MODE_PRIVATE);
            addCount = sharedPreferences.getInt("AddCount", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Pre-increment updates both the field and the stored value, so a stored 3 becomes 4
            // in both places.
            editor.putInt("AddCount", ++addCount);
            editor.commit();
        }
        else {
            // First run: creates the file holding 0 and leaves the field at its initial 0, so no
            // ad is tried until a later start.
            sharedPreferences = getSharedPreferences("Adds", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("AddCount",0);
            editor.commit();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipping the request while an ad is loading or already loaded avoids duplicate requests.
        // Otherwise each resume asks for a fresh ad for later clicks.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    private void setAdd() {
        //this is for Add in first page
        MobileAds.initialize(this, getResources().getString(R.string.ad_unit_id));
        mAdView = findViewById(R.id.ad_view);
        // Loads a banner into ad_view, with the emulator registered as a test device so it
        // receives test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mAdView.loadAd(adRequest);
    }
}
