/*
 * Wraps the views of the bottom_comment layout so callers reach its thirty-one named child views
 * through typed final fields instead of repeated lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind finds each child by ID in a fixed order and builds the
 * binding only when all are present; otherwise it throws, naming the first missing ID. The binding
 * holds only references, so the views keep whatever state callers set on them, and getRoot returns
 * the root that bind received.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.beldanex.beldanex.R;

/**
 * Instances are created only through bind, so every public field refers to a view found under the
 * same root; the fields are final and keep those references for the life of the binding.
 */
public final class BottomCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * view handed to bind, cast to ConstraintLayout.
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
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivJB;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llComment;

  /**
   * A ConstraintLayout Group is itself a view found by ID, and setting its visibility applies to
   * every view it references, so one call can show or hide a set of views together.
   */
  @NonNull
  public final Group noData;

  /**
   * Both RecyclerViews are only looked up here; a caller must give them a layout manager and an
   * adapter before they show any items.
   */
  @NonNull
  public final RecyclerView rvLikes;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvBQ;

  @NonNull
  public final TextView tvBQNum;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvDZ;

  @NonNull
  public final TextView tvDZNum;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoDataTip;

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

  @NonNull
  public final View v2;

  @NonNull
  public final View vLine;

  private BottomCommentBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnPhone,
      @NonNull BLTextView etComment, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivJB,
      @NonNull ImageView ivNoData, @NonNull ImageView ivPortrait, @NonNull ImageView ivZan,
      @NonNull ConstraintLayout llBottom, @NonNull ConstraintLayout llComment,
      @NonNull Group noData, @NonNull RecyclerView rvLikes, @NonNull RecyclerView rvTags,
      @NonNull TextView tvBQ, @NonNull TextView tvBQNum, @NonNull TextView tvCollectNum,
      @NonNull TextView tvCommentTime, @NonNull TextView tvDZ, @NonNull TextView tvDZNum,
      @NonNull TextView tvLikeCount, @NonNull TextView tvNoData, @NonNull TextView tvNoDataTip,
      @NonNull TextView tvPL, @NonNull TextView tvPLNum, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull BLView v1, @NonNull View v2, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivJB = ivJB;
    this.ivNoData = ivNoData;
    this.ivPortrait = ivPortrait;
    this.ivZan = ivZan;
    this.llBottom = llBottom;
    this.llComment = llComment;
    this.noData = noData;
    this.rvLikes = rvLikes;
    this.rvTags = rvTags;
    this.tvBQ = tvBQ;
    this.tvBQNum = tvBQNum;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentTime = tvCommentTime;
    this.tvDZ = tvDZ;
    this.tvDZNum = tvDZNum;
    this.tvLikeCount = tvLikeCount;
    this.tvNoData = tvNoData;
    this.tvNoDataTip = tvNoDataTip;
    this.tvPL = tvPL;
    this.tvPLNum = tvPLNum;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.v1 = v1;
    this.v2 = v2;
    this.vLine = vLine;
  }

  /**
   * Returns the same root on every call; it is the view passed to bind, not a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no layout params and the
   * view is left detached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static BottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent from the root's layout_ attributes while leaving the root detached, so attaching can
    // follow as a separate step.
    View root = inflater.inflate(R.layout.bottom_comment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on a root the caller already has, such as one inflated elsewhere; rootView must be a
   * ConstraintLayout, because the final step casts it, and any other view type fails with
   * ClassCastException only after every lookup has succeeded.
   */
  @NonNull
  public static BottomCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, id holds its ID.
    int id;
    // break missingId leaves this labeled block and skips the return, so the code after the block
    // runs only when a lookup failed; reaching the return means all thirty-one views were found.
    missingId: {
      // Checks run in field order, so when several views are missing the error names the earliest
      // one: if btnPhone is found but etComment and ivBack are absent, id holds R.id.etComment
      // when the block is left.
      id = R.id.btnPhone;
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

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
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

      id = R.id.noData;
      Group noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rvLikes;
      RecyclerView rvLikes = ViewBindings.findChildViewById(rootView, id);
      if (rvLikes == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvBQ;
      TextView tvBQ = ViewBindings.findChildViewById(rootView, id);
      if (tvBQ == null) {
        break missingId;
      }

      id = R.id.tvBQNum;
      TextView tvBQNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBQNum == null) {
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

      id = R.id.tvDZ;
      TextView tvDZ = ViewBindings.findChildViewById(rootView, id);
      if (tvDZ == null) {
        break missingId;
      }

      id = R.id.tvDZNum;
      TextView tvDZNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDZNum == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNoDataTip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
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

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new BottomCommentBinding((ConstraintLayout) rootView, btnPhone, etComment, ivBack,
          ivCollect, ivIcon1, ivIcon2, ivJB, ivNoData, ivPortrait, ivZan, llBottom, llComment,
          noData, rvLikes, rvTags, tvBQ, tvBQNum, tvCollectNum, tvCommentTime, tvDZ, tvDZNum,
          tvLikeCount, tvNoData, tvNoDataTip, tvPL, tvPLNum, tvTitle, tvUserName, v1, v2, vLine);
    }
    // getResourceName turns the int ID into its package:type/entry form for the message, such as
    // com.beldanex.beldanex:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by the resolved name; no binding object is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
