/*
 * Keeps typed references to the three text views of the item_score layout. inflate inflates the
 * layout unattached, adds it to the parent only on request, and passes the root to bind. bind
 * resolves the children by id in a fixed order and builds the holder only when all of them exist.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;

/**
 * Typed handle to item_score.
 */
public final class ItemScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChange,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still gives the root the parent's layout params.
    // The returned view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.item_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup returned null; id then names the view that was
    // missing.
    missingId: {
      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is not checked the way the child lookups are; a root
      // of another type throws ClassCastException here.
      return new ItemScoreBinding((LinearLayout) rootView, tvChange, tvTime, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
