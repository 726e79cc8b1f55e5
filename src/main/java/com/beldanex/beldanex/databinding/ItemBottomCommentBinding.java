/*
 * Binds the 31 child views of the item_bottom_comment layout to typed, final fields, so an item
 * can be filled without id lookups. The views mostly come in pairs whose names differ by a Reply
 * prefix: a top-level set and a reply set of portraits, names, times, contents, images, like and
 * tag counters, picture lists and a button. Inflate creates the layout and then defers to bind,
 * which checks each id in a fixed order. Bind returns an instance only if every view is present;
 * otherwise it throws for the first id not found.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class ItemBottomCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First member of the reply-prefixed set. Each pair, such as likeCount and ReplylikeCount,
   * ivLike and ivReplyLike, or rvPic and rvReplyPic, has its own id, so the layout must contain
   * both members of every pair.
   */
  @NonNull
  public final TextView ReplylikeCount;

  @NonNull
  public final TextView ReplytagCount;

  @NonNull
  public final BLTextView btnPhone;

  @NonNull
  public final BLTextView btnReplyPhone;

  /**
   * clContent and clContent2 are two distinct ConstraintLayout children, each found by its own id.
   * Neither is the root, which is kept separately in rootView.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContent2;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivJB;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivReplyContent;

  @NonNull
  public final ImageView ivReplyIcon1;

  @NonNull
  public final ImageView ivReplyIcon2;

  @NonNull
  public final ImageView ivReplyJB;

  @NonNull
  public final ImageView ivReplyLike;

  @NonNull
  public final ImageView ivReplyPortrait;

  @NonNull
  public final ImageView ivReplyTag;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView likeCount;

  /**
   * Only the RecyclerView view is bound here. Nothing in this class sets an adapter or a layout
   * manager on rvPic or rvReplyPic.
   */
  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RecyclerView rvReplyPic;

  @NonNull
  public final TextView tagCount;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoreComment;

  @NonNull
  public final TextView tvReplyCommentTime;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyUserName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind (directly or through inflate), which guarantees that
   * each argument is non-null. The parameter order must match the constructor call at the end of
   * bind exactly, because many neighbouring arguments share a type and a swap would still compile.
   */
  private ItemBottomCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ReplylikeCount, @NonNull TextView ReplytagCount,
      @NonNull BLTextView btnPhone, @NonNull BLTextView btnReplyPhone,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clContent2,
      @NonNull ImageView ivContent, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivJB, @NonNull ImageView ivLike, @NonNull ImageView ivPortrait,
      @NonNull ImageView ivReplyContent, @NonNull ImageView ivReplyIcon1,
      @NonNull ImageView ivReplyIcon2, @NonNull ImageView ivReplyJB,
      @NonNull ImageView ivReplyLike, @NonNull ImageView ivReplyPortrait,
      @NonNull ImageView ivReplyTag, @NonNull ImageView ivTag, @NonNull TextView likeCount,
      @NonNull RecyclerView rvPic, @NonNull RecyclerView rvReplyPic, @NonNull TextView tagCount,
      @NonNull TextView tvCommentTime, @NonNull TextView tvContent, @NonNull TextView tvMoreComment,
      @NonNull TextView tvReplyCommentTime, @NonNull TextView tvReplyContent,
      @NonNull TextView tvReplyUserName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ReplylikeCount = ReplylikeCount;
    this.ReplytagCount = ReplytagCount;
    this.btnPhone = btnPhone;
    this.btnReplyPhone = btnReplyPhone;
    this.clContent = clContent;
    this.clContent2 = clContent2;
    this.ivContent = ivContent;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivJB = ivJB;
    this.ivLike = ivLike;
    this.ivPortrait = ivPortrait;
    this.ivReplyContent = ivReplyContent;
    this.ivReplyIcon1 = ivReplyIcon1;
    this.ivReplyIcon2 = ivReplyIcon2;
    this.ivReplyJB = ivReplyJB;
    this.ivReplyLike = ivReplyLike;
    this.ivReplyPortrait = ivReplyPortrait;
    this.ivReplyTag = ivReplyTag;
    this.ivTag = ivTag;
    this.likeCount = likeCount;
    this.rvPic = rvPic;
    this.rvReplyPic = rvReplyPic;
    this.tagCount = tagCount;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
    this.tvMoreComment = tvMoreComment;
    this.tvReplyCommentTime = tvReplyCommentTime;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyUserName = tvReplyUserName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no LayoutParams from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand below. Inflating with attach true would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_bottom_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written and stop at the first miss, so only one id is ever reported.
   * For example, with both ivTag and tvUserName absent, the exception names ivTag because ivTag is
   * checked earlier. Reordering the lookups changes which id is reported, not whether bind fails.
   */
  @NonNull
  public static ItemBottomCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The capitalised Reply ids come first in the sequence, so a missing ReplylikeCount is
      // reported before any other missing view.
      id = R.id.ReplylikeCount;
      TextView ReplylikeCount = ViewBindings.findChildViewById(rootView, id);
      if (ReplylikeCount == null) {
        break missingId;
      }

      id = R.id.ReplytagCount;
      TextView ReplytagCount = ViewBindings.findChildViewById(rootView, id);
      if (ReplytagCount == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      BLTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btnReplyPhone;
      BLTextView btnReplyPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnReplyPhone == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clContent2;
      ConstraintLayout clContent2 = ViewBindings.findChildViewById(rootView, id);
      if (clContent2 == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivJB;
      ImageView ivJB = ViewBindings.findChildViewById(rootView, id);
      if (ivJB == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivReplyContent;
      ImageView ivReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyContent == null) {
        break missingId;
      }

      id = R.id.ivReplyIcon1;
      ImageView ivReplyIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyIcon1 == null) {
        break missingId;
      }

      id = R.id.ivReplyIcon2;
      ImageView ivReplyIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyIcon2 == null) {
        break missingId;
      }

      id = R.id.ivReplyJB;
      ImageView ivReplyJB = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyJB == null) {
        break missingId;
      }

      id = R.id.ivReplyLike;
      ImageView ivReplyLike = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyLike == null) {
        break missingId;
      }

      id = R.id.ivReplyPortrait;
      ImageView ivReplyPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyPortrait == null) {
        break missingId;
      }

      id = R.id.ivReplyTag;
      ImageView ivReplyTag = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyTag == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.rvReplyPic;
      RecyclerView rvReplyPic = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyPic == null) {
        break missingId;
      }

      id = R.id.tagCount;
      TextView tagCount = ViewBindings.findChildViewById(rootView, id);
      if (tagCount == null) {
        break missingId;
      }

      id = R.id.tvCommentTime;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMoreComment;
      TextView tvMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreComment == null) {
        break missingId;
      }

      id = R.id.tvReplyCommentTime;
      TextView tvReplyCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCommentTime == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvReplyUserName;
      TextView tvReplyUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyUserName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast runs only after all 31 lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException and not the missing-view exception.
      return new ItemBottomCommentBinding((ConstraintLayout) rootView, ReplylikeCount, ReplytagCount,
          btnPhone, btnReplyPhone, clContent, clContent2, ivContent, ivIcon1, ivIcon2, ivJB, ivLike,
          ivPortrait, ivReplyContent, ivReplyIcon1, ivReplyIcon2, ivReplyJB, ivReplyLike,
          ivReplyPortrait, ivReplyTag, ivTag, likeCount, rvPic, rvReplyPic, tagCount, tvCommentTime,
          tvContent, tvMoreComment, tvReplyCommentTime, tvReplyContent, tvReplyUserName,
          tvUserName);
    }
    // Only reachable by break missingId, when id holds the resource id whose lookup returned null.
    // getResourceName turns it into a readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised at bind time, so a layout lacking one of these ids fails
    // here and does not leave a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
