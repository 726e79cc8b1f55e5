/*
 * Binds the item_season_reward layout, a ConstraintLayout root with a portrait image, the tvLevel
 * text, the tvPost BLTextView and the views v1, v2 and vEnd. The inflate overloads turn the layout
 * resource into a tree and pass it to bind. bind resolves the six children in declaration order
 * and returns the binding only if none is missing. A missing child ends in an exception naming its
 * id.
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

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class ItemSeasonRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final BLTextView tvPost;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vEnd;

  private ItemSeasonRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPortrait, @NonNull TextView tvLevel, @NonNull BLTextView tvPost,
      @NonNull View v1, @NonNull View v2, @NonNull View vEnd) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvLevel = tvLevel;
    this.tvPost = tvPost;
    this.v1 = v1;
    this.v2 = v2;
    this.vEnd = vEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself because attach is passed as false. When
    // attachToParent is true, the root is added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_season_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search, so breaking out leaves id on the child that
    // failed. With tvLevel present but tvPost absent, for example, the message names tvPost.
    missingId: {
      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvPost;
      BLTextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.vEnd;
      View vEnd = ViewBindings.findChildViewById(rootView, id);
      if (vEnd == null) {
        break missingId;
      }

      // Only now is rootView cast to ConstraintLayout, so a root of the wrong type fails with a
      // ClassCastException rather than the missing-id message.
      return new ItemSeasonRewardBinding((ConstraintLayout) rootView, ivPortrait, tvLevel, tvPost,
          v1, v2, vEnd);
    }
    // The resource name gives a readable id in the message, where the raw int would not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
