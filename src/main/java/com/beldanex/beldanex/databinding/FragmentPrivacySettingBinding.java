/*
 * Exposes the views of fragment_privacy_setting as typed final fields. Either inflate overload
 * inflates the layout and delegates to bind, which fetches each required child id in order beneath
 * the given root and constructs the binding only when none is missing; the first absent id
 * produces an exception carrying its resource name. Instances cannot be built any other way
 * because the constructor is private.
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

public final class FragmentPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAllowViewProfile;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Typed as SwitchCompat, so a platform Switch under this id would make bind throw
   * ClassCastException at the typed assignment.
   */
  @NonNull
  public final SwitchCompat swAllowViewProfile;

  @NonNull
  public final TextView tvAnswerStatus;

  @NonNull
  public final TextView tvCommentStatus;

  @NonNull
  public final TextView tvLikeStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v0;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private FragmentPrivacySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAllowViewProfile,
      @NonNull LinearLayout llAnswer, @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull SwitchCompat swAllowViewProfile, @NonNull TextView tvAnswerStatus,
      @NonNull TextView tvCommentStatus, @NonNull TextView tvLikeStatus, @NonNull TextView tvTitle,
      @NonNull View v0, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAllowViewProfile = llAllowViewProfile;
    this.llAnswer = llAnswer;
    this.llComment = llComment;
    this.llLike = llLike;
    this.swAllowViewProfile = swAllowViewProfile;
    this.tvAnswerStatus = tvAnswerStatus;
    this.tvCommentStatus = tvCommentStatus;
    this.tvLikeStatus = tvLikeStatus;
    this.tvTitle = tvTitle;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed into bind, already typed as ConstraintLayout, so callers can use
    // ConstraintLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back detached and without the layout parameters of
    // its root element until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs; with true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_privacy_setting, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor call and reaches
    // the throw.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAllowViewProfile;
      LinearLayout llAllowViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (llAllowViewProfile == null) {
        break missingId;
      }

      id = R.id.llAnswer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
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

      id = R.id.swAllowViewProfile;
      SwitchCompat swAllowViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (swAllowViewProfile == null) {
        break missingId;
      }

      id = R.id.tvAnswerStatus;
      TextView tvAnswerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerStatus == null) {
        break missingId;
      }

      id = R.id.tvCommentStatus;
      TextView tvCommentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentStatus == null) {
        break missingId;
      }

      id = R.id.tvLikeStatus;
      TextView tvLikeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Runs only when every lookup found a view; the rootView cast comes after all searches, so a
      // non-ConstraintLayout root fails here with ClassCastException.
      return new FragmentPrivacySettingBinding((ConstraintLayout) rootView, ivBack,
          llAllowViewProfile, llAnswer, llComment, llLike, swAllowViewProfile, tvAnswerStatus,
          tvCommentStatus, tvLikeStatus, tvTitle, v0, v1, v2);
    }
    // id holds the id of the first view not found: if tvAnswerStatus is absent, id was set to it
    // just before its lookup, and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
