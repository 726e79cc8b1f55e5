/*
 * Shows one kind of message for the current member, chosen by the "type" argument: "1" lists
 * system messages, "2" lists activity messages. initView fills in the header and empty-state view
 * for that kind and asks the view model to mark every message of that kind read. It then launches
 * a coroutine that fetches the messages into data and hands that list to the RecyclerView. The
 * adapter set up at the end of initView binds each row by its model class, so one list setup
 * serves both kinds.
 */
package com.beldanex.beldanex.ui.message

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.data.db.entity.ActivityMessageEntity
import com.beldanex.beldanex.data.db.entity.SystemMessageEntity
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.vm.MessageViewModel
import com.beldanex.beldanex.databinding.FragmentMsgListBinding
import com.beldanex.beldanex.databinding.ItemMsgActivityBinding
import com.beldanex.beldanex.databinding.ItemMsgSysBinding
import com.beldanex.beldanex.core.ext.dealWithTimestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound

class SysMessageFragment : BaseFragment<MessageViewModel, FragmentMsgListBinding>() {
    companion object {
        /**
         * Stores the type under the "type" key, which is the key the lazy type property reads
         * back.
         */
        fun newInstance(type: String): SysMessageFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = SysMessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * With no argument the value is "", which matches neither branch: only the back button and
     * adapter are set up, and the empty-state view stays visible.
     */
    private val type: String by lazy { arguments?.getString("type")?: "" }

    override val showTitle: Boolean
        get() = false

    override val title: String
        get() = "首页"

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        if (type == "1") {
            mBind.tvTitle.text = "系统消息"
            mBind.tvNoData.text = "暂无收到系统消息"
            mBind.ivNoData.load(R.mipmap.ic_no_tag)
            // With no cached member, an empty id is passed to both the mark-read call and the
            // query.
            val memberId = CacheConfig.memberInfo?.id ?: ""
            mViewModel.markAllSystemMessagesAsRead(memberId)
            // Dispatched, so the list below is set up before a query that returns at once fills it.
            lifecycleScope.launch(Dispatchers.Main) {
                // A fresh list replaces data on each load, so rows from an earlier load are not
                // kept.
                data = arrayListOf()
                data.addAll(mViewModel.getAllSystemMessages(CacheConfig.memberInfo?.id ?: ""))
                mBind.rvUnRead.setModels(data)
                // The empty-state view is only ever hidden here, so it stays visible when the
                // query returns no rows.
                if (data.isNotEmpty()) {
                    mBind.noData.toGone()
                }
            }
        } else if (type == "2") {
            mBind.tvTitle.text = "活动消息"
            mBind.tvNoData.text = "暂无收到活动消息"
            mBind.ivNoData.load(R.mipmap.ic_no_comment)
            val memberId = CacheConfig.memberInfo?.id ?: ""
            mViewModel.markAllActivityMessagesAsRead(memberId)
            // Same flow as the system branch, with activity messages in place of system ones.
            lifecycleScope.launch(Dispatchers.Main) {
                data = arrayListOf()
                data.addAll(mViewModel.getAllActivityMessages(CacheConfig.memberInfo?.id ?: ""))
                mBind.rvUnRead.setModels(data)
                if (data.isNotEmpty()) {
                    mBind.noData.toGone()
                }
            }
        }
        // addType maps each model class to its row layout; a model of any other class put in data
        // would have no layout.
        mBind.rvUnRead.linear().setup {
            addType<ActivityMessageEntity>(R.layout.item_msg_activity)
            addType<SystemMessageEntity>(R.layout.item_msg_sys)
            onCreate {
            }
            onBind {
                when (model) {
                    is SystemMessageEntity -> {
                        // Leaves the row unbound when the binding does not match the expected
                        // layout.
                        val binding = getBindingOrNull<ItemMsgSysBinding>() ?: return@onBind
                        val model = model as SystemMessageEntity
                        // messageType picks the row title; 2 and 8 both show the same trade title,
                        // and any unlisted value, such as 1 or 3, falls to the generic system
                        // title.
                        when(model.messageType) {
                            2 -> {
                                binding.tvTitle.text = "交易通知"
                            }
                            4 -> {
                                binding.tvTitle.text = "官方消息"
                            }
                            5 -> {
                                binding.tvTitle.text = "点赞通知"
                            }
                            6 -> {
                                binding.tvTitle.text = "评论通知"
                            }
                            7 -> {
                                binding.tvTitle.text = "标签通知"
                            }
                            8 -> {
                                binding.tvTitle.text = "交易通知"
                            }
                            else -> {
                                binding.tvTitle.text = "系统通知"
                            }
                        }
                        // createTime is converted to a string before dealWithTimestamp formats it
                        // into the view.
                        binding.tvCreateTime.dealWithTimestamp(model.createTime.toString())
                        binding.tvContent.text = model.content
                    }
                    is ActivityMessageEntity -> {
                        val binding = getBindingOrNull<ItemMsgActivityBinding>() ?: return@onBind
                        val model = model as ActivityMessageEntity
                        // content is used as the image source, loaded with a corner radius of 16,
                        // while title is the row text.
                        binding.ivUrl.loadRound(model.content, 16)
                        binding.tvTitle.text = model.title
                    }

                }
            }
        }
    }

    /**
     * Typed Any so one list can hold either entity class; it is shared by the loading coroutine
     * and the adapter.
     */
    var data: MutableList<Any> = arrayListOf()

    /**
     * The lazy-load hook only delegates to onLoadRetry; the message query itself runs from
     * initView.
     */
    override fun lazyLoadData() {
        onLoadRetry()
    }


}
