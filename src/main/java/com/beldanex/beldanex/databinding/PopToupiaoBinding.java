/*
 * Wraps the pop_toupiao layout. inflate builds the view tree, optionally adds it to a parent, and
 * passes the root to bind. bind finds ten descendant views by id and stores them in public fields
 * next to the ConstraintLayout root. The lookups run in a fixed order and stop at the first absent
 * id, so a layout missing several ids reports only the earliest one in that order.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public final class PopToupiaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnPhone;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final ConstraintLayout llBottom;

  /**
   * Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View llMain;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final BLView v1;

  @NonNull
  public final TextView v2;

  @NonNull
  public final TextView v3;

  @NonNull
  public final ConstraintLayout v4;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a constructed
   * instance is null.
   */
  private PopToupiaoBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnPhone,
      @NonNull EditText etTitle, @NonNull LinearLayout llAdd, @NonNull ConstraintLayout llBottom,
      @NonNull View llMain, @NonNull RecyclerView rvItem, @NonNull BLView v1, @NonNull TextView v2,
      @NonNull TextView v3, @NonNull ConstraintLayout v4) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.etTitle = etTitle;
    this.llAdd = llAdd;
    this.llBottom = llBottom;
    this.llMain = llMain;
    this.rvItem = rvItem;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopToupiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopToupiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater lets the root take layout parameters from it, while
    // attaching is left to addView. A null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.pop_toupiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopToupiaoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break, it names the view that was not
    // found. For example, if rvItem is missing, btnPhone through llMain were already found and the
    // message carries the resource name for R.id.rvItem.
    missingId: {
      id = R.id.btnPhone;
      BLTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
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

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.v1;
      BLView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      ConstraintLayout v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when every child exists.
      return new PopToupiaoBinding((ConstraintLayout) rootView, btnPhone, etTitle, llAdd, llBottom,
          llMain, rvItem, v1, v2, v3, v4);
    }
    // The String reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces. getResourceName returns the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
