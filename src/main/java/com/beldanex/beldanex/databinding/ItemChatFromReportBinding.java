/*
 * Binds the views of the item_chat_from_report layout to typed, final fields. The set is the
 * portrait, content image, content text, time and guideline of a chat item plus an extra ivCheck
 * image. Inflate creates the layout and hands its root to bind. Bind resolves each id in order and
 * builds the binding only if all six are found; otherwise it throws naming the first missing one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class ItemChatFromReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one field this binding has beyond the plain from-layout binding. It is required like the
   * rest, so a layout without it cannot be bound.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final BLTextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final Guideline vLine;

  private ItemChatFromReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivContent, @NonNull ImageView ivPortrait, @NonNull BLTextView tvContent,
      @NonNull TextView tvTime, @NonNull Guideline vLine) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivContent = ivContent;
    this.ivPortrait = ivPortrait;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFromReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent-derived LayoutParams are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFromReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind sees the layout root. Attaching then happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_from_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFromReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // ivCheck is checked first. A layout missing both ivCheck and tvTime therefore reports
      // ivCheck.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vLine;
      // The Guideline is looked up like any child, so it must exist in the layout even though it
      // draws nothing.
      Guideline vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ItemChatFromReportBinding((ConstraintLayout) rootView, ivCheck, ivContent,
          ivPortrait, tvContent, tvTime, vLine);
    }
    // Only reached through a break, when id names the failed lookup. The resource name, of the
    // form package:id/name, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
