/*
 * Wraps the popup_adv layout: a ConstraintLayout root holding one image view with id ivAdv and
 * another with id ivCLose. inflate creates the views, optionally attaches them to a parent, and
 * calls bind. bind looks up the two images and exposes the root a second time as llMain.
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

import com.beldanex.beldanex.R;

public final class PopupAdvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdv;

  @NonNull
  public final ImageView ivCLose;

  /**
   * The same object as the root view; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout llMain;

  private PopupAdvBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdv,
      @NonNull ImageView ivCLose, @NonNull ConstraintLayout llMain) {
    this.rootView = rootView;
    this.ivAdv = ivAdv;
    this.ivCLose = ivCLose;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAdv;
      ImageView ivAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdv == null) {
        break missingId;
      }

      id = R.id.ivCLose;
      ImageView ivCLose = ViewBindings.findChildViewById(rootView, id);
      if (ivCLose == null) {
        break missingId;
      }

      // llMain is the root itself, so it is taken by a cast instead of a child lookup.
      // findChildViewById searches only beneath rootView and would not match the root.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      return new PopupAdvBinding((ConstraintLayout) rootView, ivAdv, ivCLose, llMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
