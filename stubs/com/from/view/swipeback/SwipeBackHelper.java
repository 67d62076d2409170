// Stand-in for the swipe-back library (com.from.view.swipeback), which no registry serves: after
// init(Application), a swipe from the left edge of any screen closes that screen.
package com.from.view.swipeback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public final class SwipeBackHelper {

    /** A swipe must start this close to the left edge (dp)... */
    static final float EDGE_DP = 20;
    /** ...and move right by more than this part of the window's width. */
    static final float CLOSE_FRACTION = 1f / 3;

    private SwipeBackHelper() {
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                watchEdgeSwipes(activity);
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** Wraps the window's callback (it receives every touch first) and watches for edge swipes. */
    static void watchEdgeSwipes(Activity activity) {
        Window window = activity.getWindow();
        Window.Callback original = window.getCallback();
        float density = activity.getResources().getDisplayMetrics().density;
        float[] startX = {-1};   // where the tracked swipe began, or -1 when none is tracked
        window.setCallback((Window.Callback) Proxy.newProxyInstance(
                Window.Callback.class.getClassLoader(), new Class<?>[]{Window.Callback.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("dispatchTouchEvent") && edgeSwipeCloses(
                            activity, (MotionEvent) args[0], startX, density)) {
                        return true;
                    }
                    try {
                        return method.invoke(original, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
    }

    /** Tracks one touch; true (and the screen finishes) once it is a swipe back. */
    private static boolean edgeSwipeCloses(Activity activity, MotionEvent ev, float[] startX, float density) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX[0] = ev.getX() <= EDGE_DP * density ? ev.getX() : -1;
                return false;
            case MotionEvent.ACTION_MOVE:
                int width = activity.getWindow().getDecorView().getWidth();
                if (startX[0] >= 0 && width > 0 && ev.getX() - startX[0] > width * CLOSE_FRACTION) {
                    startX[0] = -1;
                    activity.finish();
                    return true;
                }
                return false;
            default:
                startX[0] = -1;
                return false;
        }
    }
}
