/*
 * Holds typed references to the children of the item_season_reward2 layout: a portrait image, five
 * TextViews, the tvPost BLTextView, and v1 and v2, all under a ConstraintLayout root. The inflate
 * overloads create the tree and hand it to bind. bind looks up the nine children in a fixed order
 * and builds an instance only when every one is found. Otherwise it throws an exception naming the
 * first missing id.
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

public final class ItemSeasonReward2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final BLTextView tvPost;

  @NonNull
  public final TextView tvQualityName;

  @NonNull
  public final TextView tvSeasonName;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private ItemSeasonReward2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPortrait, @NonNull TextView tvGoodsName, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelName, @NonNull BLTextView tvPost, @NonNull TextView tvQualityName,
      @NonNull TextView tvSeasonName, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvGoodsName = tvGoodsName;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
    this.tvPost = tvPost;
    this.tvQualityName = tvQualityName;
    this.tvSeasonName = tvSeasonName;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonReward2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonReward2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by an explicit addView after inflation rather than by the
    // inflater, and bind receives the same root either way. A null parent is only workable when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_season_reward2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonReward2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ivPortrait through v2, and each one sets id before searching, so when a
    // lookup breaks out, id still holds the id that failed.
    missingId: {
      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tvPost;
      BLTextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvQualityName;
      TextView tvQualityName = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityName == null) {
        break missingId;
      }

      id = R.id.tvSeasonName;
      TextView tvSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonName == null) {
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

      // The root is cast to ConstraintLayout only here, after all lookups succeed. A root of
      // another type gives a ClassCastException rather than the missing-id message.
      return new ItemSeasonReward2Binding((ConstraintLayout) rootView, ivPortrait, tvGoodsName,
          tvLevel, tvLevelName, tvPost, tvQualityName, tvSeasonName, v1, v2);
    }
    // Example: if ivPortrait, tvGoodsName, tvLevel and tvLevelName are found but tvPost is not,
    // the fifth lookup breaks with id equal to R.id.tvPost. The message then ends with that id's
    // resource name, for example app:id/tvPost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
