/*
 * Lets the user try wearable items (WareInfo) on a Unity-rendered character and save which ones
 * are worn. lazyLoadData loads every item into mAllList, marks the worn ones, records them in
 * oldWearList and applies each through ware(). ware() updates the slot thumbnails, sets isChecked
 * for the item's position, redraws the 3-column grid from mShowList and sends a messageType 100
 * JSON message to Unity's RoleView. The category tabs refilter mShowList and send messageType 105
 * messages. The save button posts only the differences from oldWearList.
 */
package com.beldanex.beldanex.ui.me

import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.ViewShapeConfig
import com.beldanex.beldanex.data.model.entity.WareInfo
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.databinding.BottomBackBinding
import com.beldanex.beldanex.databinding.FragmentWareDetailsBinding
import com.beldanex.beldanex.databinding.ItemWareBinding
import com.beldanex.beldanex.ui.MainActivity
import com.beldanex.unity.UnityBridge
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.toJsonStr

/**
 * Both the system back press and ivBack open the same confirmation sheet, so leaving without
 * saving always needs an extra tap.
 */
class WareDetailFragment :
    BaseFragment<MeViewModel, FragmentWareDetailsBinding>() {
//穿搭
    companion object {
        /**
         * The arguments Bundle is empty; the fragment reads no arguments in its own code.
         */
        fun newInstance(): WareDetailFragment {
            val args = Bundle()
            val fragment = WareDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreate and removed in onDestroy, so the lateinit is always initialised before
     * remove() runs.
     */
    private lateinit var backCallback: OnBackPressedCallback
    /**
     * Kept so onResume can detach the listener it added last time before adding a new one, because
     * the Unity view is shared and survives across resumes.
     */
    private var focusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null
    var mCurrentType:Int = 0
        private set
    override var showTitle = false
    override val title = "首页"
    /**
     * These values are compared with WareInfo.position. ware() only has slot views for Head, Hair,
     * Clothes, Trousers and Shoes, so Cap and Eye items still update isChecked and Unity but
     * change no slot.
     */
    val RolePosition_All = 0
    val RolePosition_Hair = 1//发
    val RolePosition_Clothes = 2//衣
    val RolePosition_Trousers = 3//裤
    val RolePosition_Shoes = 4//鞋
    val RolePosition_Cap = 5//帽
    val RolePosition_Eye = 6//眼
    val RolePosition_Head = 7//面

    /**
     * mAllList holds every loaded item and mShowList the grid's current subset. After loading, or
     * on the "all" tabs, mShowList is the same object as mAllList. Filtered lists are new
     * ArrayLists that hold the same WareInfo objects, so an isChecked change shows through either
     * list.
     */
    var mAllList = arrayListOf<WareInfo>()
    var mShowList = arrayListOf<WareInfo>()

    /**
     * This is read during construction with !!, so CacheConfig.memberInfo must be set before the
     * fragment is created, or creation throws a NullPointerException.
     */
    val mGender = CacheConfig.memberInfo!!.gender


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with the fragment as LifecycleOwner means the dispatcher only routes back
        // presses here while the fragment is started.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showBackDialog()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * tv1 dismisses the sheet and navigates up, discarding unsaved choices; tv2 only dismisses it.
     */
    fun showBackDialog() {
        val binding = BottomBackBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)
        binding.tv1.clickNoRepeat {
            dialog.dismiss()
            nav().navigateUp()
        }
        binding.tv2.clickNoRepeat {
            dialog.dismiss()

        }
        dialog.show()
    }


    override fun initView(savedInstanceState: Bundle?) {

        mBind.ivBack.clickNoRepeat {
            showBackDialog()
        }

        // Example: oldWearList holds A and B, and the user unchecks B and checks C. selectedList
        // is [A, C]. B is missing, so a placeholder with B's id is appended. A is dropped because
        // it was already worn, and C is kept as isWear true. B's placeholder is kept only if its
        // isChecked is false, in which case it is posted as isWear false.
        mBind.ivSave.clickNoRepeat {
            // 1. 获取旧的 id 集合
            val oldIds = oldWearList.map { it.id }.toSet()
            
            // 2. 获取选中的项
            val selectedList = mAllList.filter { it.isChecked }.toMutableList()
            
            // 3. 检查 oldWearList 中的项是否都在 selectedList 中
            val selectedIds = selectedList.map { it.id }.toSet()
            // Without this loop, items that were worn and are now unchecked would not appear in
            // selectedList, and the server would never be told to take them off.
            for (oldItem in oldWearList) {
                // 检查旧项的 id 是否在选中的集合中
                if (!selectedIds.contains(oldItem.id)) {
                    // 如果旧项不在选中列表中，添加一个只带该 id 的项
                    selectedList.add(WareInfo("",1,"","",oldItem.id,"",false,"","","","","",1,1,1,1,"","",false))
                }
            }
            
            // 4. 过滤出新选中的项（既不在旧列表中，或者在旧列表中但未被选中）
            val newList = selectedList.filter { item ->
                // 保留条件：
                // 1. 如果 id 不在 oldIds 中（新添加的项）
                // 2. 或者如果 id 在 oldIds 中，但 isChecked = false（需要取消选中的项）
                !oldIds.contains(item.id) || !item.isChecked
            }
            
            // 5. 处理 newList
            val postList = newList.map { 
                hashMapOf(
                    "id" to it.id,
                    "isWear" to it.isChecked,
                )
            }
            // 6. 发送请求
            obs(mViewModel.substanceWear(postList), this) {
                // On success the screen closes; on error it stays open with the message, and the
                // local choices are kept.
                onSuccess {
                    nav().navigateUp()
                }
                onError {
                    showMessage(it.msg)
                }
            }
        }

        mBind.run {

            // The grid uses three columns with 24 spacing both ways. Because every ware() call
            // calls setModels, every visible cell rebinds and its background follows isChecked.
            rvWare.grid(3)
                .dividerSpace(24, DividerOrientation.HORIZONTAL)
                .dividerSpace(24, DividerOrientation.VERTICAL)
                .setup {
                    addType<WareInfo>(R.layout.item_ware)
                    onBind {
                        val model = getModel<WareInfo>()
                        getBindingOrNull<ItemWareBinding>()?.run {
                            ivPic.load(model.coverImage)
                            llItem.setBackground(if (model.isChecked) ViewShapeConfig.wareChoose else ViewShapeConfig.wareUnChoose)
                        }
                    }
                    // Tapping a checked item calls ware() with empty url and cover, which empties
                    // its slot and unchecks it. Tapping an unchecked item wears it, and ware()
                    // unchecks every other item of the same position. Example: hair H1 is worn and
                    // H2 is tapped, so H1 becomes unchecked and H2 checked, keeping one item per
                    // position.
                    onClick(R.id.llItem) {
                        val model = getModel<WareInfo>()
                        if (model.isChecked) {
                            ware(mGender,model.position,"","",model.id)
                        } else {
                            ware(mGender,model.position,model.androidFileUrl,model.coverImage,model.id)//穿搭
                        }
                    }

                    onLongClick {

                    }
                }
        }
    }

    /**
     * The two top tabs switch between the face group (ivType6–8) and the body group (ivType1–5).
     * Each tab resets the grid to its group's first category and resets that group's icon
     * highlight.
     */
    override fun onBindViewClick() {
        super.onBindViewClick()
        mBind.llFace.clickNoRepeat {
            //选中脸部
            mBind.run {
                tvFace.setTextColor(getColorExt(R.color.font_white))
                tvClothe.setTextColor(getColorExt(R.color.font_black))
                ivFace.load(R.mipmap.ic_face_check)
                ivClothe.load(R.mipmap.ic_clothe_uncheck)
                llFace.setBackground(ViewShapeConfig.loginButtonChoose)
                llClothe.setBackground(null)
                groupFace.toVisible()
                groupClothe.toGone()

                // The cast holds because Kotlin's filter builds an ArrayList. The face tab opens
                // on Hair items to match ivType6 being highlighted.
                this@WareDetailFragment.mShowList = this@WareDetailFragment.mAllList.filter { it.position == RolePosition_Hair } as ArrayList<WareInfo>
                mBind.rvWare.setModels(mShowList)
                ivType6.load(R.mipmap.ic6c)
                ivType7.load(R.mipmap.ic7u)
                ivType8.load(R.mipmap.ic8u)
                //移动到正面
                val pairs = hashMapOf(
                    "messageType" to 105,
                    "data" to "{\"name\":\"head\",\"reverse\":false}",
                )
                // messageType 105 with name head and reverse false is sent so the face tab turns
                // the character's head to the front.
                pairs.toJsonStr().run{
                    UnityBridge.sendToUnity("RoleView", "OnRcvMessage", this)
                }
            }
        }
        mBind.llClothe.clickNoRepeat {
            //选中身体
            mBind.run {
                tvFace.setTextColor(getColorExt(R.color.font_black))
                tvClothe.setTextColor(getColorExt(R.color.font_white))
                ivFace.load(R.mipmap.ic_face_uncheck)
                ivClothe.load(R.mipmap.ic_clothe_check)
                llClothe.setBackground(ViewShapeConfig.loginButtonChoose)
                llFace.setBackground(null)
                groupFace.toGone()
                groupClothe.toVisible()

                // Assigning the list directly makes mShowList the same object as mAllList, not a
                // copy.
                this@WareDetailFragment.mShowList = this@WareDetailFragment.mAllList
                mBind.rvWare.setModels(mShowList)
                ivType1.load(R.mipmap.ic1c)
                ivType2.load(R.mipmap.ic2u)
                ivType3.load(R.mipmap.ic3u)
                ivType4.load(R.mipmap.ic4u)
                ivType5.load(R.mipmap.ic5u)
                //移动到身体正面
                val pairs = hashMapOf(
                    "messageType" to 105,
                    "data" to "{\"name\":\"head\",\"reverse\":true}",
                )
                // The head message with reverse true is sent first, then the body message with
                // reverse false, so Unity receives both in this order.
                pairs.toJsonStr().run{
                    UnityBridge.sendToUnity("RoleView", "OnRcvMessage", this)
                }
                //移动到正面
                val pairs1 = hashMapOf(
                    "messageType" to 105,
                    "data" to "{\"name\":\"body\",\"reverse\":false}",
                )
                pairs1.toJsonStr().run{
                    UnityBridge.sendToUnity("RoleView", "OnRcvMessage", this)
                }
            }
        }

        // ivType1–5 each refilter mAllList and highlight only their own icon: all, Clothes,
        // Trousers, Cap, then Shoes. The face group's icons are left unchanged.
        mBind.ivType1.clickNoRepeat {
            //全部
            this.mShowList = this.mAllList
            mBind.rvWare.setModels(mShowList)
            //View change
            mBind.ivType1.load(R.mipmap.ic1c)
            mBind.ivType2.load(R.mipmap.ic2u)
            mBind.ivType3.load(R.mipmap.ic3u)
            mBind.ivType4.load(R.mipmap.ic4u)
            mBind.ivType5.load(R.mipmap.ic5u)
        }
        mBind.ivType2.clickNoRepeat {
            //衣服
            this.mShowList = this.mAllList.filter { it.position == RolePosition_Clothes } as ArrayList<WareInfo>
            mBind.rvWare.setModels(mShowList)
            //View change
            mBind.ivType1.load(R.mipmap.ic1u)
            mBind.ivType2.load(R.mipmap.ic2c)
            mBind.ivType3.load(R.mipmap.ic3u)
            mBind.ivType4.load(R.mipmap.ic4u)
            mBind.ivType5.load(R.mipmap.ic5u)
        }
        mBind.ivType3.clickNoRepeat {
            //裤子
            this.mShowList = this.mAllList.filter { it.position == RolePosition_Trousers } as ArrayList<WareInfo>
            mBind.rvWare.setModels(mShowList)

            //View change
            mBind.ivType1.load(R.mipmap.ic1u)
            mBind.ivType2.load(R.mipmap.ic2u)
            mBind.ivType3.load(R.mipmap.ic3c)
            mBind.ivType4.load(R.mipmap.ic4u)
            mBind.ivType5.load(R.mipmap.ic5u)
        }
        mBind.ivType4.clickNoRepeat {
            //帽子
            this.mShowList = this.mAllList.filter { it.position == RolePosition_Cap } as ArrayList<WareInfo>
            mBind.rvWare.setModels(mShowList)
            //View change
            mBind.ivType1.load(R.mipmap.ic1u)
            mBind.ivType2.load(R.mipmap.ic2u)
            mBind.ivType3.load(R.mipmap.ic3u)
            mBind.ivType4.load(R.mipmap.ic4c)
            mBind.ivType5.load(R.mipmap.ic5u)
        }
        mBind.ivType5.clickNoRepeat {
            //鞋子
            this.mShowList = this.mAllList.filter { it.position == RolePosition_Shoes } as ArrayList<WareInfo>
            mBind.rvWare.setModels(mShowList)
            //View change
            mBind.ivType1.load(R.mipmap.ic1u)
            mBind.ivType2.load(R.mipmap.ic2u)
            mBind.ivType3.load(R.mipmap.ic3u)
            mBind.ivType4.load(R.mipmap.ic4u)
            mBind.ivType5.load(R.mipmap.ic5c)
        }
        // ivType6–8 filter Hair, Eye and Head items in the same way and affect only the face
        // group's three icons.
        mBind.ivType6.clickNoRepeat {
            //头发
            this.mShowList = this.mAllList.filter { it.position == RolePosition_Hair } as ArrayList<WareInfo>
            mBind.rvWare.setModels(mShowList)
            //View change
            mBind.ivType6.load(R.mipmap.ic6c)
            mBind.ivType7.load(R.mipmap.ic7u)
            mBind.ivType8.load(R.mipmap.ic8u)
        }
        mBind.ivType7.clickNoRepeat {
            //眼睛
            this.mShowList = this.mAllList.filter { it.position == RolePosition_Eye } as ArrayList<WareInfo>
            mBind.rvWare.setModels(mShowList)

            //View change
            mBind.ivType6.load(R.mipmap.ic6u)
            mBind.ivType7.load(R.mipmap.ic7c)
            mBind.ivType8.load(R.mipmap.ic8u)
        }
        mBind.ivType8.clickNoRepeat {
            //面饰
            this.mShowList = this.mAllList.filter { it.position == RolePosition_Head } as ArrayList<WareInfo>
            mBind.rvWare.setModels(mShowList)

            //View change
            mBind.ivType6.load(R.mipmap.ic6u)
            mBind.ivType7.load(R.mipmap.ic7u)
            mBind.ivType8.load(R.mipmap.ic8c)
        }
    }

    /**
     * A non-empty coverImg fills the slot for the position and shows its delete icon. The slot's
     * click handlers are then re-bound to clear that same id. An empty coverImg restores the
     * placeholder image, hides the delete icon and replaces the slot click with a no-op. Slots map
     * Head to 1, Hair to 2, Clothes to 3, Trousers to 4 and Shoes to 5.
     */
    fun ware(gender: Int, position: Int, url: String?, coverImg: String,id:String) {
        if (coverImg.length > 0) {
            if (position == RolePosition_Head) {
                mBind.iv1.load(coverImg)
                mBind.iv1.toVisible()
                mBind.ivDel1.toVisible()
                // clickNoRepeat is set again on each call, so the captured id is always the item
                // most recently worn in this slot.
                mBind.ivDel1.clickNoRepeat {
                    ware(gender,RolePosition_Head,"","",id)
                }
                mBind.cl1.clickNoRepeat {
                    ware(gender,RolePosition_Head,"","",id)
                }
            } else if (position == RolePosition_Hair) {
                //发
                mBind.iv2.load(coverImg)
                mBind.iv2.toVisible()
                mBind.ivDel2.toVisible()
                mBind.ivDel2.clickNoRepeat {
                    ware(gender,RolePosition_Hair,"","",id)
                }
                mBind.cl2.clickNoRepeat {
                    ware(gender,RolePosition_Hair,"","",id)
                }
            } else if (position == RolePosition_Clothes) {
                //衣
                mBind.iv3.load(coverImg)
                mBind.iv3.toVisible()
                mBind.ivDel3.toVisible()
                mBind.ivDel3.clickNoRepeat {
                    ware(gender,RolePosition_Clothes,"","",id)
                }
                mBind.cl3.clickNoRepeat {
                    ware(gender,RolePosition_Clothes,"","",id)
                }
            } else if (position == RolePosition_Trousers) {
                //裤
                mBind.iv4.load(coverImg)
                mBind.iv4.toVisible()
                mBind.ivDel4.toVisible()
                mBind.ivDel4.clickNoRepeat {
                    ware(gender,RolePosition_Trousers,"","",id)
                }
                mBind.cl4.clickNoRepeat {
                    ware(gender,RolePosition_Trousers,"","",id)
                }
            } else if (position == RolePosition_Shoes) {
                //鞋
                mBind.iv5.load(coverImg)
                mBind.iv5.toVisible()
                mBind.ivDel5.toVisible()
                mBind.ivDel5.clickNoRepeat {
                    ware(gender,RolePosition_Shoes,"","",id)
                }
                mBind.cl5.clickNoRepeat {
                    ware(gender,RolePosition_Shoes,"","",id)
                }
            }

        } else {
            if (position == RolePosition_Head) {
                mBind.iv1.load(R.mipmap.d1)
                mBind.ivDel1.toGone()
                mBind.cl1.clickNoRepeat {
                }
            } else if (position == RolePosition_Hair) {
                //发
                mBind.iv2.load(R.mipmap.d2)
                mBind.ivDel2.toGone()
                mBind.cl2.clickNoRepeat {
                }
            } else if (position == RolePosition_Clothes) {
                //衣
                mBind.iv3.load(R.mipmap.d3)
                mBind.ivDel3.toGone()
                mBind.cl3.clickNoRepeat {
                }
            } else if (position == RolePosition_Trousers) {
                //裤
                mBind.iv4.load(R.mipmap.d4)
                mBind.ivDel4.toGone()
                mBind.cl4.clickNoRepeat {
                }
            } else if (position == RolePosition_Shoes) {
                //鞋
                mBind.iv5.load(R.mipmap.d5)
                mBind.ivDel5.toGone()
                mBind.cl5.clickNoRepeat {
                }
            }
        }

        // An item stays checked only if both url and id match. A clear call passes "", so an item
        // whose androidFileUrl is not empty cannot match and is unchecked.
        mAllList.filter { it.position == position }.forEach {
            it.isChecked = url == it.androidFileUrl && id == it.id
        }
        mShowList.filter { it.position == position }.forEach {
            it.isChecked = url == it.androidFileUrl && id == it.id
        }

        mBind.rvWare.setModels(mShowList)

        // Example: gender 1, url null and position 1 give
        // {"gender":1,"bodySourceList":[{"sourceUrl":"","position":1}]}. This string is then
        // nested as the data value, so toJsonStr sends it as an escaped JSON string.
        val pairs = hashMapOf(
            "messageType" to 100,
            "data" to """{"gender":$gender,"bodySourceList":[{"sourceUrl":"${if (url == null) "" else url}","position":$position}]}""",
        )

        pairs.toJsonStr().run{
            UnityBridge.sendToUnity("RoleView", "OnRcvMessage", this)
        }
    }

    /**
     * All the work is skipped when getUnityPlayer() returns null. Otherwise the shared Unity view
     * is moved into flUnity3D, the player is cycled through pause, start and resume, window focus
     * is forced on, and the body-front, 108 and 103 messages are sent in that order.
     */
    override fun onResume() {
        super.onResume()
        // 获取 Activity 中的 UnityPlayer
        val activity = requireActivity() as MainActivity
        val unityPlayer = activity.getUnityPlayer()
        
        unityPlayer?.let {
            val unityView = it.view
            focusListener?.let { l -> unityView.viewTreeObserver.removeOnWindowFocusChangeListener(l) }
            
            // 确保视图没有父容器
            if (unityView.parent != null) {
                (unityView.parent as ViewGroup).removeAllViews()
            }
            
            // 设置窗口焦点监听
            val listener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
                it.windowFocusChanged(hasFocus)
            }
            // The listener is stored before it is added so the next onResume can remove exactly
            // this instance.
            focusListener = listener
            unityView.viewTreeObserver.addOnWindowFocusChangeListener(listener)
            
            // 添加 Unity 视图到容器
            mBind.flUnity3D.addView(unityView)
            
            // 确保 Unity 生命周期回调
            it.onPause()
            it.onStart()
            it.onResume()
            
            // 通知窗口获得焦点
            it.windowFocusChanged(true)
            
            //移动到正面
            val pairs1 = hashMapOf(
                "messageType" to 105,
                "data" to "{\"name\":\"body\",\"reverse\":false}",
            )
            pairs1.toJsonStr().run{
                UnityBridge.sendToUnity("RoleView", "OnRcvMessage", this)
            }

            val pairs3 = hashMapOf(
                "messageType" to 108,
                "data" to "2",
            )
            pairs3.toJsonStr().run{
                UnityBridge.sendToUnity("RoleView", "OnRcvMessage", this)
            }
            val pairs4 = hashMapOf(
                "messageType" to 103,
                "data" to "wear",
            )
            pairs4.toJsonStr().run{
                UnityBridge.sendToUnity("RoleView", "OnRcvMessage", this)
            }

        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the back callback tied to this fragment.
        backCallback.remove()
    }

    /**
     * Holds the items worn when the data was loaded. The save button compares the current choices
     * against it, and lazyLoadData appends to it.
     */
    var oldWearList = arrayListOf<WareInfo>()
    /**
     * isChecked is copied from isWear for each item, and each worn item is applied through ware(),
     * which fills its slot and sends one messageType 100 message. During the loop ware()'s
     * isChecked loops act on the previous mAllList and mShowList, not on the new items. Both lists
     * are then replaced by the same new object.
     */
    override fun lazyLoadData() {
        onLoadRetry()
        obs(mViewModel.substance(), this) {
            onSuccess {
                it.forEach { 
                    it.isChecked = it.isWear
                    if (it.isWear){
                        oldWearList.add(it)
                        ware(mGender,it.position,it.androidFileUrl,it.coverImage,it.id)
                    }
                }
                mAllList = it
                mShowList = it
                mBind.rvWare.setModels(it)
            }
        }
    }
}
