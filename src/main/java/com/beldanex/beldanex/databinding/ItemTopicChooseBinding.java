/*
 * Inflates or wraps the item_topic_choose layout, whose root is a BLLinearLayout, and keeps
 * references to that root and two TextViews. bind treats the root as llChoose and then looks up
 * tvChoose and tvChooseNum, throwing a NullPointerException with the resource name of the first id
 * that is missing.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.beldanex.beldanex.R;

public final class ItemTopicChooseBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Points at the same BLLinearLayout as rootView, so reading llChoose and calling getRoot() give
   * one view.
   */
  @NonNull
  public final BLLinearLayout llChoose;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvChooseNum;

  private ItemTopicChooseBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout llChoose, @NonNull TextView tvChoose, @NonNull TextView tvChooseNum) {
    this.rootView = rootView;
    this.llChoose = llChoose;
    this.tvChoose = tvChoose;
    this.tvChooseNum = tvChooseNum;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view layout params derived from parent.
    // Attaching happens only through addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before id is first assigned, so a root of another type throws
      // ClassCastException rather than the missing-id NullPointerException.
      BLLinearLayout llChoose = (BLLinearLayout) rootView;

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvChooseNum;
      TextView tvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNum == null) {
        break missingId;
      }

      return new ItemTopicChooseBinding((BLLinearLayout) rootView, llChoose, tvChoose, tvChooseNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
