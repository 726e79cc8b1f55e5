/*
 * Holds typed references to the fourteen views of the fragment_blind_record_details layout under a
 * ConstraintLayout root, among them a BLTextView, a BLImageView and a nested ConstraintLayout.
 * inflate creates the tree and calls bind; bind can also be given a tree inflated elsewhere. bind
 * checks each id in the order of the fields, stops at the first one it cannot find and throws
 * NullPointerException naming it, and otherwise passes every view to the private constructor. The
 * result keeps its references for life, so it always describes the tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class FragmentBlindRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A BLTextView, which is a TextView, found by R.id.btnPhone.
   */
  @NonNull
  public final BLTextView btnPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLImageView ivBlind;

  /**
   * A second ConstraintLayout, separate from rootView; the lookup never matches rootView itself,
   * so this is always a descendant.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every argument reaching it has passed a null check in bind.
   */
  private FragmentBlindRecordDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnPhone, @NonNull ImageView ivBack, @NonNull BLImageView ivBlind,
      @NonNull ConstraintLayout llItem, @NonNull LinearLayout llTop, @NonNull TextView tvCopy,
      @NonNull TextView tvCost, @NonNull TextView tvOrderId, @NonNull TextView tvOrderName,
      @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.ivBack = ivBack;
    this.ivBlind = ivBlind;
    this.llItem = llItem;
    this.llTop = llTop;
    this.tvCopy = tvCopy;
    this.tvCost = tvCost;
    this.tvOrderId = tvOrderId;
    this.tvOrderName = tvOrderName;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout type, so callers need no cast when they attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets its LayoutParams from whichever container later
   * adds it.
   */
  @NonNull
  public static FragmentBlindRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true, parent must be non-null or
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentBlindRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blind_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlindRecordDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id set to that lookup, skipping the
    // constructor and going to the throw below.
    missingId: {
      // If rootView is not a ViewGroup every lookup returns null, so this first check fails and
      // the message names btnPhone.
      id = R.id.btnPhone;
      BLTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBlind;
      BLImageView ivBlind = ViewBindings.findChildViewById(rootView, id);
      if (ivBlind == null) {
        break missingId;
      }

      // Example: if both llItem and tvTips are absent, the break happens here, tvTips is never
      // looked up, and the message names llItem.
      id = R.id.llItem;
      ConstraintLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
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

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentBlindRecordDetailsBinding((ConstraintLayout) rootView, btnPhone, ivBack,
          ivBlind, llItem, llTop, tvCopy, tvCost, tvOrderId, tvOrderName, tvPrice, tvStatus, tvTime,
          tvTips, tvTitle);
    }
    // getResourceName gives package:id/name for the id kept from the failed lookup, and that name
    // forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
