/*
 * Gives typed, non-null access to eight views in fragment_search, whose root is a ConstraintLayout
 * rather than a LinearLayout. inflate builds the view tree from the layout and passes its root to
 * bind. bind resolves an EditText, two ImageViews, a LinearLayout, a constraint Group, two
 * RecyclerViews and a TextView, in that order. Any missing id aborts bind with an exception naming
 * it.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;

/**
 * Typed handle to fragment_search.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which getRoot also returns, so callers can use ConstraintLayout
   * APIs on the root without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * A ConstraintLayout Group draws nothing of its own; changing its visibility changes the
   * visibility of the views it references in the layout.
   */
  @NonNull
  public final Group noData;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvNoData;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivNoData, @NonNull LinearLayout llSearch,
      @NonNull Group noData, @NonNull RecyclerView rvSearch, @NonNull RecyclerView rvType,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.llSearch = llSearch;
    this.noData = noData;
    this.rvSearch = rvSearch;
    this.rvType = rvType;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; the view is attached
    // below only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; if both ivNoData and tvNoData are
    // absent, only ivNoData is named.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.noData;
      // The Group is found by id like any other view, since it is itself a View subclass placed in
      // the hierarchy.
      Group noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a ConstraintLayout; a root of any other
      // type throws ClassCastException.
      return new FragmentSearchBinding((ConstraintLayout) rootView, etSearch, ivBack, ivNoData,
          llSearch, noData, rvSearch, rvType, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
