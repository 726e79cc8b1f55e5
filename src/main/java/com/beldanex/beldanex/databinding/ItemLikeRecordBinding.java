/*
 * Binds a like-record row, a ConstraintLayout root with one image and three text views. bind
 * resolves the four children by ID in a fixed order and returns a binding only if every one
 * exists. Otherwise the first absent ID's resource name goes into a NullPointerException. The root
 * is exposed only through getRoot.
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

public final class ItemLikeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReplyPortrait;

  @NonNull
  public final TextView tvReplyCommentTime;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyUserName;

  private ItemLikeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReplyPortrait, @NonNull TextView tvReplyCommentTime,
      @NonNull TextView tvReplyContent, @NonNull TextView tvReplyUserName) {
    this.rootView = rootView;
    this.ivReplyPortrait = ivReplyPortrait;
    this.tvReplyCommentTime = tvReplyCommentTime;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyUserName = tvReplyUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the inflated root instead of the parent, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_like_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a view throws after the root was already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemLikeRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivReplyPortrait;
      // Searches the root's children by ID, and null means absent. A view of another class with
      // this ID would throw ClassCastException here.
      ImageView ivReplyPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyPortrait == null) {
        break missingId;
      }

      id = R.id.tvReplyCommentTime;
      TextView tvReplyCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCommentTime == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvReplyUserName;
      TextView tvReplyUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyUserName == null) {
        break missingId;
      }

      return new ItemLikeRecordBinding((ConstraintLayout) rootView, ivReplyPortrait,
          tvReplyCommentTime, tvReplyContent, tvReplyUserName);
    }
    // Only a break reaches here, so id is the missing view's ID. If only tvReplyContent is absent,
    // the two earlier lookups succeed and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
