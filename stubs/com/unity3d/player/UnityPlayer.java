// Plain stand-in for the Unity engine's UnityPlayer (com.unity3d.player): no engine runs; it shows an empty view, records the messages sent to Unity and reports the model loaded.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.beldanex.unity.UnityBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    /** Every UnitySendMessage call, in order, as {gameObject, method, message}. */
    public static final List<String[]> sentMessages = Collections.synchronizedList(new ArrayList<>());

    private boolean loaded;

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(214, 224, 240));
    }

    public View getView() {
        return this;
    }

    /** No engine runs here, so starting, pausing, stopping, destroying and focus change nothing. */
    public void onStart() {
    }

    /** The first resume stands for the engine having loaded the model, which Unity's scripts then report to the app's bridge. */
    public void onResume() {
        if (!loaded) {
            loaded = true;
            new Handler(Looper.getMainLooper()).post(() -> UnityBridge.getInstance().postMessage("{\"data\":\"ModelLoadFinished\"}"));
        }
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void destroy() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + "." + method + " " + message);
        sentMessages.add(new String[]{gameObject, method, message});
    }
}
