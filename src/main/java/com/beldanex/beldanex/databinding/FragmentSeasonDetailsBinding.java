/*
 * Gives typed, non-null access to ten views of fragment_season_details under a LinearLayout root.
 * inflate creates the view tree and hands its root to bind. bind looks up a BLTextView, three
 * ImageViews, a RecyclerView and five TextViews in the declared order. Either every lookup
 * succeeds and an instance is built, or the first missing id ends bind with an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;
import com.noober.background.view.BLTextView;

/**
 * Typed handle to fragment_season_details.
 */
public final class FragmentSeasonDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnDetails;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a TextView, unlike the ImageView fields around it, so it exposes TextView methods
   * and bind expects a TextView under this id.
   */
  @NonNull
  public final TextView ivIcon;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind. Parameters arrive in the same order as the lookups, and swapping two
   * neighbours of the same type here would silently mix up fields.
   */
  private FragmentSeasonDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView btnDetails, @NonNull ImageView ivBack, @NonNull TextView ivIcon,
      @NonNull ImageView ivLevel, @NonNull ImageView ivPortrait, @NonNull RecyclerView rvList,
      @NonNull TextView tvExp, @NonNull TextView tvLevel, @NonNull TextView tvNickName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivLevel = ivLevel;
    this.ivPortrait = ivPortrait;
    this.rvList = rvList;
    this.tvExp = tvExp;
    this.tvLevel = tvLevel;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeasonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root, which bind needs; addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_season_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves the block early with id set to the failing id, skipping
    // construction and falling through to the throw.
    missingId: {
      id = R.id.btnDetails;
      BLTextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // If the view under this id were an ImageView rather than a TextView, the assignment would
      // throw ClassCastException instead of reporting a missing view.
      TextView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvExp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      // tvTime is checked last, so an error naming it means the nine views before it were all
      // found.
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragmentSeasonDetailsBinding((LinearLayout) rootView, btnDetails, ivBack, ivIcon,
          ivLevel, ivPortrait, rvList, tvExp, tvLevel, tvNickName, tvTime);
    }
    // For example, a layout lacking ivLevel yields the message text followed by the resource name
    // of ivLevel, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
