/*
 * Gives typed access to the views of item_search_result. Views are resolved once in bind, which
 * both inflate overloads reach after inflating the layout unattached and adding it to the parent
 * only when asked. Lookups run in the order ivNo, tvNo, tvPost, tvResult, tvTitle. The first null
 * stops binding with a NullPointerException naming that id, so a caller never receives a holder
 * with a null field.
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
 * Typed handle to item_search_result. llItem and getRoot() are the same LinearLayout.
 */
public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final BLTextView tvPost;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNo,
      @NonNull LinearLayout llItem, @NonNull TextView tvNo, @NonNull BLTextView tvPost,
      @NonNull TextView tvResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNo = ivNo;
    this.llItem = llItem;
    this.tvNo = tvNo;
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
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation returns the layout's own root rather than the parent, which
    // bind needs. The optional addView afterwards does the attaching.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the error path after the block can report
    // which view was absent.
    missingId: {
      id = R.id.ivNo;
      ImageView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      // llItem needs no lookup: it is the root cast to LinearLayout, and the same object is passed
      // again as rootView below.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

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

      return new ItemSearchResultBinding((LinearLayout) rootView, ivNo, llItem, tvNo, tvPost,
          tvResult, tvTitle);
    }
    // Reached only by break. For example, a layout without ivNo ends here with the resource name
    // of R.id.ivNo in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
