/*
 * Binds the home layout's ten children to final fields that are resolved once, including a
 * PageRefreshLayout and two fields typed only as View. Inflation goes through bind, which requires
 * every child to be present. bind checks them in field order and throws at the first missing id.
 * getRoot returns the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;
import com.drake.brv.PageRefreshLayout;

/**
 * Typed handle to fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftSearch;

  @NonNull
  public final ImageView ivRightSearch;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  /**
   * Typed as com.drake.brv's PageRefreshLayout, and bind's generic lookup casts to it, so the
   * element under R.id.page must be that class.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Held as a plain View, so bind accepts any element type under this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftSearch,
      @NonNull ImageView ivRightSearch, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvHome, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.ivLeftSearch = ivLeftSearch;
    this.ivRightSearch = ivRightSearch;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.page = page;
    this.rvHome = rvHome;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; callers attach it themselves if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here and done by addView instead, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id at the first absent view.
    // For example, if only v2 is missing, all nine earlier lookups succeed and the message names
    // v2.
    missingId: {
      id = R.id.ivLeftSearch;
      ImageView ivLeftSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftSearch == null) {
        break missingId;
      }

      id = R.id.ivRightSearch;
      ImageView ivRightSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSearch == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvHome;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's declared type and throws ClassCastException if
      // the root element differs.
      return new FragmentHomeBinding((LinearLayout) rootView, ivLeftSearch, ivRightSearch, ll1, ll2,
          page, rvHome, tv1, tv2, v1, v2);
    }
    // Looking up the resource name makes the message show the id's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
