package com.beldanex.unity;

import com.unity3d.player.UnityPlayer;

/**
 * Unity 桥接类
 * 用于 Java 与 Unity 之间的通信
 */
public class UnityBridge {
    
    private static UnityBridge instance;
    /**
     * The handler is static, so every instance shares it.
     */
    private static MessageHandler messageHandler;
    
    public interface MessageHandler {
        void onUnityMessage(String message);
    }
    
    /**
     * 获取单例实例
     */
    public static UnityBridge getInstance() {
        if (instance == null) {
            instance = new UnityBridge();
        }
        return instance;
    }
    
    /**
     * 设置消息处理器
     */
    public static void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }
    
    /**
     * Unity 发送消息给 Java
     */
    public void postMessage(String jsonMessage) {
        // With no handler set, the message is dropped silently.
        if (messageHandler != null) {
            messageHandler.onUnityMessage(jsonMessage);
        }
    }
    
    /**
     * Java 发送消息给 Unity
     * 使用 Unity 官方的 UnitySendMessage API
     * @param gameObjectName GameObject 名称
     * @param methodName 方法名称
     * @param jsonMessage 消息内容
     */
    public static void sendToUnity(String gameObjectName, String methodName, String jsonMessage) {
        // Unity calls the named method on the named GameObject, passing the string unchanged.
        UnityPlayer.UnitySendMessage(gameObjectName, methodName, jsonMessage);
    }
}
