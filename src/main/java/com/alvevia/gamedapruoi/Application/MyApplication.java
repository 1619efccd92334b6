/*
 * Keeps one static Otto bus. Every poster and subscriber reaches the same instance without needing
 * the Application object.
 */
package com.alvevia.gamedapruoi.Application;

import android.app.Application;

import com.squareup.otto.Bus;

/**
 * The app's Application class. It holds the bus on which the game surface posts its messages and
 * to which the game screens subscribe.
 */
public class MyApplication extends Application {

    public static Bus bus = new Bus();
}
