/*
 * Binds the eight child views of bottom_tag_list to final fields. inflate builds the view tree and
 * passes its root to bind. bind looks up btnSure, ivDetails, llBottom, llMain, rvTags, tvTitle, v1
 * and v2 in that order. The first missing ID ends the lookups with a NullPointerException;
 * otherwise the private constructor stores them all.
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
 * Every public field is final and set once by the constructor, which only bind can reach, so the
 * fields cannot be null or reassigned.
 */
public final class BottomTagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnSure;

  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final View llMain;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView v1;

  @NonNull
  public final View v2;

  /**
   * Argument order matches the lookup order in bind; nothing is validated here.
   */
  private BottomTagListBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnSure,
      @NonNull ImageView ivDetails, @NonNull ConstraintLayout llBottom, @NonNull View llMain,
      @NonNull RecyclerView rvTags, @NonNull TextView tvTitle, @NonNull BLView v1,
      @NonNull View v2) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivDetails = ivDetails;
    this.llBottom = llBottom;
    this.llMain = llMain;
    this.rvTags = rvTags;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and no attaching, so the root
   * gets no layout parameters from a container.
   */
  @NonNull
  public static BottomTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root; the flag is
    // applied by addView instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTagListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each null result breaks to the throw below, and because id is declared outside the block it
    // still holds the ID that failed.
    missingId: {
      id = R.id.btnSure;
      BLTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ivDetails;
      ImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llMain;
      View llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Assumes the layout root is a ConstraintLayout; a different root class throws
      // ClassCastException here.
      return new BottomTagListBinding((ConstraintLayout) rootView, btnSure, ivDetails, llBottom,
          llMain, rvTags, tvTitle, v1, v2);
    }
    // Reached only through a break; the message carries the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
