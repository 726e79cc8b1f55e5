/*
 * Wraps the layout_sector_card layout, whose root view is itself a RecyclerView and is exposed
 * both as the root and as rvSectorCard. inflate creates the view, adds it to a parent only when
 * asked, and hands it to bind, which performs no id lookup at all.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldanex.beldanex.R;

public final class LayoutSectorCardBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSectorCard;

  private LayoutSectorCardBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSectorCard) {
    this.rootView = rootView;
    this.rvSectorCard = rvSectorCard;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to addView below. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_sector_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectorCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast twice, so rootView and rvSectorCard are the same object. A root that is not
    // a RecyclerView fails with a ClassCastException, not a missing-id error.
    return new LayoutSectorCardBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
