/*
 * Binds the item_page_comment layout, whose ConstraintLayout root is also exposed as llRecord.
 * Under it sit six image views, a RecyclerView and seven text views. Both inflate overloads
 * produce the view and pass it to bind. bind looks up the fourteen children by id in a fixed
 * order, taking the root by cast partway through. It returns the binding only when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first id that was not found.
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

import com.beldanex.beldanex.R;

public final class ItemPageCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is also stored as llRecord, so the two references always point to the
   * same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivZan;

  /**
   * Not looked up by id; bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout llRecord;

  /**
   * Only the RecyclerView widget is bound. No adapter or layout manager is set on it here, so the
   * code that owns the binding has to supply them.
   */
  @NonNull
  public final RecyclerView rvPic;

  /**
   * Every public view field is final and non-null once the binding exists, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes sixteen views: the root, then fifteen in field order. The root appears twice, as
   * rootView and as llRecord.
   */
  private ItemPageCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivComment, @NonNull ImageView ivContent, @NonNull ImageView ivOption,
      @NonNull ImageView ivPortrait, @NonNull ImageView ivZan,
      @NonNull ConstraintLayout llRecord, @NonNull RecyclerView rvPic,
      @NonNull TextView tvCollectNum, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentTime,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvLikeCount,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivContent = ivContent;
    this.ivOption = ivOption;
    this.ivPortrait = ivPortrait;
    this.ivZan = ivZan;
    this.llRecord = llRecord;
    this.rvPic = rvPic;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentTitle = tvCommentTitle;
    this.tvLikeCount = tvLikeCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root, not the parent, comes back and reaches
    // bind, while the parent still shapes its layout params. addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_page_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the view just
    // missed. If ivPortrait and tvUserName are both absent, only ivPortrait is reported.
    missingId: {
      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivOption;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivZan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the root is cast instead. A root that is
      // not a ConstraintLayout throws ClassCastException here, before rvPic and the text views are
      // checked.
      ConstraintLayout llRecord = (ConstraintLayout) rootView;

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tvCollectNum;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvCommentTime;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, because many share the types
      // ImageView and TextView and a swap would still compile.
      return new ItemPageCommentBinding((ConstraintLayout) rootView, ivCollect, ivComment,
          ivContent, ivOption, ivPortrait, ivZan, llRecord, rvPic, tvCollectNum, tvCommentContent,
          tvCommentCount, tvCommentTime, tvCommentTitle, tvLikeCount, tvUserName);
    }
    // Reached only through a break. For a missing rvPic the message ends in
    // "com.beldanex.beldanex:id/rvPic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
