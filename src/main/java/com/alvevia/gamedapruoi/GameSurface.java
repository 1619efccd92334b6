/*
 * Runs a tap-to-destroy game on a transparent SurfaceView. Characters spawn at random spots, and a
 * tap inside one swaps it for an explosion animation; update and draw then advance and paint both
 * lists each frame. A GameThread is started in surfaceCreated, and surfaceDestroyed stops and
 * joins it, then stops the background sound. A SoundPool holds a looping background track and an
 * explosion effect, and the soundPoolLoaded flag gates all playback. Game events ("touch", "died",
 * "sound") are posted as Mesenger objects on MyApplication.bus.
 */
package com.alvevia.gamedapruoi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alvevia.gamedapruoi.Application.MyApplication;
import com.alvevia.gamedapruoi.Model.Mesenger;
import com.alvevia.gamedapruoi.Thread.GameThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class GameSurface extends SurfaceView implements SurfaceHolder.Callback
{
    private static final int MAX_STREAMS = 1000;
    private int soundIdBackground;
    private int soundIdExplosion;
    /**
     * Set by whichever load-complete listener is current, on the first completed load whatever its
     * sampleId or status; until then every play request is silently skipped.
     */
    private boolean soundPoolLoaded;
    private SoundPool soundPool;
    private GameThread gameThread;
    private final List<ChibiCharacter> chibiList = new ArrayList<>();
    private final List<Explosion> explosionList = new ArrayList<>();
    int streamIdExplosion;
    int streamIdBackground;
    boolean muteExplustion = false;
    boolean isPause = false;
    /**
     * Ids of background streams started so far, kept so they can be stopped later;
     * playSoundBackground trims it back to its first entry.
     */
    ArrayList<Integer> idBackGround = new ArrayList<>();

    /**
     * This constructor never calls initSoundPool, so soundPool stays null and soundPoolLoaded
     * stays false, and it keeps the default opaque format.
     */
    public GameSurface(Context context)
    {
        super(context);
        this.setFocusable(true);
        this.getHolder().addCallback(this);
    }

    /**
     * Used when inflated from a layout; placing the surface on top with a transparent format lets
     * the area cleared in draw show the views beneath it.
     */
    public GameSurface(Context context,AttributeSet attrs)
    {
        super(context, attrs);
        this.setFocusable(true);
        this.setZOrderOnTop(true);
        this.getHolder().setFormat(PixelFormat.TRANSPARENT);
        this.getHolder().addCallback(this);
        this.initSoundPool();
    }

    private void initSoundPool()
    {
        // API 21 and later build the pool with game-usage attributes; older devices fall back to
        // the stream-type constructor on STREAM_MUSIC.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            SoundPool.Builder builder= new SoundPool.Builder();
            builder.setAudioAttributes(audioAttrib).setMaxStreams(MAX_STREAMS);
            this.soundPool = builder.build();
        }
        else
            this.soundPool= new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC,0);
        this.soundIdBackground=this.soundPool.load(getContext(),R.raw.background,1);
        this.soundIdExplosion=this.soundPool.load(getContext(),R.raw.explosion,1);
        // The listener is registered after both load calls and sets the flag for any sample, so a
        // true flag alone does not show that both samples finished.
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
        {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
            {
                GameSurface.this.soundPoolLoaded = true;
            }
        });
    }

    public void playSoundExplosion(){
        if(this.soundPoolLoaded)
        {
            if(!muteExplustion)
            {
                float leftVolumn = 1;
                float rightVolumn = 1;
                int priority = 1;
                // Âm thanh không lặp.
                int loop = 0;
                // Tốc độ phát bình thường.
                float rate = 1.0f;
                // The returned stream id is kept but not used again in this class; each explosion
                // starts its own one-shot stream.
                streamIdExplosion = this.soundPool.play(this.soundIdExplosion, leftVolumn, rightVolumn, priority,
                        loop, rate);
            }
        }
    }
    public void playBackground(boolean playBG)
    {
        // With true, the background starts now if samples are ready, and also on each later load
        // completion. With false, the recorded background streams are stopped and dropped from
        // idBackGround.
        if(playBG)
        {
            // This replaces the listener set in initSoundPool, so the background also plays when a
            // load completes after this call; samples loaded already play at once.
            this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
            {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    GameSurface.this.soundPoolLoaded = true;
                    GameSurface.this.playSoundBackground();
                }
            });
            this.playSoundBackground();
        }
        else
        {
            for(int i=0;i<this.idBackGround.size();i++)
            {
                this.soundPool.stop(this.idBackGround.get(i));
                this.idBackGround.remove(this.idBackGround.get(i));
            }
        }
    }
    public void muteExplustion(boolean isMute)
    {
        this.muteExplustion=isMute;
    }
    private void playSoundBackground()
    {
        if(this.soundPoolLoaded)
        {
            // The background plays at a tenth of full volume so explosions, played at 1, stand
            // out; loop -1 repeats it until the stream is stopped.
            float leftVolumn = 0.1f;
            float rightVolumn = 0.1f;
            int priority = 1;
            int loop = -1;
            float rate = 1.0f;

            streamIdBackground = this.soundPool.play(this.soundIdBackground, leftVolumn, rightVolumn, priority,
                    loop, rate);
            this.idBackGround.add(streamIdBackground);
            // Only the first recorded stream keeps playing. Example: the list holds [a], a second
            // call plays b giving [a, b], and since the size is 2, b is stopped and removed,
            // leaving [a].
            if(this.idBackGround.size()>1)
            {
                for(int i=1;i<this.idBackGround.size();i++)
                {
                    this.soundPool.stop(this.idBackGround.get(i));
                    this.idBackGround.remove(this.idBackGround.get(i));
                }
            }
        }
    }
    public void pause(boolean isPause)
    {
        // The flag only gates touch handling; update and draw keep running while paused.
        this.isPause = isPause;
    }
    @Override
    public synchronized boolean onTouchEvent(MotionEvent event)
    {
        // Only the initial press counts. While paused, false is returned, so the event is not
        // consumed.
        if(event.getAction() == MotionEvent.ACTION_DOWN && !this.isPause)
        {
            // Posted on every press, whether or not it hits a character.
            MyApplication.bus.post(new Mesenger<>(0,"touch",true));
            int x = (int) event.getX();
            int y = (int) event.getY();
            for(Iterator<ChibiCharacter> iterator = this.chibiList.iterator();iterator.hasNext();)
            {
                ChibiCharacter chibi = iterator.next();
                // The bounds test is strict: a character at x=100 with width 50 is hit only for
                // 100 < x < 150, so a tap exactly on an edge misses. Overlapping characters under
                // one tap all explode.
                if(chibi.getX() < x && x < (chibi.getX() + chibi.getWidth()) && chibi.getY()<y && y<(chibi.getY() + chibi.getHeight()) && !this.isPause)
                {
                    // Removing through the iterator keeps the traversal valid while the list
                    // shrinks.
                    iterator.remove();
                    // The explosion bitmap is decoded again for each hit, and the explosion takes
                    // the destroyed character's top-left corner.
                    Bitmap explosionBitmap=BitmapFactory.decodeResource(this.getResources(),R.drawable.explosion);
                    Explosion explosion = new Explosion(this,explosionBitmap,chibi.getX(),chibi.getY());
                    this.explosionList.add(explosion);
                }
            }
            // "died" is posted after any press that leaves the list empty, including presses made
            // when it was already empty.
            if(this.chibiList.size()==0)
            {
                MyApplication.bus.post(new Mesenger<>(0,"died",true));
            }
            return true;
        }
        return false;
    }
    public void update()
    {
        for(ChibiCharacter chibi: this.chibiList)
        {
            chibi.update();
        }
        // All explosions advance first; finished ones are dropped in a second iterator pass, since
        // the for-each loop cannot remove items.
        for(Explosion ex: this.explosionList)
        {
            ex.update();
        }
        for(Iterator<Explosion> iterator = this.explosionList.iterator();iterator.hasNext();)
        {
            Explosion explosion = iterator.next();
            if(explosion.isFinish())
            {
                iterator.remove();
            }
        }
    }
    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
        // Clearing to transparent wipes the previous frame; without it, old sprites would smear
        // across the see-through surface.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for(ChibiCharacter chibi: this.chibiList)
        {
            chibi.draw(canvas);
        }
        // Explosions are painted after characters, so they appear on top.
        for(Explosion explosion: this.explosionList)
        {
            explosion.draw(canvas);
        }
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // A new thread is made each time the surface appears, because a finished Java Thread
        // cannot be restarted.
        this.gameThread = new GameThread(this,holder);
        this.gameThread.setRunning(true);
        this.gameThread.start();
        MyApplication.bus.post(new Mesenger<>(1,"sound",true));
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        boolean retry = true;
        while(retry)
        {
            try
            {
                // The running flag is cleared before the join so the loop can end. The join is
                // retried until it returns without interruption, and only then is the background
                // sound stopped.
                this.gameThread.setRunning(false);
                gameThread.join();
                this.playBackground(false);
                retry=false;
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // The view is gone for good, so its samples are freed.
        if(this.soundPool != null)
        {
            // After release, this pool cannot play or load again.
            this.soundPool.release();
        }
    }
    // Tạo chibi ngẫu nhiên ở vị trí ngẫu nhiên với tốc độ cho trước.
    public synchronized void addChipi(int qualtity, Float speed)
    {
        // Each pass picks one of four bitmaps with nextInt(4), giving 0 to 3, and places the
        // top-left corner in [0, width) by [0, height). A zero-sized view makes nextInt throw, and
        // a quantity of zero or less adds nothing.
        for(int i=0;i<qualtity;i++)
        {
            Random rannum = new Random();
            int rand = rannum.nextInt(4);
            if(rand == 0)
            {
                Bitmap chibiBitmap=BitmapFactory.decodeResource(this.getResources(),R.drawable.chibi1);
                Random randint = new Random();
                ChibiCharacter chibi = new ChibiCharacter(this,chibiBitmap,randint.nextInt(this.getWidth()),randint.nextInt(this.getHeight()));
                chibi.setSpeed(speed);
                this.chibiList.add(chibi);
            }
            else if(rand == 1)
            {
                Bitmap chibiBitmap=BitmapFactory.decodeResource(this.getResources(),R.drawable.chibi2);
                Random randint = new Random();
                ChibiCharacter chibi = new ChibiCharacter(this,chibiBitmap,randint.nextInt(this.getWidth()),randint.nextInt(this.getHeight()));
                chibi.setSpeed(speed);
                this.chibiList.add(chibi);
            }
            else if(rand == 2)
            {
                Bitmap chibiBitmap=BitmapFactory.decodeResource(this.getResources(),R.drawable.chibi3);
                Random randint = new Random();
                ChibiCharacter chibi = new ChibiCharacter(this,chibiBitmap,randint.nextInt(this.getWidth()),randint.nextInt(this.getHeight()));
                chibi.setSpeed(speed);
                this.chibiList.add(chibi);
            }
            else
            {
                Bitmap chibiBitmap=BitmapFactory.decodeResource(this.getResources(),R.drawable.chibi4);
                Random randint = new Random();
                ChibiCharacter chibi = new ChibiCharacter(this,chibiBitmap,randint.nextInt(this.getWidth()),randint.nextInt(this.getHeight()));
                chibi.setSpeed(speed);
                this.chibiList.add(chibi);
            }
        }
    }
    public synchronized void killAll()
    {
        // Clears characters only: running explosions finish, and no "died" message is posted here.
        this.chibiList.clear();
    }

}
