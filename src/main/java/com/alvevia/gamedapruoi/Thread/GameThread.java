/*
 * Each pass locks a canvas, updates and draws while holding the surface's monitor, posts the
 * canvas, and sleeps for what is left of a 20 ms frame, which is about 50 frames a second.
 * setRunning(false) ends the loop after the current pass, and an interrupt during the sleep ends
 * it at once.
 */
package com.alvevia.gamedapruoi.Thread;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.alvevia.gamedapruoi.GameSurface;

/**
 * Runs the game loop: while running, updates the game and draws it on a canvas locked from the
 * holder, at a steady frame rate. A frame whose canvas can't be locked is not drawn.
 */
public class GameThread extends Thread {

    private static final long FRAME_MILLIS = 20;
    private final GameSurface gameSurface;
    private final SurfaceHolder surfaceHolder;
    /**
     * volatile, so a setRunning call from another thread is seen by the loop.
     */
    private volatile boolean running;

    public GameThread(GameSurface gameSurface, SurfaceHolder surfaceHolder) {
        this.gameSurface = gameSurface;
        this.surfaceHolder = surfaceHolder;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            Canvas canvas = surfaceHolder.lockCanvas();
            try {
                // The surface's touch handling changes the same lists on the main thread.
                synchronized (gameSurface) {
                    gameSurface.update();
                    if (canvas != null) {
                        gameSurface.draw(canvas);
                    }
                }
            } finally {
                // Posting in finally releases the canvas even if update or draw throws.
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            // Example: a pass that took 8 ms sleeps for 12 ms, and one that took 25 ms starts the
            // next pass at once.
            long wait = FRAME_MILLIS - (System.currentTimeMillis() - start);
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
