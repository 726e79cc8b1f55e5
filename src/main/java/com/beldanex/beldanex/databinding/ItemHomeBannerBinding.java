/*
 * Binds the banner item layout, whose root is itself a BannerViewPager, so rootView and bvp hold
 * the same object. Both inflate overloads end in bind, which only casts the root and does no child
 * lookups.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldanex.beldanex.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final BannerViewPager rootView;

  @NonNull
  public final BannerViewPager bvp;

  private ItemHomeBannerBinding(@NonNull BannerViewPager rootView, @NonNull BannerViewPager bvp) {
    this.rootView = rootView;
    this.bvp = bvp;
  }

  @Override
  @NonNull
  public BannerViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflated root comes back instead of the parent, while
    // the parent still supplies layout params. With attachToParent true the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BannerViewPager bvp = (BannerViewPager) rootView;

    return new ItemHomeBannerBinding((BannerViewPager) rootView, bvp);
  }
}
