/*
 * Gives typed, non-null access to twelve views of fragment_season under a LinearLayout root: a
 * BLTextView, four ImageViews, two RecyclerViews and five TextViews. The inflate overloads produce
 * the view tree from the layout resource and pass its root to bind. bind resolves the ids one
 * after another and either returns an instance holding all twelve views or throws naming the first
 * id it could not find.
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
 * Typed handle to fragment_season.
 */
public final class FragmentSeasonBinding implements ViewBinding {
  /**
   * The root is stored but not exposed as a public field; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnDetails;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPaiHang;

  @NonNull
  public final TextView tvTask;

  /**
   * The constructor is private, so bind is the only way to create an instance and the non-null
   * guarantee on every field holds.
   */
  private FragmentSeasonBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnDetails,
      @NonNull ImageView ivBack, @NonNull ImageView ivDetails, @NonNull ImageView ivPortrait,
      @NonNull ImageView ivTop, @NonNull RecyclerView rvList, @NonNull RecyclerView rvTask,
      @NonNull TextView tvExp, @NonNull TextView tvLevel, @NonNull TextView tvNickName,
      @NonNull TextView tvPaiHang, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.ivBack = ivBack;
    this.ivDetails = ivDetails;
    this.ivPortrait = ivPortrait;
    this.ivTop = ivTop;
    this.rvList = rvList;
    this.rvTask = rvTask;
    this.tvExp = tvExp;
    this.tvLevel = tvLevel;
    this.tvNickName = tvNickName;
    this.tvPaiHang = tvPaiHang;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root's layout attributes, and the returned tree
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call so its result is always this layout's root, which
    // is the view bind expects to search.
    View root = inflater.inflate(R.layout.fragment_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup so the error path below reads the id that failed. For
    // example, with tvLevel absent, id holds R.id.tvLevel, and tvNickName, tvPaiHang and tvTask
    // are never searched.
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

      id = R.id.ivDetails;
      ImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivTop;
      // findChildViewById looks only among the root's descendants, so these ids must belong to
      // children of the root, not to the root itself.
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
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

      id = R.id.tvPaiHang;
      TextView tvPaiHang = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiHang == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // Only reached when none of the twelve lookups broke out of the block.
      return new FragmentSeasonBinding((LinearLayout) rootView, btnDetails, ivBack, ivDetails,
          ivPortrait, ivTop, rvList, rvTask, tvExp, tvLevel, tvNickName, tvPaiHang, tvTask);
    }
    // The numeric id is turned into its resource name for the message; NullPointerException is the
    // type thrown for every missing view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
