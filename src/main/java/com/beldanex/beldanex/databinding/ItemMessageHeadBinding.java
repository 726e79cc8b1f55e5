/*
 * Binds the item_message_head layout, whose LinearLayout root is also exposed as llMsgHeader
 * alongside six child views. Either inflate overload produces the view and passes it to bind. bind
 * finds the children by id in a fixed order and throws a NullPointerException carrying the
 * resource name of the first one missing.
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

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class ItemMessageHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  /**
   * The same object as getRoot(). It is taken from the root by cast, not found by id.
   */
  @NonNull
  public final LinearLayout llMsgHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Must be a BLTextView in the layout, because the unchecked lookup result is cast on assignment.
   */
  @NonNull
  public final BLTextView tvUnRead;

  @NonNull
  public final BLLinearLayout vUnRead;

  private ItemMessageHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsg,
      @NonNull LinearLayout llMsgHeader, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull BLTextView tvUnRead, @NonNull BLLinearLayout vUnRead) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.llMsgHeader = llMsgHeader;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnRead = tvUnRead;
    this.vUnRead = vUnRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root, with parent only supplying
    // layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_message_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHeadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the root is cast directly. The cast
      // happens before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if later children are missing.
      LinearLayout llMsgHeader = (LinearLayout) rootView;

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

      // The root is passed twice, once as rootView and once as llMsgHeader.
      return new ItemMessageHeadBinding((LinearLayout) rootView, ivMsg, llMsgHeader, tvContent,
          tvTime, tvTitle, tvUnRead, vUnRead);
    }
    // id still holds the value set just before the failed lookup. With tvContent absent, the
    // message names tvContent even if tvTime is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
