/*
 * Shows one kind of received notification, chosen by the type argument. initView sets the title,
 * empty-state text and icon for that type and registers one row layout per model class.
 * lazyLoadData fetches the list for the type and fills the rows. Tapping a row opens the topic it
 * refers to.
 */
package com.beldanex.beldanex.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.dealWithTime
import com.beldanex.beldanex.core.ext.loadAvatar
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.data.model.entity.UnReadCommentInfo
import com.beldanex.beldanex.data.model.entity.UnReadLikedInfo
import com.beldanex.beldanex.data.model.entity.UnReadTagInfo
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentMsgListBinding
import com.beldanex.beldanex.databinding.ItemUnreadCommentBinding
import com.beldanex.beldanex.databinding.ItemUnreadLikedBinding
import com.beldanex.beldanex.databinding.ItemUnreadTagBinding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load

/**
 * 收到的评论（type "1"）、点赞（"2"）、标签（"3"）
 */
class UnReadFragment : BaseFragment<TopicViewModel, FragmentMsgListBinding>() {

    /**
     * Read once from the arguments. A missing value becomes empty and, like any value other than
     * "1" or "2", falls to the tag branch below.
     */
    private val type: String by lazy { arguments?.getString("type") ?: "" }

    override val showTitle: Boolean = false
    override val title: String = "消息"

    // fragment_unread 与 fragment_msg_list 控件相同，用同一个绑定类
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // mBind is assigned before the root is returned, so later callbacks reach the views of
        // fragment_unread through it.
        mBind = FragmentMsgListBinding.bind(inflater.inflate(R.layout.fragment_unread, container, false))
        return mBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        // The else branch covers every value other than "1" and "2", so an unknown type gets the
        // tag title, text and icon.
        when (type) {
            "1" -> {
                mBind.tvTitle.text = "评论"
                mBind.tvNoData.text = "暂无收到评论"
                mBind.ivNoData.load(R.mipmap.ic_no_comment)
            }
            "2" -> {
                mBind.tvTitle.text = "点赞"
                mBind.tvNoData.text = "暂无收到点赞"
                mBind.ivNoData.load(R.mipmap.ic_no_like)
            }
            else -> {
                mBind.tvTitle.text = "标签"
                mBind.tvNoData.text = "暂无收到标签"
                mBind.ivNoData.load(R.mipmap.ic_no_tag)
            }
        }
        mBind.rvUnRead.linear().setup {
            // The row layout is chosen by the model's class, so each item of the loaded list is
            // drawn by the layout registered for its type.
            addType<UnReadCommentInfo>(R.layout.item_unread_comment)
            addType<UnReadLikedInfo>(R.layout.item_unread_liked)
            addType<UnReadTagInfo>(R.layout.item_unread_tag)
            onBind {
                when (val model = getModel<Any>()) {
                    is UnReadCommentInfo -> getBindingOrNull<ItemUnreadCommentBinding>()?.run {
                        ivPortrait.loadAvatar(model.memberAvatar, model.gender)
                        tvUserName.text = model.memberName
                        tvContent.text = "评论了你 · "
                        tvCommentTime.dealWithTime(model.createTime)
                        tvCommentContent.text = model.content
                        tvTopicTitle.text = model.topicTitle
                        tvTopicContent.toGone()
                        ivContent.toGone()
                        rvPic.toGone()
                        // The unread dot shows only for items not yet read.
                        vUnRead.isVisible = !model.isRead
                    }
                    is UnReadLikedInfo -> getBindingOrNull<ItemUnreadLikedBinding>()?.run {
                        ivPortrait.loadAvatar(model.fromAvatar, model.gender)
                        tvUserName.text = model.fromMembername
                        tvContent.text = "赞了你 · "
                        tvCommentTime.dealWithTime(model.createTime)
                        tvTopicTitle.text = model.topicTitle
                        tvTopicContent.text = model.targetContent
                        vUnRead.isVisible = !model.isRead
                    }
                    is UnReadTagInfo -> getBindingOrNull<ItemUnreadTagBinding>()?.run {
                        ivPortrait.loadAvatar(model.fromAvatar, model.gender)
                        tvUserName.text = model.fromMembername
                        // The tag's name is placed inside the corner brackets of the action text.
                        tvContent.text = "给你贴了标签「${model.tagName}」 · "
                        tvCommentTime.dealWithTime(model.createTime)
                        tvTopicTitle.text = model.topicTitle
                        tvTopicContent.text = model.targetContent
                        vUnRead.isVisible = !model.isRead
                    }
                }
            }
            // One handler serves all three row containers. Each known model carries a topicId; any
            // other model returns without navigating.
            onClick(R.id.llComment, R.id.llLike, R.id.llTag) {
                val topicId = when (val model = getModel<Any>()) {
                    is UnReadCommentInfo -> model.topicId
                    is UnReadLikedInfo -> model.topicId
                    is UnReadTagInfo -> model.topicId
                    else -> return@onClick
                }
                nav().navigate(UnReadFragmentDirections.toArticleDetailFragment(topicId))
            }
        }
    }

    override fun lazyLoadData() {
        mViewModel.getUnRead(type).obs(this) {
            onSuccess {
                // Replacing the models redraws the list, and an empty result shows the empty-state
                // view.
                mBind.rvUnRead.models = it
                mBind.noData.isVisible = it.isEmpty()
            }
            onError {
                showMessage(it.msg)
            }
        }
    }
}
