/*
 * Wraps the views of the popup_kp layout so callers reach them as typed fields. Either inflate
 * method builds the layout and hands its root to bind, which finds each required child by ID,
 * fails fast on the first one missing, and only then creates the holder. The llMain field is the
 * root view itself, not a separate child.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class PopupKpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdv;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final BLTextView tvCLose;

  private PopupKpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdv,
      @NonNull ConstraintLayout llMain, @NonNull BLTextView tvCLose) {
    this.rootView = rootView;
    this.ivAdv = ivAdv;
    this.llMain = llMain;
    this.tvCLose = tvCLose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the returned view is the layout's
    // own root rather than the parent. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.popup_kp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivAdv;
      ImageView ivAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdv == null) {
        break missingId;
      }

      // No lookup happens here, because llMain is the root view itself, so llMain and getRoot()
      // return the same ConstraintLayout object.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.tvCLose;
      BLTextView tvCLose = ViewBindings.findChildViewById(rootView, id);
      if (tvCLose == null) {
        break missingId;
      }

      return new PopupKpBinding((ConstraintLayout) rootView, ivAdv, llMain, tvCLose);
    }
    // id is reassigned before each lookup, so here it still holds the ID of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
