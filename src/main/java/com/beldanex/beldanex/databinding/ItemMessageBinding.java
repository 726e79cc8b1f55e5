/*
 * Holds typed references to the views of the item_message layout, whose root is a SwipeMenuLayout.
 * Both inflate overloads end in bind. bind looks up eleven child views by id in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id. Every view field is final and set once by the private constructor,
 * so a built binding never changes which views it points to.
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot. bind casts the passed view to SwipeMenuLayout
   * only after all child lookups succeed, so a root of another type fails with ClassCastException
   * only when no child is missing.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * The layout must declare a BLTextView under this id. The generic lookup result is cast on
   * assignment, so a plain TextView there would throw ClassCastException.
   */
  @NonNull
  public final BLTextView tvUnRead;

  @NonNull
  public final BLLinearLayout vUnRead;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private ItemMessageBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivMsg,
      @NonNull ImageView ivTop, @NonNull LinearLayout llDel, @NonNull LinearLayout llMsg,
      @NonNull LinearLayout llTop, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTop, @NonNull BLTextView tvUnRead,
      @NonNull BLLinearLayout vUnRead) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.ivTop = ivTop;
    this.llDel = llDel;
    this.llMsg = llMsg;
    this.llTop = llTop;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvUnRead = tvUnRead;
    this.vUnRead = vUnRead;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent still supplies layout params, and
    // inflate returns the item root rather than the parent, which is what bind needs. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each failed lookup breaks to the throw below, so only the first missing id in this order is
    // reported. With both tvTime and tvTitle absent, the message names tvTime.
    missingId: {
      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llDel;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvUnRead;
      BLTextView tvUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRead == null) {
        break missingId;
      }

      id = R.id.vUnRead;
      BLLinearLayout vUnRead = ViewBindings.findChildViewById(rootView, id);
      if (vUnRead == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a wrong root
      // type would be.
      return new ItemMessageBinding((SwipeMenuLayout) rootView, ivMsg, ivTop, llDel, llMsg, llTop,
          tvContent, tvTime, tvTitle, tvTop, tvUnRead, vUnRead);
    }
    // Reached only through a break. For a missing ivMsg the message ends in
    // "com.beldanex.beldanex:id/ivMsg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
