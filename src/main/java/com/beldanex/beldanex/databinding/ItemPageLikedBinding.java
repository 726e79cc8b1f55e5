/*
 * Binds a view tree whose top view is a ConstraintLayout, exposing two ImageViews, five TextViews
 * and the top view itself under a second field. bind looks the children up by id in declaration
 * order and takes llLike straight from the passed view. It throws on the first child it cannot
 * find. Both inflate overloads end in bind.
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

/**
 * Typed handle to item_page_liked. llLike and getRoot() are the same ConstraintLayout.
 */
public final class ItemPageLikedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * Holds the same object as rootView, so listeners or properties set through llLike act on the
   * whole tree that getRoot returns.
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

  private ItemPageLikedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOption,
      @NonNull ImageView ivPortrait, @NonNull ConstraintLayout llLike,
      @NonNull TextView tvCommentTime, @NonNull TextView tvContent,
      @NonNull TextView tvTopicContent, @NonNull TextView tvTopicTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.ivPortrait = ivPortrait;
    this.llLike = llLike;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicTitle = tvTopicTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and never lets the inflater attach; attaching happens
    // through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_page_liked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageLikedBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here with id on that view; if tvContent is missing, the break
    // leaves id at R.id.tvContent and the three text views after it are not looked up.
    missingId: {
      id = R.id.ivOption;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      // Taken from rootView by cast with no id lookup, so it can never be the missing view; a top
      // view that is not a ConstraintLayout fails here with ClassCastException.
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

      // The same rootView fills both the first and fourth parameters; the five TextViews after it
      // must stay in constructor order, since a swap would still compile.
      return new ItemPageLikedBinding((ConstraintLayout) rootView, ivOption, ivPortrait, llLike,
          tvCommentTime, tvContent, tvTopicContent, tvTopicTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
