/*
 * Gives typed access to the goods-detail layout, whose bound children are four ImageViews and nine
 * TextViews. The inflate overloads inflate the layout and pass its root to bind. bind resolves the
 * thirteen ids one after another and either constructs the binding with all of them or throws at
 * the first gap. The instance keeps no state beyond these final references and the root returned
 * by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;

/**
 * Typed handle to fragment_goods_detail.
 */
public final class FragmentGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so the layout element with the bvp id must be an ImageView or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final ImageView bvp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlindBoxTop;

  @NonNull
  public final ImageView ivRedeemed;

  @NonNull
  public final TextView tvExchangeNotice;

  /**
   * tvNum1 and tvNum2 are separate lookups, so each must exist independently; bind checks tvNum1
   * first.
   */
  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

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

  private FragmentGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView bvp,
      @NonNull ImageView ivBack, @NonNull ImageView ivBlindBoxTop, @NonNull ImageView ivRedeemed,
      @NonNull TextView tvExchangeNotice, @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull TextView tvPoints, @NonNull TextView tvProductDesc, @NonNull TextView tvProductName,
      @NonNull TextView tvQualityName, @NonNull TextView tvRedeemed,
      @NonNull TextView tvSeasonName) {
    this.rootView = rootView;
    this.bvp = bvp;
    this.ivBack = ivBack;
    this.ivBlindBoxTop = ivBlindBoxTop;
    this.ivRedeemed = ivRedeemed;
    this.tvExchangeNotice = tvExchangeNotice;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvPoints = tvPoints;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvQualityName = tvQualityName;
    this.tvRedeemed = tvRedeemed;
    this.tvSeasonName = tvSeasonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create the root's layout params
    // from the parent, while the manual addView below performs the attach. Passing true with a
    // null parent fails inside that addView call.
    View root = inflater.inflate(R.layout.fragment_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run inside this labeled block, and the first null breaks out with id still
    // set to that view's id. For example, if tvPoints is missing, the message names it and the
    // five later lookups never run.
    missingId: {
      id = R.id.bvp;
      ImageView bvp = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivRedeemed;
      ImageView ivRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (ivRedeemed == null) {
        break missingId;
      }

      id = R.id.tvExchangeNotice;
      TextView tvExchangeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNotice == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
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

      // All thirteen children have resolved at this point. The root is cast to LinearLayout, so a
      // different outer element type throws ClassCastException here.
      return new FragmentGoodsDetailBinding((LinearLayout) rootView, bvp, ivBack, ivBlindBoxTop,
          ivRedeemed, tvExchangeNotice, tvNum1, tvNum2, tvPoints, tvProductDesc, tvProductName,
          tvQualityName, tvRedeemed, tvSeasonName);
    }
    // The numeric id is translated to its resource name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, which is what callers of inflate or
    // bind see when the layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
