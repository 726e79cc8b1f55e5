/*
 * Binds a view tree whose top view is a ConstraintLayout and exposes eighteen views inside it,
 * among them two RecyclerViews, a ConstraintLayout Group, a BLLinearLayout and two BLTextViews.
 * The three-argument inflate builds the tree from R.layout.fragment_user_details and calls bind.
 * bind resolves each child in the order the fields are declared and throws on the first one that
 * is absent. Every field is final and set only by the private constructor, so a caller holding a
 * binding can read any of them without null checks.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Typed handle to fragment_user_details.
 */
public final class FragmentUserDetailsBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, so bind only succeeds on a tree whose top view is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final BLLinearLayout llEdit;

  @NonNull
  public final LinearLayout llTop;

  /**
   * A ConstraintLayout Group is a helper view, not a container; changing its visibility applies to
   * the views it references in the layout.
   */
  @NonNull
  public final Group noData;

  /**
   * Found by id like every other child; bind only stores the reference, so any adapter or layout
   * manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final BLTextView tvCampName;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final BLTextView tvID;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoDataTip;

  /**
   * Every argument has already been checked for null by bind, the only caller, so the constructor
   * just copies them into fields.
   */
  private FragmentUserDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivGender, @NonNull ImageView ivNoData, @NonNull ImageView ivPortrait,
      @NonNull BLLinearLayout llEdit, @NonNull LinearLayout llTop, @NonNull Group noData,
      @NonNull RecyclerView rvData, @NonNull RecyclerView rvTags, @NonNull TextView tvAll,
      @NonNull BLTextView tvCampName, @NonNull TextView tvGet, @NonNull BLTextView tvID,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLike, @NonNull TextView tvNickName,
      @NonNull TextView tvNoData, @NonNull TextView tvNoDataTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGender = ivGender;
    this.ivNoData = ivNoData;
    this.ivPortrait = ivPortrait;
    this.llEdit = llEdit;
    this.llTop = llTop;
    this.noData = noData;
    this.rvData = rvData;
    this.rvTags = rvTags;
    this.tvAll = tvAll;
    this.tvCampName = tvCampName;
    this.tvGet = tvGet;
    this.tvID = tvID;
    this.tvIntroduce = tvIntroduce;
    this.tvLike = tvLike;
    this.tvNickName = tvNickName;
    this.tvNoData = tvNoData;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false, so layout params come from it while attaching is left to the
    // explicit addView below; attachToParent true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.fragment_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so that a break leaves it on the failed view; for
    // example, if ivPortrait is missing, id is R.id.ivPortrait and the fourteen lookups after it
    // are skipped.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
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

      id = R.id.llEdit;
      BLLinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The Group is found the same way as ordinary views, so a layout without it fails here even
      // if every view it references is present.
      id = R.id.noData;
      Group noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCampName;
      BLTextView tvCampName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampName == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvID;
      BLTextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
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

      // Several arguments share a type, so they must follow the constructor's parameter order
      // exactly; a misplaced TextView would compile yet bind the wrong view.
      return new FragmentUserDetailsBinding((ConstraintLayout) rootView, ivBack, ivGender, ivNoData,
          ivPortrait, llEdit, llTop, noData, rvData, rvTags, tvAll, tvCampName, tvGet, tvID,
          tvIntroduce, tvLike, tvNickName, tvNoData, tvNoDataTip);
    }
    // Converts the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
