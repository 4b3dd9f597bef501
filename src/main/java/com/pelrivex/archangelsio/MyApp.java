/*
 * Application subclass that starts OneSignal push notifications when the process starts. It also
 * keeps two static counters and exposes its instance as a static Context.
 */
package com.pelrivex.archangelsio;

import android.app.Application;
import android.content.Context;

import com.onesignal.OneSignal;

public class MyApp extends Application {

    static int counter = 0;
    static int counter2 = 0;
    private static MyApp instance;

    public static int getCounter() {
        return counter;
    }

    public static void plusCounter() {
        counter++;
    }
    public static int getCounter2() {
        return counter2;
    }

    public static void plusCounter2() {
        counter2++;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }
    /**
     * The framework creates the Application before any activity, so from then on getContext
     * returns this object.
     */
    public MyApp(){
        instance=this;
    }

    public static Context getContext(){
        return instance;
    }

}
