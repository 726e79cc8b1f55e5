/*
 * Holds typed references to the views of the item_recommend_result layout so callers don't have to
 * look them up one by one. Either inflate overload inflates the layout without attaching it, adds
 * it to the parent only when asked, and then hands the root to bind. bind looks up each child by
 * id and builds the holder only when all three children are present; otherwise it stops with an
 * exception.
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
import com.noober.background.view.BLTextView;

/**
 * Typed handle to item_recommend_result. llItem and getRoot() are the same LinearLayout.
 */
public final class ItemRecommendResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final BLTextView tvPost;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  private ItemRecommendResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull BLTextView tvPost, @NonNull TextView tvResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvPost = tvPost;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false applies the parent's layout params but returns
    // the layout's own root rather than the parent. bind needs that LinearLayout, so any attaching
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_recommend_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      // The root is cast and reused as llItem, so a layout whose root is another view type fails
      // here with a ClassCastException rather than the missing-id error.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvPost;
      BLTextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRecommendResultBinding((LinearLayout) rootView, llItem, tvPost, tvResult,
          tvTitle);
    }
    // Reached only by break. For example, if tvResult is absent, id is R.id.tvResult when the
    // block is left, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
