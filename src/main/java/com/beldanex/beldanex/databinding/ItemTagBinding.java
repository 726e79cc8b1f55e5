/*
 * Wraps the item_tag layout, a ConstraintLayout root with the ivTag image and the tvTag
 * BLTextView. The root is also exposed as llTag. The inflate overloads build the tree and delegate
 * to bind. bind looks up ivTag, then tvTag, and throws an exception naming the first one that is
 * absent.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ConstraintLayout llTag;

  @NonNull
  public final BLTextView tvTag;

  private ItemTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
      @NonNull ConstraintLayout llTag, @NonNull BLTextView tvTag) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.llTag = llTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, and addView then attaches it when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break names the child that failed: ivTag if both are
    // missing, since it is checked first.
    missingId: {
      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // llTag is the root cast to ConstraintLayout, not a lookup, so it does not change id and
      // cannot be reported missing. The same object is returned by getRoot().
      ConstraintLayout llTag = (ConstraintLayout) rootView;

      id = R.id.tvTag;
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemTagBinding((ConstraintLayout) rootView, ivTag, llTag, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
