/*
 * Gives typed access to the views of the fragment_notification_setting layout: an ImageView, a
 * TextView, three LinearLayouts and three SwitchCompats. The inflate overloads create the layout
 * and pass its root to bind. bind resolves all eight views in a fixed order before constructing
 * the object, so a built instance never holds a missing view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;

/**
 * @noinspection unchecked
 */
public final class FragmentNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llTag;

  /**
   * The SwitchCompat fields hold the widgets themselves, not their checked state; reading or
   * setting that state goes through these references.
   */
  @NonNull
  public final SwitchCompat swComment;

  @NonNull
  public final SwitchCompat swLike;

  @NonNull
  public final SwitchCompat swTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, so every field is set from a successful lookup.
   */
  private FragmentNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llTag, @NonNull SwitchCompat swComment, @NonNull SwitchCompat swLike,
      @NonNull SwitchCompat swTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llTag = llTag;
    this.swComment = swComment;
    this.swLike = swLike;
    this.swTag = swTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false: nothing is
    // attached, and the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attachment happens only through the explicit addView below, and
    // that requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups run in field order and stop at the first absence. For example, a layout missing both
    // llLike and swTag fails on llLike, the earlier of the two.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.swComment;
      SwitchCompat swComment = ViewBindings.findChildViewById(rootView, id);
      if (swComment == null) {
        break missingId;
      }

      id = R.id.swLike;
      SwitchCompat swLike = ViewBindings.findChildViewById(rootView, id);
      if (swLike == null) {
        break missingId;
      }

      id = R.id.swTag;
      SwitchCompat swTag = ViewBindings.findChildViewById(rootView, id);
      if (swTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new FragmentNotificationSettingBinding((ConstraintLayout) rootView, ivBack, llComment,
          llLike, llTag, swComment, swLike, swTag, tvTitle);
    }
    // A missing swLike would read "com.beldanex.beldanex:id/swLike".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
