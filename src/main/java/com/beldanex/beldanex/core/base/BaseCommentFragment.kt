/*
 * Shared comment UI for detail fragments. It builds a bottom-sheet input popup with an emoji panel
 * and an optional gallery image, copies the picked image into the cache directory, and keeps the
 * input row above the soft keyboard by padding it. Gallery results are routed by request code to
 * this popup or to the nested comment dialogs kept in mCommentBottomSheetDialog. The binding and
 * chooseFile fields are shared between showCommentDialog and onActivityResult, so a
 * REQUEST_GALLERY result needs showCommentDialog to have run first.
 */
package com.beldanex.beldanex.core.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beldanex.beldanex.core.ext.hideSoftKeyboard
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.TopicPostInfo
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.PopupInputBinding
import com.beldanex.beldanex.ui.home.ArticleDetailFragment
import com.beldanex.beldanex.ui.home.ArticleDetailFragmentDirections
import com.beldanex.beldanex.ui.home.QuestionDetailFragment
import com.beldanex.beldanex.ui.home.QuestionDetailFragmentDirections
import com.beldanex.beldanex.utils.view.comment.CommentBottomSheetDialog
import com.beldanex.beldanex.utils.view.comment.CommentOptionSheetDialog
import com.beldanex.beldanex.utils.view.tags.TagBottomSheetDialog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import me.hgj.jetpackmvvm.base.vm.BaseViewModel
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.load

/**
 * Subclasses that use the tag, comment list or option dialogs must supply a TopicViewModel,
 * because those methods cast mViewModel to it.
 */
abstract class BaseCommentFragment<VM : BaseViewModel,VB: ViewBinding> : BaseFragment<VM, VB>() {
 /**
  * Replaced on every showCommentDialog call; onActivityResult reads it to show the preview of the
  * picked image.
  */
 lateinit var binding : PopupInputBinding

 val REQUEST_GALLERY = 1003
 /**
  * Cache copy of the image for the top-level input; it is handed to getCommentResult when the
  * comment is sent.
  */
 var chooseFile : File? = null

 /**
  * Set by showCommentListDialog, so that results for request codes 1004 and 1005 reach the open
  * comment dialogs.
  */
 var mCommentBottomSheetDialog : CommentBottomSheetDialog? = null

 /**
  * Hook called by the send button with the chosen file, possibly null, and the typed text; by
  * default it does nothing.
  */
 open fun getCommentResult(file : File?, text: String){}

 //把URI文件路径转为Java可识别的真实File路径
 fun uriToFile(uri: Uri): File? {
  // The millisecond timestamp gives each pick its own name in cacheDir.
  val file = File(requireContext().cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
  return try {
   requireContext().contentResolver.openInputStream(uri).use { inputStream ->
    FileOutputStream(file).use { out ->
     val buffer = ByteArray(1024)
     var length: Int
     // Copies 1024 bytes at a time; if the resolver gives a null stream, the read counts as -1, so
     // the loop ends at once and an empty file is returned.
     while ((inputStream?.read(buffer) ?: -1).also { length = it } != -1) {
      out.write(buffer, 0, length)
     }
     out.flush()
    }
   }
   file
  } catch (e: IOException) {
   e.printStackTrace()
   showMessage(e.localizedMessage ?: e.toString())
   null
  }
 }


 fun showCommentDialog() {
  // Cleared so that an image from an earlier popup is not sent again.
  chooseFile = null
  binding = PopupInputBinding.inflate(layoutInflater)
  val dialog = BottomSheetDialog(requireContext())
  dialog.setContentView(binding.root)
  // The sheet view exists only once the dialog is shown; turning off dragging stops swipes from
  // closing the popup.
  dialog.setOnShowListener {
   val bottomSheet =
    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
   bottomSheet?.let {
    val behavior = BottomSheetBehavior.from(it)
    behavior.isDraggable = false
   }
  }
  // Pads llInput by the keyboard height while the keyboard is open.
  dialog.adaptSoftInputInFullScreen(binding.llInput)

  binding.ivEmoji.clickNoRepeat {
   // Hides the keyboard when the panel is toggled, so the panel is not covered by it.
   binding.emoji.visibility = if (binding.emoji.visibility == View.GONE) View.VISIBLE else View.GONE
   requireActivity().hideSoftKeyboard()
  }

  // While the panel is touched, the parent may not steal the gesture, so scrolls reach the emoji
  // grid; the hold is released on ACTION_UP, and returning false lets the panel handle the event
  // itself.
  binding.emoji.setOnTouchListener { v: View, event: MotionEvent ->
   v.parent.requestDisallowInterceptTouchEvent(true)

   if (event.action == MotionEvent.ACTION_UP) {
    v.parent.requestDisallowInterceptTouchEvent(false)
   }
   return@setOnTouchListener false
  }

  binding.emoji.setOnEmojiPickedListener {
   binding.etComment.append(it.emoji)
  }

  binding.ivAlbum.clickNoRepeat{
   requireActivity().hideSoftKeyboard()
   openAlbum()
  }

  // Removes the preview and drops the file, so send then passes null.
  binding.ivDel.clickNoRepeat{
   binding.ivChoose.toGone()
   binding.ivDel.toGone()
   chooseFile = null
  }

  binding.tvSend.clickNoRepeat{
   getCommentResult(chooseFile,binding.etComment.text.toString())
   dialog.dismiss()
  }

  // Clears focus and hides the keyboard whichever way the dialog closes.
  dialog.setOnDismissListener {
   binding.etComment.clearFocus()
   requireActivity().hideSoftKeyboard()
  }

  dialog.show()

 }

 /**
  * onActivityResult also handles codes 1004 and 1005 for the nested reply dialogs.
  */
 fun openAlbum(code: Int = REQUEST_GALLERY) {
  val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
  startActivityForResult(intent, code) // 用常量区分请求
 }

 /**
  * 从相册拿回来的图片
  */
 override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
  super.onActivityResult(requestCode, resultCode, data)
  if (requestCode == REQUEST_GALLERY) {
   if (resultCode == Activity.RESULT_OK) {
    val uri = data?.data
    if (uri != null) {
     val file = uriToFile(uri)
     // The preview is shown only when the copy succeeded, but chooseFile is assigned either way,
     // so it becomes null on failure.
     if (file != null) {
      binding.ivChoose.load(uri)
      binding.ivChoose.toVisible()
      binding.ivDel.toVisible()
     }
     chooseFile = file
    }
   }
  }else if (requestCode == 1004) {
   // 两层评论
   if (resultCode == Activity.RESULT_OK) {
    val uri = data?.data
    if (uri != null) {
     // uriToFile can return null, and updateFile then receives null alongside the uri.
     mCommentBottomSheetDialog?.updateFile(uriToFile(uri),uri)
    }
   }
  }else if (requestCode == 1005) {
   // 根评论里面的回复弹框(三层评论)
   if (resultCode == Activity.RESULT_OK) {
    val uri = data?.data
    if (uri != null) {
     mCommentBottomSheetDialog?.mCommentReplyBottomSheetDialog?.updateFile(uriToFile(uri),uri)
    }
   }
  }

 }


 fun adaptScreen(rootView: View, contentView: View, navBarHeight: Int = 0) {
  // 如果上层没有设置, 通过系统资源获取
  val navBarHeightValue = if (navBarHeight <= 0) {
   getNavigationBarHeight(rootView.context)
  } else {
   navBarHeight
  }
  var lastPadding = 0
  val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
   // 获取当前根视图在屏幕上显示的大小
   val r = Rect()
   rootView.getWindowVisibleDisplayFrame(r)
   // Worked example: root height 2400, visible bottom 1500, nav bar 100 gives a diff of 800. At
   // density 3 the threshold is 300 px, so the padding becomes 800. When the keyboard closes and
   // the visible bottom is 2300, the diff is 0 and the padding returns to 0.
   val diff =
    rootView.rootView.height - r.bottom - navBarHeightValue
   val padding: Int = if (diff > rootView.context.dp2px(100))
    diff else 0
   // Padding is only touched when it changes, because setPadding triggers another layout pass and
   // this listener would otherwise run again.
   if (padding != lastPadding) {
    lastPadding = padding
    contentView.setPadding(
     contentView.paddingLeft, contentView.paddingTop,
     contentView.paddingRight, padding
    )
    contentView.requestLayout()
   }
  }
  rootView.viewTreeObserver
   .addOnGlobalLayoutListener(globalLayoutListener)
  // On detach, the layout listener and this listener both remove themselves, so nothing remains
  // registered on a dead window.
  rootView.addOnAttachStateChangeListener(
   object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}
    override fun onViewDetachedFromWindow(v: View) {
     rootView.viewTreeObserver
      .removeOnGlobalLayoutListener(globalLayoutListener)
     rootView.removeOnAttachStateChangeListener(this)
    }
   })
 }

 private fun Context.dp2px(dp: Int): Int {
  val density: Float = resources.displayMetrics.density
  // Rounds to the nearest pixel; for example, 100 dp at density 2.625 gives 262.5 + 0.5, which
  // truncates to 263.
  return (dp * density + 0.5f).toInt()
 }

 /**
  * 获取虚拟导航栏高度(如果有的话)
  */
 private fun getNavigationBarHeight(context: Context): Int {
  var navigationBarHeight = 0
  val rs = context.resources
  // 根据已知导航栏资源或检查它是否有导航栏
  val id = rs.getIdentifier("navigation_bar_height", "dimen", "android") //获取NavigationBar的高度
  // Returns 0 when the resource is missing or no bar is detected.
  if (id > 0 && hasNavigationBar(
    context
   )
  ) { // 检查是否有导航栏
   navigationBarHeight = rs.getDimensionPixelSize(id)
  }
  return navigationBarHeight
 }

 /**
  * 检测导航栏是否存在
  */
 private fun hasNavigationBar(context: Context): Boolean {
  val windowManager =
   context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
  val d: Display = windowManager.defaultDisplay
  val realDisplayMetrics = DisplayMetrics()
  d.getRealMetrics(realDisplayMetrics)
  val realHeight: Int = realDisplayMetrics.heightPixels
  val realWidth: Int = realDisplayMetrics.widthPixels
  val displayMetrics = DisplayMetrics()
  d.getMetrics(displayMetrics)
  val displayHeight: Int = displayMetrics.heightPixels
  val displayWidth: Int = displayMetrics.widthPixels
  // Any gap between the real screen size and the app display area, in either direction, counts as
  // a navigation bar.
  return realWidth - displayWidth > 0 || realHeight - displayHeight > 0
 }


 fun BottomSheetDialog.adaptSoftInputInFullScreen(contentView: View) {
  // If the dialog has no window yet, no adaptation happens.
  window?.decorView?.let { adaptScreen(it, contentView) }
 }


 fun showTagDialog(id: String, toMemberId: String, targetType: String,
  targetId: String,
  onConfirm: () -> Unit) {
  (mViewModel as TopicViewModel).tagList(id).obs(this@BaseCommentFragment) {
   onSuccess {
    TagBottomSheetDialog(requireContext(),it) {
     // Each checked tag becomes one map carrying the tag fields plus the target and the current
     // member's id.
     val tagList = it.filter { it.isChecked }.map {
      mapOf(
       "tagId" to it.id,
       "tagName" to it.tagName,
       "backgroundColor" to it.backgroundColor,
       "icon" to it.icon,

       "toMemberId" to toMemberId,
       "targetType" to targetType,
       "targetId" to targetId,
       "fromMemberId" to (CacheConfig.memberInfo?.id.toString())
      )
     }
     // When nothing is checked, no request is sent and onConfirm is not called.
     if (tagList.isNotEmpty()){
      (mViewModel as TopicViewModel).tagAdd(tagList).obs(requireActivity()){
       onSuccess {
        onConfirm()
       }
       onError {
        showMessage(it.msg)
       }
      }
     }
    }.show()
   }
   onError {
    showMessage(it.msg)
   }
  }



 }

 fun showCommentListDialog(topicPostInfo: TopicPostInfo, onDismiss: () -> Unit) {
  // The dialog receives this fragment and is stored, so gallery results can be forwarded to it.
  mCommentBottomSheetDialog = CommentBottomSheetDialog(requireContext(),topicPostInfo,mViewModel as TopicViewModel,this){
   onDismiss()
  }
  mCommentBottomSheetDialog!!.show()
 }

 fun showCommentOptionDialog(topicPostInfo: Any,onDismiss: (Boolean?) -> Unit) {
  CommentOptionSheetDialog(requireContext(), topicPostInfo,mViewModel as TopicViewModel,this) {
   // Code 0 closes every comment dialog, code 1 reports true, and any other code reports null.
   if (it == 0) {
    mCommentBottomSheetDialog?.allDismiss()
   } else if (it == 1) {
    onDismiss(true)
   }else{
    onDismiss(null)
   }

  }.show()
 }


 /*
处理头像点击跳转个人详情
 */
 fun toPersonalPage(id: String) {
  // Only these two subclasses navigate; elsewhere the call does nothing. An id equal to the cached
  // member id, or to an empty string when no member is cached, opens the own-profile page.
  if (this is ArticleDetailFragment) {
   if (id == (CacheConfig.memberInfo?.id ?: "")) {
    nav().navigate(
     ArticleDetailFragmentDirections.toMeDetails()
    )
   } else {
    nav().navigate(
     ArticleDetailFragmentDirections.toPersonDetails(id)
    )
   }
  } else if (this is QuestionDetailFragment) {
   if (id == (CacheConfig.memberInfo?.id ?: "")) {
    nav().navigate(
     QuestionDetailFragmentDirections.toMeDetails()
    )
   } else {
    nav().navigate(
     QuestionDetailFragmentDirections.toPersonDetails(id)
    )
   }
  }
 }

}
