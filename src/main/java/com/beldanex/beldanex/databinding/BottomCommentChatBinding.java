/*
 * Binds the bottom_comment_chat layout, giving typed access to its three child views tv4, tv5 and
 * v1. inflate turns the layout into a detached view and passes it to bind. bind looks each view up
 * in that order and constructs the binding only if all are found; otherwise it throws with the
 * first missing ID.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.beldanex.beldanex.R;

public final class BottomCommentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final BLView v1;

  private BottomCommentChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull BLView v1) {
    this.rootView = rootView;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCommentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCommentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same two-step scheme as the other bindings: parent only shapes the layout params
    // here, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.bottom_comment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCommentChatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, id holds its ID.
    int id;
    missingId: {
      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.v1;
      BLView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when tv4, tv5 and v1 were all found; rootView must be a ConstraintLayout for
      // the cast to succeed.
      return new BottomCommentChatBinding((ConstraintLayout) rootView, tv4, tv5, v1);
    }
    // If tv4 is present but tv5 is not, id is R.id.tv5 here and the thrown message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
