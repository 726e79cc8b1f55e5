/*
 * Binds the item_order layout: a ConstraintLayout root, also exposed as llItem, with two
 * BLTextView buttons, a LinearLayout and six text views beneath it. Inflation always ends in bind.
 * bind takes the root by cast and looks up the nine children by id in a fixed order. The first
 * child not found makes bind throw a NullPointerException naming that id. Every field is final,
 * and views are only reached through this object after bind succeeds.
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

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like btnDetails, this must be a BLTextView in the layout. The unchecked lookup result is cast
   * when assigned, so any other class throws ClassCastException.
   */
  @NonNull
  public final BLTextView btnAction;

  @NonNull
  public final BLTextView btnDetails;

  /**
   * The same object as getRoot(), so changes to it, such as a click listener, act on the whole
   * item.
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
  public final TextView tvQualityName;

  @NonNull
  public final TextView tvSeasonName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnAction,
      @NonNull BLTextView btnDetails, @NonNull ConstraintLayout llItem, @NonNull LinearLayout llTop,
      @NonNull TextView tvOrderName, @NonNull TextView tvPrice, @NonNull TextView tvQualityName,
      @NonNull TextView tvSeasonName, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnDetails = btnDetails;
    this.llItem = llItem;
    this.llTop = llTop;
    this.tvOrderName = tvOrderName;
    this.tvPrice = tvPrice;
    this.tvQualityName = tvQualityName;
    this.tvSeasonName = tvSeasonName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root, not the parent, while still
    // generating layout params from the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Lookups run in field order. The first null breaks out, so with tvPrice and tvStatus both
    // absent only tvPrice is reported.
    missingId: {
      id = R.id.btnAction;
      BLTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      BLTextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      // The root is cast here, between lookups, because findChildViewById skips the view it is
      // given. A non-ConstraintLayout root throws ClassCastException here even when llTop or a
      // later child is also missing.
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

      id = R.id.tvQualityName;
      TextView tvQualityName = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityName == null) {
        break missingId;
      }

      id = R.id.tvSeasonName;
      TextView tvSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonName == null) {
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

      // The root reference fills both rootView and llItem.
      return new ItemOrderBinding((ConstraintLayout) rootView, btnAction, btnDetails, llItem, llTop,
          tvOrderName, tvPrice, tvQualityName, tvSeasonName, tvStatus, tvTime);
    }
    // With llTop missing, the message ends in "com.beldanex.beldanex:id/llTop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
