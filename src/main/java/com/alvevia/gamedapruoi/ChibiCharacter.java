/*
 * Moves a bitmap by the uptime that passes between update calls and bounces it off the surface
 * edges. The position is kept as floats, which draw uses as they are and the getters cut down to
 * whole pixels. Speed starts at 0, so a new chibi stands still until setSpeed is called.
 */
package com.alvevia.gamedapruoi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;

import java.util.Random;

/**
 * A chibi that moves in its own random direction at the speed it is given, in pixels per
 * millisecond, and turns at the edges of the surface.
 */
public class ChibiCharacter {

    // A longer gap between two updates, such as a pause, moves the chibi no further than this.
    private static final long MAX_STEP_MILLIS = 100;
    private final GameSurface gameSurface;
    private final Bitmap bitmap;
    private float x;
    private float y;
    private float directionX;
    private float directionY;
    private float speed;
    /**
     * -1 means no update has run yet. The first update therefore moves nothing and only starts the
     * clock.
     */
    private long lastUpdate = -1;

    public ChibiCharacter(GameSurface gameSurface, Bitmap bitmap, int x, int y) {
        this.gameSurface = gameSurface;
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        // A uniform random angle gives a unit direction, so speed alone sets the pixels moved per
        // millisecond.
        double angle = new Random().nextDouble() * 2 * Math.PI;
        this.directionX = (float) Math.cos(angle);
        this.directionY = (float) Math.sin(angle);
    }

    public int getX() {
        return (int) x;
    }

    public int getY() {
        return (int) y;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void update() {
        long now = SystemClock.uptimeMillis();
        // Example: updates 30 ms apart move the chibi 30 × speed pixels. After a 5 s pause the
        // step is cut to 100 ms.
        long elapsed = lastUpdate < 0 ? 0 : Math.min(now - lastUpdate, MAX_STEP_MILLIS);
        lastUpdate = now;
        x += directionX * speed * elapsed;
        y += directionY * speed * elapsed;
        // Clamped at 0, so a bitmap larger than the surface is pinned at 0 instead of getting a
        // negative range.
        int maxX = Math.max(0, gameSurface.getWidth() - getWidth());
        int maxY = Math.max(0, gameSurface.getHeight() - getHeight());
        // An overshoot is pulled back onto the edge and that axis flips. For example, x = -3
        // becomes 0 and the chibi then moves right.
        if (x < 0 || x > maxX) {
            x = Math.max(0, Math.min(x, maxX));
            directionX = -directionX;
        }
        if (y < 0 || y > maxY) {
            y = Math.max(0, Math.min(y, maxY));
            directionY = -directionY;
        }
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, x, y, null);
    }
}
