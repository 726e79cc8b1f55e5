/*
 * Wraps the popup_feedback_type layout, whose root is a BLLinearLayout holding one close ImageView
 * and four TextViews. inflate creates the tree from the layout, attaches it to a parent only when
 * asked, and passes the root to bind. bind resolves the five children in field order and builds
 * the holder only when all of them are present. getRoot returns the root typed as BLLinearLayout,
 * so callers need no cast.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.beldanex.beldanex.R;

public final class PopupFeedbackTypeBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSystemBug;

  @NonNull
  public final TextView tvUserExperience;

  private PopupFeedbackTypeBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvOther, @NonNull TextView tvReport, @NonNull TextView tvSystemBug,
      @NonNull TextView tvUserExperience) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvOther = tvOther;
    this.tvReport = tvReport;
    this.tvSystemBug = tvSystemBug;
    this.tvUserExperience = tvUserExperience;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided by attachToParent rather than by the inflater. parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.popup_feedback_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFeedbackTypeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order ivClose, tvOther, tvReport, tvSystemBug, tvUserExperience. If
    // both tvReport and tvSystemBug are absent, only tvReport is reported, because the block is
    // left at the first miss.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSystemBug;
      TextView tvSystemBug = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemBug == null) {
        break missingId;
      }

      id = R.id.tvUserExperience;
      TextView tvUserExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvUserExperience == null) {
        break missingId;
      }

      // The cast requires the root to be a BLLinearLayout. A plain LinearLayout root that has all
      // five children would still fail here with a ClassCastException.
      return new PopupFeedbackTypeBinding((BLLinearLayout) rootView, ivClose, tvOther, tvReport,
          tvSystemBug, tvUserExperience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
