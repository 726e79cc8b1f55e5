/*
 * Binds a view tree rooted in a LinearLayout and gives typed, final access to ten views inside it:
 * one BLTextView, two ImageViews and seven TextViews. inflate creates the tree from
 * R.layout.fragment_shop_goods_detail and defers to bind. bind resolves each id in declaration
 * order and returns a binding only when all ten are found; otherwise it throws a
 * NullPointerException naming the missing id. The fields are fixed once the constructor runs, so a
 * binding always refers to the tree it was built from.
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
import com.noober.background.view.BLTextView;

/**
 * Typed handle to fragment_shop_goods_detail.
 */
public final class FragmentShopGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as BLTextView, so the generic lookup in bind casts to that type on assignment; a view
   * of another class under this id fails there with ClassCastException rather than reaching the
   * missing-id path.
   */
  @NonNull
  public final BLTextView btnExchange;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlindBoxTop;

  @NonNull
  public final TextView tvExchangeNotice;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQualityName;

  @NonNull
  public final TextView tvSeasonName;

  private FragmentShopGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView btnExchange, @NonNull ImageView ivBack, @NonNull ImageView ivBlindBoxTop,
      @NonNull TextView tvExchangeNotice, @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductName,
      @NonNull TextView tvQualityName, @NonNull TextView tvSeasonName) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.ivBack = ivBack;
    this.ivBlindBoxTop = ivBlindBoxTop;
    this.tvExchangeNotice = tvExchangeNotice;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvQualityName = tvQualityName;
    this.tvSeasonName = tvSeasonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom and stop at the first null; the label lets each failure skip
    // straight to the error code below with id still naming the view that was not found.
    missingId: {
      id = R.id.btnExchange;
      BLTextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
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

      id = R.id.tvSeasonName;
      TextView tvSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonName == null) {
        break missingId;
      }

      // Seven arguments share the TextView type, so the order here must match the constructor's
      // parameter order; a swap would still compile but put views in the wrong fields.
      return new FragmentShopGoodsDetailBinding((LinearLayout) rootView, btnExchange, ivBack,
          ivBlindBoxTop, tvExchangeNotice, tvNum1, tvNum2, tvProductDesc, tvProductName,
          tvQualityName, tvSeasonName);
    }
    // getResourceName yields the package-qualified name of the id, so the message identifies the
    // absent view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
