/*
 * Binds a home item layout that has a LinearLayout root, a RelativeLayout section and twelve
 * looked-up children. inflate inflates and optionally attaches, then bind resolves each child by
 * ID in a fixed order and passes them to the private constructor. A failed lookup breaks out of
 * the labeled block with id still holding that view's ID, and that ID becomes the exception
 * message. llItem is the root itself, so it is never looked up.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class ItemHomeYitiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivVS;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlBase;

  @NonNull
  public final TextView tvConTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvProTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * tvZD1 and tvZD2 are typed as BLTextView. The views behind those IDs must be of that class, or
   * the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvZD1;

  @NonNull
  public final BLTextView tvZD2;

  private ItemHomeYitiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsg,
      @NonNull ImageView ivVS, @NonNull LinearLayout llItem, @NonNull RelativeLayout rlBase,
      @NonNull TextView tvConTitle, @NonNull TextView tvCount, @NonNull TextView tvProTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTitleLeft,
      @NonNull TextView tvTitleRight, @NonNull BLTextView tvZD1, @NonNull BLTextView tvZD2) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.ivVS = ivVS;
    this.llItem = llItem;
    this.rlBase = rlBase;
    this.tvConTitle = tvConTitle;
    this.tvCount = tvCount;
    this.tvProTitle = tvProTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.tvZD1 = tvZD1;
    this.tvZD2 = tvZD2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeYitiBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent, so nothing supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeYitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value, because with true the inflater would
    // return the parent. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_yiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeYitiBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivMsg;
      // The lookup searches the root's children and returns null when none has this ID. Its result
      // is typed by the assignment target.
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivVS;
      ImageView ivVS = ViewBindings.findChildViewById(rootView, id);
      if (ivVS == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so no id is set and it cannot trigger the
      // missing-ID path. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.rlBase;
      RelativeLayout rlBase = ViewBindings.findChildViewById(rootView, id);
      if (rlBase == null) {
        break missingId;
      }

      id = R.id.tvConTitle;
      TextView tvConTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConTitle == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvProTitle;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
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

      id = R.id.tvTitleLeft;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.tvZD1;
      BLTextView tvZD1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZD1 == null) {
        break missingId;
      }

      id = R.id.tvZD2;
      BLTextView tvZD2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZD2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, and rootView and llItem reference
      // the same LinearLayout.
      return new ItemHomeYitiBinding((LinearLayout) rootView, ivMsg, ivVS, llItem, rlBase,
          tvConTitle, tvCount, tvProTitle, tvTime, tvTitle, tvTitleLeft, tvTitleRight, tvZD1, tvZD2);
    }
    // Only a break reaches here, so id is the first missing view's ID. For example, if rlBase is
    // absent, the lookups from tvConTitle onward never run and rlBase's name is reported.
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
