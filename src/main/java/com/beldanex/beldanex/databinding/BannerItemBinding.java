/*
 * Binds banner_item, whose ConstraintLayout root also serves as the clMain field, to four child
 * views. inflate builds the layout and calls bind. bind casts the root first and then looks up
 * each child, building the binding only when all are found.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;

/**
 * Typed handle to banner_item. clMain and getRoot() are the same ConstraintLayout.
 */
public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root for both fields.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTagCheck;

  @NonNull
  public final TextView tvTagENName;

  @NonNull
  public final TextView tvTagName;

  private BannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
      @NonNull ImageView ivTag, @NonNull ImageView ivTagCheck, @NonNull TextView tvTagENName,
      @NonNull TextView tvTagName) {
    // rootView and clMain receive the same reference from bind.
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivTag = ivTag;
    this.ivTagCheck = ivTagCheck;
    this.tvTagENName = tvTagENName;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always created unattached; attaching is a separate addView that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child is present.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // id is set before each search, so a break reports the first miss; with ivTag and ivTagCheck
      // found but tvTagENName absent, the message names tvTagENName.
      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivTagCheck;
      ImageView ivTagCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTagCheck == null) {
        break missingId;
      }

      id = R.id.tvTagENName;
      TextView tvTagENName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagENName == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new BannerItemBinding((ConstraintLayout) rootView, clMain, ivTag, ivTagCheck,
          tvTagENName, tvTagName);
    }
    // Reached only by a break, when id holds a child id, since clMain needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
