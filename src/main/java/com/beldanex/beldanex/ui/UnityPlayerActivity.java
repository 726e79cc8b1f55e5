/*
 * Hosts a Unity player as the whole content of a plain Activity. onCreate builds the player, and
 * it must run before any other callback here, because every later lifecycle method and the focus
 * change forward to mUnityPlayer.
 */
package com.beldanex.beldanex.ui;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Activity that shows a full-screen UnityPlayer and passes its own lifecycle and window focus
 * on to it. Subclasses keep these calls by calling super.
 */
public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer.getView());
        // Focus is requested on the player's view so that key input reaches it once the screen is
        // shown.
        mUnityPlayer.getView().requestFocus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mUnityPlayer.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mUnityPlayer.onStop();
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed before super.onDestroy, the reverse of the other callbacks,
        // which forward only after the Activity's own handling.
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
}
