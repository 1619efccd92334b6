/*
 * Plays the sound through the surface on the first update only. Each later draw then uses an alpha
 * that falls as the frame count grows, until isFinish becomes true after ten updates.
 */
package com.alvevia.gamedapruoi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * An explosion left where a chibi was: it plays the explosion sound once and fades out over a
 * short run of frames, after which it is finished.
 */
public class Explosion {

    private static final int FRAMES = 10;
    private final GameSurface gameSurface;
    private final Bitmap bitmap;
    private final int x;
    private final int y;
    private final Paint paint = new Paint();
    private int frame;

    public Explosion(GameSurface gameSurface, Bitmap bitmap, int x, int y) {
        this.gameSurface = gameSurface;
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
    }

    public void update() {
        if (frame == 0) {
            gameSurface.playSoundExplosion();
        }
        frame++;
    }

    public void draw(Canvas canvas) {
        // Integer alpha: frame 0 gives 255, frame 5 gives 127 and frame 10 gives 0.
        paint.setAlpha(255 * (FRAMES - frame) / FRAMES);
        canvas.drawBitmap(bitmap, x, y, paint);
    }

    public boolean isFinish() {
        return frame >= FRAMES;
    }
}
