/*
 * Runs the main screen, which embeds a Unity player and keeps a WebSocket client for pushed
 * messages. The Unity player is created in onCreate and receives the start, resume, stop and
 * destroy calls, and its message handler marks the 3D model as loaded in the view model. Each
 * resume refreshes the view model and requests the socket URL, and initWS builds the client on
 * first use and connects it. onPause releases the client's resources and onDestroy destroys it.
 * Text frames are parsed into MessageInfo and, by msgType, saved through the view model as chat,
 * system or activity messages.
 */
package com.beldanex.beldanex.ui

import android.app.ActivityManager
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.google.gson.Gson
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseActivity
import com.beldanex.beldanex.data.db.entity.ActivityMessageEntity
import com.beldanex.beldanex.data.db.entity.ChatMessageEntity
import com.beldanex.beldanex.data.db.entity.SystemMessageEntity
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.ChatMessageContent
import com.beldanex.beldanex.data.model.entity.MessageInfo
import com.beldanex.beldanex.data.vm.MessageViewModel
import com.beldanex.beldanex.databinding.ActivityMainBinding
import com.beldanex.beldanex.utils.WebSocketHeartbeatClient
import com.beldanex.unity.UnityBridge
import com.unity3d.player.UnityPlayer
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.demo.app.core.net.rxhttp.RxHttpInit
import me.hgj.jetpackmvvm.ext.util.logE
import me.hgj.jetpackmvvm.ext.util.toast
import me.hgj.jetpackmvvm.ext.view.showDialogMessage
import okio.ByteString

class MainActivity : BaseActivity<MessageViewModel, ActivityMainBinding>() {
    /**
     * Time of the last back press on the main destination, compared against the next press to
     * decide whether to exit.
     */
    var exitTime: Long = 0
    /**
     * Stays null until the first successful wsUrl result reaches initWS.
     */
    private var wsClient: WebSocketHeartbeatClient? = null

    /**
     * Set once in init3D; the two getters below expose the player and its view.
     */
    private var mUnityPlayer: UnityPlayer? = null
    private var mView: View? = null

    /**
     * Both colours have zero alpha, so they are fully transparent.
     */
    val primaryColor: Int = Color.parseColor("#00000000") // 最近任务卡片标题背景
    val darkColor: Int = Color.parseColor("#00000000") // 状态栏颜色

    override val showTitle: Boolean = false

    fun getUnityPlayer(): UnityPlayer? {
        return mUnityPlayer
    }

    fun getUnityPlayerView(): View? {
        return mView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init3D runs after super.onCreate, so the window and view model from the base class are
        // in place before the player and its handler are set up.
        init3D()
        setNonFullScreen()
    }

    private fun init3D() {
        mUnityPlayer = UnityPlayer(this)
        mView = mUnityPlayer!!.view

        // The handler sees every message from Unity, but only one containing "ModelLoadFinished"
        // sets _is3DInit to true; all others are ignored.
        UnityBridge.setMessageHandler {
            // 解析Unity消息并处理
            if (it!!.contains("ModelLoadFinished")) {
                logE("ModelLoadFinished","wk")
                mViewModel._is3DInit.value = true
            }
        }
    }



    fun setNonFullScreen() {
        // The window changes are posted to the UI thread, so this method can be called from
        // another thread.
        this.runOnUiThread {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = darkColor // 状态颜色

            val packageManager = this.packageManager
            var applicationIcon: Drawable? = null
            try {
                applicationIcon = packageManager.getApplicationIcon(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            val applicationLabel = packageManager.getApplicationLabel(applicationInfo)
            // The recents card gets the app label, the icon as a bitmap and the transparent
            // primaryColor.
            val description = ActivityManager.TaskDescription(
                applicationLabel.toString(),
                drawableToBitmap(applicationIcon!!),
                primaryColor
            )
            // 设置最近任务中的颜色和名称
            this.setTaskDescription(description)
        }
    }


    /**
     * Draws the drawable at its intrinsic size into a new bitmap. Non-opaque drawables use
     * ARGB_8888 so that alpha is kept, and opaque ones use RGB_565 at two bytes per pixel. For
     * example, a 48×48 opaque icon takes 4608 bytes and a translucent one 9216.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    override fun onStart() {
        super.onStart()
        mUnityPlayer?.onStart()

        // The focus-change callback is called as if the window had just gained focus, on every
        // start.
        onWindowFocusChanged(true)
    }

    protected override fun onResume() {
        super.onResume()
        // The refresh and the socket URL request run on every resume, so getWebSocket, and through
        // it initWS, runs again after each pause.
        mViewModel.refresh();

        getWebSocket()

        // If there is no Unity player, only its resume call is skipped; the refresh and socket
        // work above have already run.
        if (mUnityPlayer == null) {
            return
        }
        mUnityPlayer!!.onResume()

    }

    override fun onPause() {
        super.onPause()
        Log.e(TAG, "onPause: ")
        // Pausing only releases the client's resources. The instance is kept, so the next resume
        // does not create a new one but connects it again. Only onDestroy clears it.
        if (wsClient != null) {
            wsClient!!.releaseResource()
        }
    }

    override fun onStop() {
        super.onStop()
        mUnityPlayer?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mUnityPlayer?.destroy()
        if (wsClient != null) {
            wsClient?.destroy()
            wsClient = null
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val wic = WindowInsetsControllerCompat(window, window.decorView)
        wic.isAppearanceLightStatusBars = true

        // Back navigates up from any destination other than mainFragment. On mainFragment a second
        // press within 2000 ms exits. For example, a press at 0 ms shows the toast and records the
        // time, and a press at 1500 ms exits. A press at 2500 ms would instead toast again and
        // reset exitTime.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = findNavController(R.id.host_fragment)
                if (navController.currentDestination != null && navController.currentDestination!!.id != R.id.mainFragment) {
                    navController.navigateUp()
                } else {
                    //双击退出
                    if (System.currentTimeMillis() - exitTime <= 2000) {
                        // finishAffinity closes every activity in this task before System.exit
                        // ends the process.
                        finishAffinity()
                        System.exit(0)
                    } else {
                        toast(getString(R.string.main_1))
                        exitTime = System.currentTimeMillis()
                    }
                }
            }
        })
    }

    private fun getWebSocket() {
        // Only a success value reaches initWS; an error is shown as a dialog message instead.
        mViewModel.wsUrl().obs(this) {
            it.onSuccess {
                Log.e(TAG, "getWebSocket: ===" + it.toString())
                println("wsUrl: ${it.toString()}")
                initWS(it)
            }
            it.onError { error ->
                showDialogMessage(error.msg)
            }
        }
    }

    /**
     * The socket URL is the server address plus "app-ws", followed by the string form of the
     * wsUrl result.
     */
    fun initWS(it: Any) {
        // The null check limits creation and callback setup to the first call; later calls only
        // reach connect.
        if (wsClient == null) {
            // 初始化（仅首次创建）
            wsClient = WebSocketHeartbeatClient(
                wsUrl = "${RxHttpInit.baseUrl}app-ws$it",
                heartbeatInterval = 5L
            )

            // 设置回调
            wsClient?.callback = object : WebSocketHeartbeatClient.WsMessageCallback {
                override fun onWsConnected() {
                }

                override fun onWsDisconnected(errorMsg: String) {
                }

                override fun onBusinessTextReceived(text: String) {
                    handleServerMessage(text)
                }

                override fun onBusinessBinaryReceived(bytes: ByteString) {

                }
            }

        }
        // 连接服务端
        // A client kept from before the last pause connects again here.
        wsClient?.connect()
    }

    /**
     * The outer JSON is parsed into MessageInfo and its msgType picks the branch. 0 is chat, 3 is
     * an activity, and 1, 2, 4, 5, 6, 7 and 8 are system messages. Any other value matches no
     * branch and is dropped.
     */
    private fun handleServerMessage(text: String) {
        println("收到业务消息：${text}")
        var messageInfo = Gson().fromJson(text, MessageInfo::class.java)
        when (messageInfo.msgType) {
            //聊天消息
            0 -> {
                // For chat, msg is itself a JSON string, so it is parsed a second time into
                // ChatMessageContent.
                var chatMessageContent =
                    Gson().fromJson(messageInfo.msg, ChatMessageContent::class.java)

                // The message is saved as unread, with the server message id as sysId and an empty
                // currentUserId when no member is cached.
                var chatMessageEntity = ChatMessageEntity(
                    senderId = messageInfo.sourceMemberId,
                    receiverId = messageInfo.targetMemberId,
                    currentUserId = CacheConfig.memberInfo?.id ?: "",
                    content = chatMessageContent.content,
                    messageType = chatMessageContent.messageType,
                    sysId = messageInfo.id,
                    isRead = 0
                )
                lifecycleScope.launch {
                    // The sender's profile is fetched so that name, avatar and gender can be
                    // stored with the message. isFriend is stored as 1 or 0.
                    mViewModel.userInfo(messageInfo.sourceMemberId).obs(this@MainActivity) {
                        it.onSuccess { data ->
                            mViewModel.receiveChatMessage(
                                chatMessageEntity,
                                if (messageInfo.isFriend) 1 else 0,
                                data.sysMember?.username ?: "",
                                data.sysMember?.avatar ?: "",
                                data.sysMember?.gender ?: 0
                            )

                        }

                        it.onError {
                            // On failure the message is still stored, with an empty name and
                            // avatar and gender 0.
                            mViewModel.receiveChatMessage(
                                chatMessageEntity,
                                if (messageInfo.isFriend) 1 else 0,
                                "",
                                "",
                                0
                            )
                        }


                    }
                }


            }
            //系统消息
            1, 2, 4, 5, 6, 7, 8 -> {
                // System messages keep msgType as their messageType and targetMemberId as
                // relatedId. createTime is the local time of receipt.
                mViewModel.addSystemMessage(
                    SystemMessageEntity(
                        messageType = messageInfo.msgType,
                        title = messageInfo.title,
                        content = messageInfo.msg,
                        relatedId = messageInfo.targetMemberId,
                        isRead = 0,
                        createTime = System.currentTimeMillis(),
                        currentUserId = CacheConfig.memberInfo?.id ?: ""
                    )
                )
            }
            //活动消息
            3 -> {
                // This payload has no image or link, so those fields are stored as empty strings.
                mViewModel.addActivityMessage(
                    ActivityMessageEntity(
                        imageUrl = "",
                        title = messageInfo.title,
                        content = messageInfo.msg,
                        activityId = messageInfo.id,
                        linkUrl = "",
                        isRead = 0,
                        createTime = System.currentTimeMillis(),
                        currentUserId = CacheConfig.memberInfo?.id ?: ""
                    )
                )
            }
        }
    }
}
