/*
 * Binds the views of the bottom_comment_reply layout to typed fields, so callers can reach each
 * child without their own findViewById calls. Either inflate overload creates the view tree and
 * passes its root to bind. bind looks up all twenty-nine child IDs in a fixed order and hands them
 * to the private constructor, and it can also be called directly on a tree inflated elsewhere. The
 * resulting object holds only final references taken at bind time and has no other state.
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
import com.noober.background.view.BLView;
import com.beldanex.beldanex.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null on any instance a caller holds.
 */
public final class BottomCommentReplyBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives; it is private and reachable
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnPhone;

  @NonNull
  public final BLTextView etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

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
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llComment;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tagCount;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPL;

  @NonNull
  public final TextView tvPLNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final BLView v1;

  /**
   * v2 and vLine are declared as plain View, so bind's lookup succeeds whatever view class the
   * layout uses for these IDs.
   */
  @NonNull
  public final View v2;

  @NonNull
  public final View vLine;

  /**
   * Takes the root first and then the children in the same order bind looks them up; it stores the
   * references without checking them, so all validation happens in bind.
   */
  private BottomCommentReplyBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnPhone,
      @NonNull BLTextView etComment, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivContent, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivJB, @NonNull ImageView ivLike, @NonNull ImageView ivPortrait,
      @NonNull ImageView ivTag, @NonNull ImageView ivZan, @NonNull TextView likeCount,
      @NonNull ConstraintLayout llBottom, @NonNull ConstraintLayout llComment,
      @NonNull RecyclerView rvPic, @NonNull RecyclerView rvTags, @NonNull TextView tagCount,
      @NonNull TextView tvCollectNum, @NonNull TextView tvCommentTime, @NonNull TextView tvContent,
      @NonNull TextView tvLikeCount, @NonNull TextView tvPL, @NonNull TextView tvPLNum,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull BLView v1, @NonNull View v2,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivContent = ivContent;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivJB = ivJB;
    this.ivLike = ivLike;
    this.ivPortrait = ivPortrait;
    this.ivTag = ivTag;
    this.ivZan = ivZan;
    this.likeCount = likeCount;
    this.llBottom = llBottom;
    this.llComment = llComment;
    this.rvPic = rvPic;
    this.rvTags = rvTags;
    this.tagCount = tagCount;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvPL = tvPL;
    this.tvPLNum = tvPLNum;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.v1 = v1;
    this.v2 = v2;
    this.vLine = vLine;
  }

  /**
   * Returns the same root instance on every call; this is the view a caller attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root are not turned into layout
   * parameters and the view is left unattached; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static BottomCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies the root's layout parameters during inflation; attaching is a
   * separate step below.
   */
  @NonNull
  public static BottomCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards makes the inflater return the layout's own root
    // rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.bottom_comment_reply, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // the one-argument overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCommentReplyBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw, with id
    // still holding the failing ID. If btnPhone and vLine were both missing, only btnPhone would
    // be reported, because the lookups stop at the first null.
    missingId: {
      id = R.id.btnPhone;
      // findChildViewById searches the views below rootView. The result is cast to the local's
      // declared type on assignment, so a view with this ID but of another class fails with
      // ClassCastException, not with the missing-view message.
      BLTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.etComment;
      BLTextView etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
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

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivZan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llComment;
      ConstraintLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tagCount;
      TextView tagCount = ViewBindings.findChildViewById(rootView, id);
      if (tagCount == null) {
        break missingId;
      }

      id = R.id.tvCollectNum;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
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

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvPL;
      TextView tvPL = ViewBindings.findChildViewById(rootView, id);
      if (tvPL == null) {
        break missingId;
      }

      id = R.id.tvPLNum;
      TextView tvPLNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPLNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v1;
      BLView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // vLine is the last lookup; control reaches the constructor call only after all twenty-nine
      // have returned a view.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root view throws
      // ClassCastException here, after every lookup has already succeeded.
      return new BottomCommentReplyBinding((ConstraintLayout) rootView, btnPhone, etComment, ivBack,
          ivCollect, ivContent, ivIcon1, ivIcon2, ivJB, ivLike, ivPortrait, ivTag, ivZan, likeCount,
          llBottom, llComment, rvPic, rvTags, tagCount, tvCollectNum, tvCommentTime, tvContent,
          tvLikeCount, tvPL, tvPLNum, tvTitle, tvUserName, v1, v2, vLine);
    }
    // Reached only through a break. getResourceName turns the integer into a readable name such as
    // "com.beldanex.beldanex:id/ivBack" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a layout that lacks any required ID fails at bind
    // time, so no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
