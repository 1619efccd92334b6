/*
 * Runs the endless mode, with a GameSurface, exit and pause buttons, level and best-level labels
 * and a banner ad. onCreate scales the start speed to the screen area, joins the application's
 * Otto bus and reads the stored best level. After that the bus drives play: a "died" Mesenger with
 * its check flag set makes diedAll raise the level and pass a larger soLuong, and sometimes a
 * higher speed, to the surface's addChipi. onDestroy leaves the bus that onCreate joined.
 */
package com.alvevia.gamedapruoi.Activity;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.alvevia.gamedapruoi.Application.MyApplication;
import com.alvevia.gamedapruoi.GameSurface;
import com.alvevia.gamedapruoi.Model.Mesenger;
import com.alvevia.gamedapruoi.R;
import com.squareup.otto.Subscribe;

public class GameInfinityActivity extends AppCompatActivity  {

    @BindView(R.id.game)
    GameSurface game;
    @BindView(R.id.exit)
    Button exit;
    @BindView(R.id.pause)
    Button pause;
    @BindView(R.id.maxNumber)
    TextView maxNumber;
    @BindView(R.id.levelNumber)
    TextView levelNumber;
    @BindView(R.id.adView3)
    AdView adView3;

     SurfaceHolder holder;
    boolean isPauseGame = false;
    /**
     * soLuong is the count handed to addChipi, them is how much it grows per level, and max is the
     * best level kept in the "max" preferences.
     */
    int level = 0, them = 5, soLuong = 0, max = 0;
    float speed=0.5f;
    /**
     * Counter shared with PlayTime through the "ads" preferences; its parity decides whether the
     * banner loads.
     */
    int adsLan = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_game_ifninity);
        ButterKnife.bind(this);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Start speed grows with screen area: 1080 × 1920 = 2,073,600, times 3e-7, is about 0.62.
        speed = size.x*size.y*3e-7f;
        holder = game.getHolder();
        MyApplication.bus.register(this);
        max = getSharedPreferences("max",MODE_PRIVATE).getInt("max",0);
        maxNumber.setText(String.valueOf(max));
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        SharedPreferences sharedPreferences = getSharedPreferences("ads",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // With nothing stored the count starts at 1, so the first opening loads the banner; it is
        // saved one higher either way, so the banner loads on every other opening of either game
        // screen.
        adsLan =sharedPreferences.getInt("ads",1);
        AdRequest request = new AdRequest.Builder().build();
        if (adsLan %2!=0){
            adView3.loadAd(request);
            adsLan++;
            editor.putInt("ads",adsLan);
            editor.commit();
        }else {
            adsLan++;
            editor.putInt("ads",adsLan);
            editor.commit();

        }
    }

    @OnClick({R.id.exit, R.id.pause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit:
                onBackPressed();
                break;
            case R.id.pause:
                PauseGame();
                break;
        }
    }



    /**
     * Otto hands each posted Mesenger to every subscriber method in this class, so each method
     * filters on the id and the text.
     */
    @Subscribe
    public void resumeSound(Mesenger mesenger) {
        // Id 1 with "sound" reapplies the "sound" preferences: background music restarts only when
        // its flag is on (default true), while explosion muting follows its flag both ways.
        if (mesenger.getId() == 1) {
            if (mesenger.getMes().equals("sound")) {
                SharedPreferences sharedPreferences = getSharedPreferences("sound", MODE_PRIVATE);
                if (sharedPreferences.getBoolean("backgroud", true)) {
                    game.playBackground(true);
                }
                if (sharedPreferences.getBoolean("explustion", true)) {
                    game.muteExplustion(false);
                } else {
                    game.muteExplustion(true);
                }
            }
        }
    }

    @Subscribe
    public void mes(Mesenger mesenger){
        if (mesenger.getId()==3){
            Toast.makeText(this, ""+mesenger.getMes(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Context.getDrawable exists only from Lollipop on, so older releases set the resource id
     * instead; the button shows the play icon while paused.
     */
    private void PauseGame() {
        if (isPauseGame == false) {
            game.surfaceDestroyed(holder);
            isPauseGame = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pause.setBackground(getDrawable(R.drawable.play));
            } else {
                pause.setBackgroundResource(R.drawable.play);
            }
            game.pause(true);
        } else if (isPauseGame == true) {
            game.surfaceCreated(holder);
            isPauseGame = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pause.setBackground(getDrawable(R.drawable.pause));
            } else {
                pause.setBackgroundResource(R.drawable.pause);
            }
            game.pause(false);
        }
    }

    @Subscribe
    public void ReceverId(Mesenger mesenger){
        if (mesenger.getMes().equals("StreamId")){
            Toast.makeText(this, ""+mesenger.getId(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void diedAll(Mesenger mesenger){
        if (mesenger.getId()==0 && mesenger.getMes().equals("died") && mesenger.isCkeck()){
            level ++;
            levelNumber.setText(String.valueOf(level));
            if (level>max){
                max = level;
                SharedPreferences.Editor editor = getSharedPreferences("max",MODE_PRIVATE).edit();
                editor.putInt("max",max);
                editor.commit();
                maxNumber.setText(String.valueOf(max));
            }
            // Traced from the start (soLuong 0, them 5): levels 1 to 8 pass 5, 11, 18, 26, 35, 45,
            // 57 and 71, as the truncating product takes them to 6, 7, 8, 9, 10, 12, 14 and 16;
            // level 9 reaches 87.
            soLuong = soLuong + them;
            them = (int) (them*1.2);
            // Every fifth level multiplies speed by 1.5, on top of the boost when soLuong passes
            // 80.
            if (level%5 ==0){
                speed = (float) (speed*1.5);
            }
            // From 80 up the count drops back to 5 with a faster speed, and them, once 2, stays 2
            // because (int)(2 × 1.2) is 2.
            if (soLuong>=80){
                soLuong = 5;
                speed = ((float) (speed*1.5));
                them = 2;
            }
                game.addChipi(soLuong,speed);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate, so the bus stops calling this activity once it is
        // gone.
        MyApplication.bus.unregister(this);
        super.onDestroy();
    }
}
