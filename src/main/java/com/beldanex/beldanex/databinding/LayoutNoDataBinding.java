/*
 * Inflates the layout_no_data layout into a caller-supplied parent and gathers four of its
 * descendants (an ImageView, a ConstraintLayout Group and two TextViews) into one holder. inflate
 * must get a parent: the layout's views are added directly into it, and bind is then run against
 * that parent, so the parent itself becomes the root that getRoot returns. bind can also be called
 * on its own with any view that already contains the four ids. It fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;

public final class LayoutNoDataBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, which is the parent when the call comes through inflate;
   * the four public fields below were all found beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final Group noData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoDataTip;

  private LayoutNoDataBinding(@NonNull View rootView, @NonNull ImageView ivNoData,
      @NonNull Group noData, @NonNull TextView tvNoData, @NonNull TextView tvNoDataTip) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.noData = noData;
    this.tvNoData = tvNoData;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is what gets bound and returned as the root, so a null parent is rejected up
    // front with an exception named "parent" rather than failing later inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why no addView call
    // follows.
    inflater.inflate(R.layout.layout_no_data, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this labelled block
    // therefore leaves id holding the id that was not found; for example, if tvNoData is absent,
    // the message carries the resource name of R.id.tvNoData.
    missingId: {
      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.noData;
      Group noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNoDataTip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      return new LayoutNoDataBinding(rootView, ivNoData, noData, tvNoData, tvNoDataTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
