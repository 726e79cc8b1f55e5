/*
 * Holds typed references to the fifteen views of the fragment_blind_box_detail layout under a
 * ConstraintLayout root. Callers get an instance from inflate, which inflates the layout and then
 * calls bind, or from bind directly with a tree inflated elsewhere. bind looks up every view by id
 * in a fixed order, and only when all are found does it build the object through the private
 * constructor. Because the fields are final and set once, a binding always points at the views of
 * the tree it was built from.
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

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentBlindBoxDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A BLTextView, which is a TextView, found by R.id.btnExchange.
   */
  @NonNull
  public final BLTextView btnExchange;

  /**
   * A BannerViewPager found by R.id.bvp.
   */
  @NonNull
  public final BannerViewPager bvp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlindBoxTop;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final TextView tvExchangeNotice;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQualityName;

  @NonNull
  public final TextView tvRedeemed;

  @NonNull
  public final TextView tvSeasonName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private FragmentBlindBoxDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnExchange, @NonNull BannerViewPager bvp, @NonNull ImageView ivBack,
      @NonNull ImageView ivBlindBoxTop, @NonNull ImageView ivShare, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPic, @NonNull TextView tvExchangeNotice, @NonNull TextView tvPoints,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductName,
      @NonNull TextView tvQualityName, @NonNull TextView tvRedeemed, @NonNull TextView tvSeasonName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.bvp = bvp;
    this.ivBack = ivBack;
    this.ivBlindBoxTop = ivBlindBoxTop;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llPic = llPic;
    this.tvExchangeNotice = tvExchangeNotice;
    this.tvPoints = tvPoints;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvQualityName = tvQualityName;
    this.tvRedeemed = tvRedeemed;
    this.tvSeasonName = tvSeasonName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout type, so callers need no cast when they set it as the fragment's
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams for the root, so the container that
   * later adds it supplies them.
   */
  @NonNull
  public static FragmentBlindBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlindBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so LayoutParams come from parent but the addView below
    // decides whether the root is added.
    View root = inflater.inflate(R.layout.fragment_blind_box_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlindBoxDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id, skipping
    // the return and landing on the throw below.
    missingId: {
      // ViewBindings.findChildViewById searches below each direct child of rootView, never
      // rootView itself, and returns null for every id when rootView is not a ViewGroup, so that
      // case reports btnExchange.
      id = R.id.btnExchange;
      BLTextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.bvp;
      BannerViewPager bvp = ViewBindings.findChildViewById(rootView, id);
      if (bvp == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBlindBoxTop;
      ImageView ivBlindBoxTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBlindBoxTop == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llPic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      // Example: if only tvExchangeNotice and tvTitle are absent, the break happens here, so
      // tvTitle is never looked up and the message names tvExchangeNotice.
      id = R.id.tvExchangeNotice;
      TextView tvExchangeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNotice == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvProductDesc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQualityName;
      TextView tvQualityName = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityName == null) {
        break missingId;
      }

      id = R.id.tvRedeemed;
      TextView tvRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemed == null) {
        break missingId;
      }

      id = R.id.tvSeasonName;
      TextView tvSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentBlindBoxDetailBinding((ConstraintLayout) rootView, btnExchange, bvp, ivBack,
          ivBlindBoxTop, ivShare, llBottom, llPic, tvExchangeNotice, tvPoints, tvProductDesc,
          tvProductName, tvQualityName, tvRedeemed, tvSeasonName, tvTitle);
    }
    // getResourceName yields the full package:type/entry form, for example ending in
    // id/tvExchangeNotice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
