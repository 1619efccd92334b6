/*
 * Runs the timed mode, where a progress-bar countdown runs beside each level. A "died" Mesenger
 * with its check flag set reaches diedAll through the Otto bus. That calls levelUp, which passes a
 * larger soLuong to the surface, cancels the running countdown, adds time and restarts the
 * countdown through RunTime. If the final tick fires with no level-up in progress, gameOver opens
 * a dialog. From there, play restarts the game, or a rewarded video that reports completion
 * resumes the countdown through onRewardedVideoAdClosed and continueGame. Pausing freezes both the
 * surface and the countdown, and j keeps the last tick.
 */
package com.alvevia.gamedapruoi.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.alvevia.gamedapruoi.Application.MyApplication;
import com.alvevia.gamedapruoi.GameSurface;
import com.alvevia.gamedapruoi.Model.Mesenger;
import com.alvevia.gamedapruoi.R;
import com.squareup.otto.Subscribe;

public class PlayTime extends AppCompatActivity implements RewardedVideoAdListener {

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
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.adView4)
    AdView adView4;


    SurfaceHolder holder;
    /**
     * isDiedAll is raised only while levelUp runs, and j is the last tick shown, which is where a
     * resume after pause starts.
     */
    boolean isPauseGame = false, isDiedAll = false;
    /**
     * them starts at 2 here, but play() resets it to 5, so the first count after a restart is 5
     * rather than the very first 2.
     */
    int level = 0, them = 2, soLuong = 0, max = 0, time = 2, j = 0;
    float speed = 0.5f, startSpeed;
    Handler handler;
    /**
     * Set when a rewarded video reports completion, and cleared once the ad closes and the
     * countdown restarts.
     */
    boolean daxem = false;
    int adsLan = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_play_time);
        ButterKnife.bind(this);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // startSpeed keeps the screen-based start speed so play() can restore it.
        startSpeed = size.x * size.y * 3e-7f;
        speed = startSpeed;
        holder = game.getHolder();
        MyApplication.bus.register(this);
        max = getSharedPreferences("maxTime", MODE_PRIVATE).getInt("maxTime", 0);
        maxNumber.setText(String.valueOf(max));
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdRequest request = new AdRequest.Builder().build();
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.setUserId("ca-app-pub-0000000000000000/0000000000");
        // A rewarded video is requested up front, so one may already be loaded when the game-over
        // dialog appears.
        loadRewardedVideoAd();
        SharedPreferences sharedPreferences = getSharedPreferences("ads", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Shares the "ads" counter with the endless screen: an odd value loads the banner, and the
        // value is saved one higher either way.
        adsLan =sharedPreferences.getInt("ads",1);
        if (adsLan %2!=0){
            adView4.loadAd(request);
            adsLan++;
            editor.putInt("ads",adsLan);
            editor.commit();
        }else {
            adsLan++;
            editor.putInt("ads",adsLan);
            editor.commit();
        }
    }
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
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
            // Dropping pending ticks freezes the countdown, while j keeps its position. handler is
            // null if no countdown ever started.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } else if (isPauseGame == true) {
            game.surfaceCreated(holder);
            isPauseGame = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pause.setBackground(getDrawable(R.drawable.pause));
            } else {
                pause.setBackgroundResource(R.drawable.pause);
            }
            game.pause(false);
            // Resuming from j leaves (time × 2 − j) × 500 ms of countdown, once one has started.
            if (handler != null) {
                RunTime(j);
            }
        }
    }

    @Subscribe
    public void diedAll(Mesenger messenger) {
        if (messenger.getId() == 0) {
            if (messenger.getMes().equals("died")) {
                if (messenger.isCkeck()) {
                    levelUp();
                }
            }
        }
    }

    @Subscribe
    public void resumeSound(Mesenger mesenger) {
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

    private void levelUp() {
        isDiedAll = true;
        level++;
        levelNumber.setText(String.valueOf(level));
        if (level > max) {
            max = level;
            SharedPreferences.Editor editor = getSharedPreferences("maxTime", MODE_PRIVATE).edit();
            editor.putInt("maxTime", max);
            editor.commit();
            maxNumber.setText(String.valueOf(max));
        }
        // Growth truncates. From play() (soLuong 0, them 5), level 1 sends 5 and them becomes 6,
        // and level 2 sends 11 with them at 7. Every third level here multiplies speed by 1.5.
        soLuong = soLuong + them;
        them = (int) (them * 1.2);
        if (level % 3 == 0) {
            speed = (float) (speed * 1.5);
        }
        // From 80 up the count restarts at 5 with a speed boost, and them stays 2 after that,
        // since (int)(2.4) is 2.
        if (soLuong >= 80) {
            soLuong = 5;
            speed = ((float) (speed * 1.5));
            them = 2;
        }
        game.addChipi(soLuong, speed);
        // Cancels the old countdown before a new one starts. On the very first level handler is
        // still null, and the exception is swallowed.
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {

        }
        isDiedAll = false;
        // Time accumulates across levels and uses the updated them: after play(), level 1 gives 2
        // + (6 + 1) / 3 = 4, so ticks 0 to 8 run and the game ends after 4 s.
        time = time + (them + level) / 3;
        RunTime(0);
        j = 0;
    }

    private void RunTime(int j) {
        // Posts one tick per half second from j to time × 2 inclusive, each delay counted from
        // now, so the bar jumps straight to j: with time 4 and j 3, ticks 3 to 8 fire at 0, 500
        // and so on up to 2500 ms.
        progressBar.setMax(time * 2);
        // A fresh Handler replaces the stored one, so callers cancel the previous handler's ticks
        // first; otherwise the old ticks could no longer be reached.
        handler = new Handler();
        int k = 0;
        for (int i = j; i <= time * 2; i++) {
            final int finalI = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(finalI);
                    // Only the final tick ends the game, and only if no level-up is in progress.
                    if (finalI == time * 2 && isDiedAll == false) {
                        gameOver();
                    }
                    // Writes the field rather than the parameter, so a later pause and resume
                    // picks up from this tick.
                    PlayTime.this.j = finalI;
                }
            }, k * 500);
            k++;
        }
    }

    public void gameOver() {
        // An exception while building or showing the dialog is reported as a toast.
        try {


            final Dialog dialog = new Dialog(this);
            dialog.setTitle(Html.fromHtml("<font color='#00574B'>GAME OVER</font>"));
            dialog.setContentView(R.layout.dialog_game_over);
            Button play = dialog.findViewById(R.id.play);
            Button con = dialog.findViewById(R.id.continueGame);

            // The one-element array lets the button listeners count presses that restart the game
            // or show an ad. A dismissal with none, such as back, an outside touch or a continue
            // with no ad loaded, restarts the game.
            final int[] an = {0};

            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Restarts from level 0 and counts the press, so the dismiss listener below
                    // does not restart a second time.
                    play();
                    an[0]++;
                    dialog.dismiss();
                }
            });

            con.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no ad loaded, this only requests one.
                    if (mRewardedVideoAd.isLoaded()) {
                        // Counts only when a video is shown; the countdown then waits for the ad
                        // callbacks at the end of the class.
                        mRewardedVideoAd.show();
                        an[0]++;
                    } else {
                        loadRewardedVideoAd();
                    }
                    dialog.dismiss();
                }
            });

            dialog.show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (an[0] == 0) {
                        play();
                    }
                }
            });
        }catch (Exception exception){
            Toast.makeText(this, ""+exception, Toast.LENGTH_SHORT).show();
        }
    }

    private void play() {
        // Resets the level, counts and speed to their start values and clears the surface; levelUp
        // then takes the level to 1 and starts the first countdown.
        level = 0;
        levelNumber.setText(String.valueOf(level));
        them = 5;
        soLuong = 0;
        speed = startSpeed;
        game.killAll();
        time = 2;
        levelUp();
    }

    /**
     * Gives a fresh full countdown at the current level without changing the count or the speed;
     * it is used after a completed rewarded video.
     */
    private void continueGame() {
        handler.removeCallbacksAndMessages(null);
        RunTime(0);
        j = 0;
    }

    @Override
    protected void onDestroy() {
        MyApplication.bus.unregister(this);
        // Pending ticks are dropped so none fire after destruction. handler is null if no
        // countdown ever started, hence the caught exception.
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (NullPointerException ex) {

        }
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    private RewardedVideoAd mRewardedVideoAd;


    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
            // A closed ad resumes play only when the video completed; either way the next video is
            // requested.
            if (daxem == true){
                continueGame();
                daxem = false;
            }
        loadRewardedVideoAd();
    }
    @Override
    public void onRewardedVideoCompleted() {
        daxem =true;
    }
}
