/*
 * Gives typed access to the item_tag_del layout: the ivDel and ivTag images and the tvTag
 * BLTextView under a ConstraintLayout root that is also exposed as llTag. Either inflate overload
 * produces the tree and passes it to bind. bind resolves ivDel, ivTag and tvTag in that order and
 * throws, naming the first missing id, before any binding is built.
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

public final class ItemTagDelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ConstraintLayout llTag;

  @NonNull
  public final BLTextView tvTag;

  private ItemTagDelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivTag, @NonNull ConstraintLayout llTag, @NonNull BLTextView tvTag) {
    this.rootView = rootView;
    this.ivDel = ivDel;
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
  public static ItemTagDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, attaching happens only through addView below. addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tag_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagDelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so the value of id at a break is the first absent child.
    // With ivDel present but ivTag missing, for example, the message names ivTag.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // llTag reuses the root cast to ConstraintLayout, so it shares identity with getRoot(),
      // leaves id as is, and fails only by ClassCastException.
      ConstraintLayout llTag = (ConstraintLayout) rootView;

      id = R.id.tvTag;
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemTagDelBinding((ConstraintLayout) rootView, ivDel, ivTag, llTag, tvTag);
    }
    // getResourceName gives the readable name of the id left by the failed lookup for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
