/*
 * Binds a view tree rooted in a LinearLayout holding an EditText, an ImageView and a TextView;
 * inflate creates it from R.layout.item_post and calls bind, which finds all three by id or throws
 * a NullPointerException naming the first id missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;

/**
 * Typed handle to item_post.
 */
public final class ItemPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the lookup in bind casts to that class and fails with ClassCastException
   * if the view under this id is of another kind.
   */
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView v3;

  private ItemPostBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle,
      @NonNull ImageView ivDel, @NonNull TextView v3) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.ivDel = ivDel;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attaching is the explicit addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run etTitle, ivDel, v3; the first null breaks out with id on that view, so a missing
    // ivDel means v3 is never searched.
    missingId: {
      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      return new ItemPostBinding((LinearLayout) rootView, etTitle, ivDel, v3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
