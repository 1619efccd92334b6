/*
 * Shows two switches for the game's sound settings and saves each change in the "sound"
 * preferences, under the keys "backgroud" and "explustion". PlayTimes reads those keys when it
 * resumes sound. When the screen opens, each switch is checked if its stored value is true or
 * absent. A click on either switch rewrites just that one key from the switch's current state. A
 * banner ad is requested each time the screen opens.
 */
package com.alvevia.gamedapruoi.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.alvevia.gamedapruoi.R;

public class SettingActivity extends AppCompatActivity {

    @BindView(R.id.adView2)
    AdView adView2;

    @BindView(R.id.swithExplustion)
    Switch swithExplustion;
    @BindView(R.id.swithBackgroud)
    Switch swithBackgroud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        SharedPreferences sharedPreferences = getSharedPreferences("sound", MODE_PRIVATE);
        // Only the true case sets the switch, so a stored false leaves the switch at its layout
        // default.
        if (sharedPreferences.getBoolean("backgroud", true)) {
            swithBackgroud.setChecked(true);
        }
        if (sharedPreferences.getBoolean("explustion", true)) {
            swithExplustion.setChecked(true);
        }

        //ads
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);
    }

    @OnClick({R.id.swithExplustion, R.id.swithBackgroud})
    public void onViewClicked(View view) {
        // Both switches share this handler, so it picks the key to save from the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.swithExplustion:
                xuLyExplustion();
                break;
            case R.id.swithBackgroud:
                xyLyBackgroud();
                break;
        }
    }

    private void xyLyBackgroud() {
        SharedPreferences sharedPreferences = getSharedPreferences("sound", MODE_PRIVATE);
        SharedPreferences.Editor dit = sharedPreferences.edit();
        // A Switch toggles before its click listener runs, so isChecked is the new state the user
        // sees.
        if (swithBackgroud.isChecked()) {
            dit.putBoolean("backgroud", true);
        } else {
            dit.putBoolean("backgroud", false);
        }
        // commit writes before returning, so the value is stored before the handler finishes.
        dit.commit();

    }

    private void xuLyExplustion() {
        SharedPreferences sharedPreferences = getSharedPreferences("sound", MODE_PRIVATE);
        SharedPreferences.Editor dit = sharedPreferences.edit();

        if (swithExplustion.isChecked()) {

            dit.putBoolean("explustion", true);
        } else {
            dit.putBoolean("explustion", false);
        }
        dit.commit();
    }
}
