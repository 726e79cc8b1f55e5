/*
 * Inflates or wraps the item_unread_liked layout and keeps typed references to its portrait image,
 * five TextViews, a BLView and the root ConstraintLayout, which is also exposed as llLike. Each
 * inflate overload passes its root to bind, which checks seven child ids in field order. If any is
 * absent, bind throws a NullPointerException naming the first one not found, so a returned holder
 * always has every field set.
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

import com.noober.background.view.BLView;
import com.beldanex.beldanex.R;

public final class ItemUnreadLikedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * Same view as rootView: bind assigns the root here, so changes made through llLike show on
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout llLike;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final BLView vUnRead;

  /**
   * Private; bind is the only caller and runs it only after all seven lookups succeed.
   */
  private ItemUnreadLikedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPortrait, @NonNull ConstraintLayout llLike,
      @NonNull TextView tvCommentTime, @NonNull TextView tvContent,
      @NonNull TextView tvTopicContent, @NonNull TextView tvTopicTitle,
      @NonNull TextView tvUserName, @NonNull BLView vUnRead) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.llLike = llLike;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicTitle = tvTopicTitle;
    this.tvUserName = tvUserName;
    this.vUnRead = vUnRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnreadLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnreadLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_unread_liked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnreadLikedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. If ivPortrait, tvCommentTime, tvContent and tvTopicContent
    // are found but tvTopicTitle is not, the break leaves id at R.id.tvTopicTitle and the message
    // ends with package:id/tvTopicTitle.
    missingId: {
      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      // Taken from the root by a cast, without a lookup; a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout llLike = (ConstraintLayout) rootView;

      id = R.id.tvCommentTime;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTopicContent;
      TextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vUnRead;
      // A view with this id that is not a BLView throws ClassCastException at this assignment,
      // because the generic result is cast to the declared type.
      BLView vUnRead = ViewBindings.findChildViewById(rootView, id);
      if (vUnRead == null) {
        break missingId;
      }

      return new ItemUnreadLikedBinding((ConstraintLayout) rootView, ivPortrait, llLike,
          tvCommentTime, tvContent, tvTopicContent, tvTopicTitle, tvUserName, vUnRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
