/*
 * Binds the nine child views of bottom_tag_details_list, including two RecyclerViews, to final
 * fields. Each inflate overload builds the tree from the layout resource and hands its root to
 * bind. bind finds the IDs in declaration order, stops at the first absent one and throws, and
 * otherwise passes them all to the private constructor. getRoot returns the stored root, and
 * nothing changes after construction.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.beldanex.beldanex.R;

public final class BottomTagDetailsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnSure;

  @NonNull
  public final ConstraintLayout llBottom;

  /**
   * Declared as plain View, so the lookup for llMain succeeds whatever view class the layout uses
   * for that ID.
   */
  @NonNull
  public final View llMain;

  @NonNull
  public final RecyclerView rvSmallTags;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView v1;

  @NonNull
  public final View v2;

  /**
   * Parameters follow the lookup order in bind; the constructor stores them without checks because
   * bind has already rejected nulls.
   */
  private BottomTagDetailsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnSure, @NonNull ConstraintLayout llBottom, @NonNull View llMain,
      @NonNull RecyclerView rvSmallTags, @NonNull RecyclerView rvTags, @NonNull TextView tvDetails,
      @NonNull TextView tvTitle, @NonNull BLView v1, @NonNull View v2) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.llBottom = llBottom;
    this.llMain = llMain;
    this.rvSmallTags = rvSmallTags;
    this.rvTags = rvTags;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes produce no layout parameters and the view
   * stays unattached until the caller adds it.
   */
  @NonNull
  public static BottomTagDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTagDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the returned view is the
    // layout's root and not parent; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_tag_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTagDetailsListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // set to that view's ID; later IDs are not checked.
    missingId: {
      id = R.id.btnSure;
      BLTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llMain;
      View llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rvSmallTags;
      RecyclerView rvSmallTags = ViewBindings.findChildViewById(rootView, id);
      if (rvSmallTags == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      BLView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another class throws ClassCastException
      // here even though every child was found.
      return new BottomTagDetailsListBinding((ConstraintLayout) rootView, btnSure, llBottom, llMain,
          rvSmallTags, rvTags, tvDetails, tvTitle, v1, v2);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message names the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
