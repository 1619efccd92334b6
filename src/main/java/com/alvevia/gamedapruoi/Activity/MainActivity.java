/*
 * Shows the main menu. Each text entry starts the endless, timed, PlayTimes or settings screen,
 * and thoat leaves through onBackPressed. Unlike the game screens, this banner loads on every
 * creation, with no alternating counter.
 */
package com.alvevia.gamedapruoi.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.alvevia.gamedapruoi.R;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.playInfinity)
    TextView playInfinity;
    @BindView(R.id.playTime)
    TextView playTime;
    @BindView(R.id.PlayTimes)
    TextView PlayTimes;
    @BindView(R.id.thoat)
    TextView thoat;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.adView)
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    /**
     * The binding routes all five entries here, and the switch picks the screen by the id of the
     * clicked view.
     */
    @OnClick({R.id.playInfinity, R.id.playTime, R.id.PlayTimes, R.id.thoat, R.id.setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.playInfinity:
                startActivity(new Intent(this, GameInfinityActivity.class));
                break;
            case R.id.playTime:
                startActivity(new Intent(this, PlayTime.class));
                break;
            case R.id.PlayTimes:
                startActivity(new Intent(this, PlayTimes.class));
                break;
            // Leaves the menu the same way the system back key does.
            case R.id.thoat:
                onBackPressed();
                break;
            case R.id.setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }
}
