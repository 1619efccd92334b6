/*
 * Runs a round-based mode where the player gets a limited number of touches per level. GameSurface
 * draws the game and posts Mesenger events on the shared bus, and this activity reacts to them. A
 * "touch" event spends one touch and ends the game at zero. A "died" event with id 0 and the check
 * flag set starts the next level, which updates the level, the record and the difficulty and
 * passes a new count and speed to the surface. At game over a dialog either restarts from level 0
 * or shows a rewarded video whose completion grants more touches.
 */
package com.alvevia.gamedapruoi.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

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

public class PlayTimes extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Set when a rewarded video plays to the end, then checked and cleared when it closes, so only
     * a finished video grants touches.
     */
    boolean daxem = false;
    @BindView(R.id.game)
    GameSurface game;
    SurfaceHolder holder;
    @BindView(R.id.exit)
    Button exit;
    @BindView(R.id.pause)
    Button pause;
    @BindView(R.id.maxNumber)
    TextView maxNumber;
    @BindView(R.id.levelNumber)
    TextView levelNumber;
    @BindView(R.id.adView5)
    AdView adView5;
    private RewardedVideoAd mRewardedVideoAd;

    // bào vệ game k bị tắt
    boolean isPauseGame = false;
    int level = 0;
    /**
     * Amount added to soLuong each level; scaled by 1.2 and truncated after use.
     */
    int them = 2;
    /**
     * Count passed to addChipi for the current level; it drops back to 5 once it reaches 80.
     */
    int soLuong = 0;
    int max = 0;
    @BindView(R.id.timesNumber)
    TextView timesNumber;
    /**
     * Touches left in this level; each touch event lowers it and gameOver runs at zero or below.
     */
    int times = 5;
    float speed = 0.5f;
    /**
     * Speed as computed in onCreate; play() restores it so a restart begins at the first level's
     * pace.
     */
    float startSpeed;

    /**
     * Launch counter kept in the "ads" preferences; the banner loads only when the counter is odd.
     */
    int adsLan = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_play_times);
        ButterKnife.bind(this);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Speed grows with screen area: a 1080x1920 screen gives 2073600 * 0.0000003, about 0.622.
        speed = size.x * size.y * 0.0000003f;
        startSpeed = speed;

        holder = game.getHolder();

        // Registers the @Subscribe methods on the shared bus; onDestroy unregisters them.
        MyApplication.bus.register(this);

        // lấy level max
        SharedPreferences shared = getSharedPreferences("maxTimes", MODE_PRIVATE);
        // Reads 0 when no record has been saved yet.
        max = shared.getInt("maxTimes", 0);
        maxNumber.setText(String.valueOf(max));

        //ads
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();

        SharedPreferences adsShared = getSharedPreferences("ads", MODE_PRIVATE);
        SharedPreferences.Editor adsDit = adsShared.edit();
        this.adsLan = adsShared.getInt("ads", 1);
        // The counter starts at 1 and is stored incremented on every launch either way, so the
        // banner loads on alternate launches: 1 loads, 2 skips, 3 loads.
        if (this.adsLan % 2 != 0) {
            adView5.loadAd(adRequest);
            this.adsLan++;
            adsDit.putInt("ads", this.adsLan);
            adsDit.commit();
        } else {
            this.adsLan = this.adsLan + 1;
            adsDit.putInt("ads", this.adsLan);
            adsDit.commit();
        }

        // video return chips
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.setUserId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Starts loading early so a video can be ready when the game-over dialog offers one.
        loadRewardedVideoAd();

    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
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
        // Toggles between paused and running by calling the surface's own surface callbacks
        // directly, and swaps the button icon to match.
        if (isPauseGame == false) {
            game.surfaceDestroyed(holder);
            isPauseGame = true;
            // Context.getDrawable(int) needs API 21, so older versions fall back to
            // setBackgroundResource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pause.setBackground(getDrawable(R.drawable.play));
            } else {
                pause.setBackgroundResource(R.drawable.play);
            }
            game.pause(true);
        } else {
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
    public void touch(Mesenger mesenger) {
        // Every Mesenger posted reaches all three handlers, so each one filters on the text, and
        // two of them also filter on the id.
        if (mesenger.getMes().equals("touch")) {
            times--;
            timesNumber.setText(String.valueOf(times));
            // Uses <= rather than ==, so a count that is already at zero or below still ends the
            // game.
            if (times <= 0) {
                gameOver();
            }
        }
    }

    @Subscribe
    public void diedAll(Mesenger mesenger) {
        if (mesenger.getId() == 0 && mesenger.getMes().equals("died"))
        {
            // A died message starts the next level only when its check flag is set.
            if (mesenger.isCkeck()) {
                startGame();
            }
        }
    }

    @Subscribe
    public void resumeSound(Mesenger mesenger) {
        if (mesenger.getId() == 1 && mesenger.getMes().equals("sound")) {
            SharedPreferences sharedPreferences = getSharedPreferences("sound",
                    MODE_PRIVATE);
            // Both keys default to true, as in SettingActivity; this handler only turns background
            // music on, not off.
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

    private void startGame() {
        level++;
        levelNumber.setText(String.valueOf(level));

        // Each new level above the stored record is saved right away, so the record survives even
        // if the run never ends.
        if(level>max)
        {
            // lưu level kỉ lục

            max=level;
            SharedPreferences shared = getSharedPreferences("maxTimes",MODE_PRIVATE);
            SharedPreferences.Editor edit=shared.edit();
            edit.putInt("maxTimes",max);
            edit.commit();

            maxNumber.setText(String.valueOf(max));
        }

        // From play(), with them 3 and soLuong 0: level 1 gives soLuong 3 and times 3+3+3/1 = 9;
        // level 2 gives soLuong 6 and times 6+3+3/2 = 10.
        soLuong += them;
        // Every fifth level multiplies speed by 1.5.
        if (level % 5 == 0) {
            speed = (float) (speed * 1.5);
        }
        // At 80 or more the count falls back to 5 and speed gets another 1.5 factor, with them
        // reset to 2.
        if (soLuong >= 80) {
            soLuong = 5;
            speed = (float) (speed * 1.5);
            them = 2;
        }

        // level is at least 1 here, and them / level is integer division, so this bonus becomes 0
        // once level exceeds them.
        times = soLuong + 3 + (them / level);
        timesNumber.setText(String.valueOf(times));

        // Truncation matters: 3 * 1.2 = 3.6 becomes 3, so a them of 3 stays at 3.
        them = (int) (them * 1.2);

        game.addChipi(soLuong, speed);
    }

    private void gameOver() {

        // A one-element array so the anonymous listeners can change it. A nonzero value means a
        // button restarted the game or showed an ad.
        final int[] an = {0};

        final Dialog dialog = new Dialog(this);
        dialog.setTitle(Html.fromHtml("<font color='#00574B'>GAME OVER</font>"));
        dialog.setContentView(R.layout.dialog_game_over);
        Button play = dialog.findViewById(R.id.play);
        Button con = dialog.findViewById(R.id.continueGame);

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play();
                // Marks that a button handled the end, so the dismiss listener does not restart a
                // second time.
                an[0]++;
                dialog.dismiss();
            }
        });
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                    // Touches are granted later, in onRewardedVideoAdClosed, and only if the video
                    // was watched to the end.
                    an[0]++;
                } else {
                    // With no ad loaded, this only starts a load, and closing the dialog restarts.
                    loadRewardedVideoAd();
                }
                dialog.dismiss();
            }
        });
        dialog.show();


        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Also covers a back press or an outside tap, which dismiss the dialog without
                // pressing either button, so the game restarts.
                if (an[0] == 0) {
                    play();
                }
            }
        });
    }

    /**
     * Starts a fresh run: resets the counters, clears the surface with killAll, then builds level
     * 1 with them at 3 rather than the initial 2.
     */
    private void play() {
        level = 0;
        levelNumber.setText(String.valueOf(level));


        them = 3;
        soLuong = 0;
        speed = startSpeed;
        times = 0;
        timesNumber.setText(String.valueOf(times));
        game.killAll();
        startGame();
    }

    private void continueGame() {
        // Refills touches for the current level without changing the level or the surface; for
        // example, soLuong 9 and them 3 give 12.
        times = soLuong + them;
        timesNumber.setText(String.valueOf(times));
    }

    @Override
    protected void onDestroy() {
        MyApplication.bus.unregister(this);
        mRewardedVideoAd.destroy(this);

        super.onDestroy();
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
        // Closing before the end leaves daxem false and grants nothing; a new load follows either
        // way so the next game over can offer a video.
        if (daxem) {
            continueGame();
            daxem = false;
        }
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {
        // Only marks the video as finished; the grant waits for the close callback.
        daxem = true;
    }
}
