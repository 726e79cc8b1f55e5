/*
 * Runs the Unity player screen and registers itself in onCreate as the UnityBridge message
 * handler, so that JSON strings sent from Unity arrive in onUnityMessage. Each message is posted
 * to the UI thread and parsed there. switchToRoleView sends a JSON string the other way, to
 * OnRcvMessage on the Unity object MainObject.
 */
package com.beldanex.beldanex.ui.login;

import android.os.Bundle;
import android.util.Log;

import com.beldanex.beldanex.ui.UnityPlayerActivity;
import com.beldanex.unity.UnityBridge;

import org.json.JSONObject;

public class Unity3DActivity extends UnityPlayerActivity implements UnityBridge.MessageHandler {
    private String TAG = "wk";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TAG", "onCreate: ");
        UnityBridge.setMessageHandler(this);
    }

    @Override
    public void onUnityMessage(String jsonMessage) {
        // 接收Unity消息并处理
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleUnityMessage(jsonMessage);
            }
        });
    }

    private void handleUnityMessage(String jsonMessage) {
        Log.e("TAG", "handleUnityMessage: ==="+jsonMessage );
        try {
            // The message must be a JSON object with an integer messageType and a string data. A
            // malformed string or a missing key throws, and the catch logs it rather than letting
            // it escape the UI-thread runnable.
            JSONObject message = new JSONObject(jsonMessage);
            int messageType = message.getInt("messageType");
            String data = message.getString("data");
        } catch (Exception e) {
            Log.e("TAG", "handleUnityMessage: failed to parse " + jsonMessage, e);
        }
    }

    // 示例：从Android发送消息到Unity
    private void switchToRoleView() {
        String jsonMsg = "{\"messsageType\":100,\"data\":\"1\"}";
        UnityBridge.sendToUnity("MainObject", "OnRcvMessage", jsonMsg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }    @Override
    protected void onResume() {
        super.onResume();
    }
}
