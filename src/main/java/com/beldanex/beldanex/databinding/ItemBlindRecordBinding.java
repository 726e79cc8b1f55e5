/*
 * Gives typed access to the views of the item_blind_record layout, so callers can fill an item
 * without repeated id lookups. Either inflate builds the layout and passes its root to bind, or a
 * caller hands an already inflated root straight to bind. Bind resolves every child id and builds
 * the object only when all of them are found. All fields are final and point into the one view
 * tree that getRoot returns.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.beldanex.beldanex.R;

public final class ItemBlindRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivBlind;

  /**
   * Not a separate child: bind stores the root itself here, so llItem and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemBlindRecordBinding(@NonNull ConstraintLayout rootView, @NonNull BLImageView ivBlind,
      @NonNull ConstraintLayout llItem, @NonNull LinearLayout llTop,
      @NonNull TextView tvOrderName, @NonNull TextView tvPrice, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBlind = ivBlind;
    this.llItem = llItem;
    this.llTop = llTop;
    this.tvOrderName = tvOrderName;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the XML root's
   * layout_* attributes are not applied to it.
   */
  @NonNull
  public static ItemBlindRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Parent, when given, only supplies the root's LayoutParams.
    // Attaching is done by hand below so that bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_blind_record, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlindRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBlind;
      BLImageView ivBlind = ViewBindings.findChildViewById(rootView, id);
      if (ivBlind == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never matches the root's own id, so the
      // root is cast and used directly. A root that is not a ConstraintLayout throws
      // ClassCastException here, after ivBlind was already found.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemBlindRecordBinding((ConstraintLayout) rootView, ivBlind, llItem, llTop,
          tvOrderName, tvPrice, tvStatus, tvTime);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // llTop is missing, ivBlind and the cast succeed and the message shows a name of the form
    // package:id/llTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
