/*
 * Wraps the item_sector_card layout, whose root is itself a TextView, so tvCardContent and the
 * root are the same view. The inflate overloads build that single view and pass it to bind. bind
 * needs no id lookups; it only checks for null and casts.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldanex.beldanex.R;

public final class ItemSectorCardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCardContent;

  private ItemSectorCardBinding(@NonNull TextView rootView, @NonNull TextView tvCardContent) {
    this.rootView = rootView;
    this.tvCardContent = tvCardContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, then added explicitly when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sector_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectorCardBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the id lookups the other bindings use, so a null root
    // fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content view is the root cast to TextView. A root of any other type throws
    // ClassCastException here.
    TextView tvCardContent = (TextView) rootView;

    return new ItemSectorCardBinding((TextView) rootView, tvCardContent);
  }
}
