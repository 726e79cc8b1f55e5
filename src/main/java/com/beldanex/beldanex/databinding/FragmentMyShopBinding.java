/*
 * Holds typed references to the views of the fragment_my_shop layout, so calling code can reach
 * them without doing its own lookups. Both inflate overloads create the layout and pass its root
 * to bind. A caller that already has an inflated view can call bind directly. bind finds each
 * required view under that root in a fixed order and builds the object only after every view is
 * found, so an instance never holds a missing view. The references are final, and getRoot returns
 * the same ConstraintLayout that bind received.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.beldanex.beldanex.R;

/**
 * @noinspection unchecked
 */
public final class FragmentMyShopBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final BLLinearLayout ll1;

  /**
   * A ConstraintLayout Group, so setting its visibility also applies to the views it references in
   * the layout, showing or hiding them together.
   */
  @NonNull
  public final Group noData;

  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoDataTip;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final BLView vAll;

  @NonNull
  public final BLView vGet;

  @NonNull
  public final BLView vUse;

  private FragmentMyShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNoData, @NonNull BLLinearLayout ll1, @NonNull Group noData,
      @NonNull RecyclerView rvScore, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAll, @NonNull TextView tvGet, @NonNull TextView tvNoData,
      @NonNull TextView tvNoDataTip, @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull TextView tvNum3, @NonNull TextView tvTitle, @NonNull TextView tvUse,
      @NonNull BLView vAll, @NonNull BLView vGet, @NonNull BLView vUse) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.ll1 = ll1;
    this.noData = noData;
    this.rvScore = rvScore;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAll = tvAll;
    this.tvGet = tvGet;
    this.tvNoData = tvNoData;
    this.tvNoDataTip = tvNoDataTip;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
    this.vAll = vAll;
    this.vGet = vGet;
    this.vUse = vUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the root gets no layout params from a
   * container and is attached nowhere; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentMyShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachToRoot is always false here; attaching is done only by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_my_shop, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // The lookups run in this order and the first null ends the block, so when several ids are
    // absent the error names only the earliest one. For example, with ivBack present but ivNoData
    // absent, id holds R.id.ivNoData at the break and the later views are never searched.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches the views under rootView and returns null instead of throwing
      // when the id is absent, which is what each null check below relies on.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll1;
      BLLinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.noData;
      Group noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rvScore;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNoDataTip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvNum3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.vAll;
      BLView vAll = ViewBindings.findChildViewById(rootView, id);
      if (vAll == null) {
        break missingId;
      }

      id = R.id.vGet;
      BLView vGet = ViewBindings.findChildViewById(rootView, id);
      if (vGet == null) {
        break missingId;
      }

      id = R.id.vUse;
      BLView vUse = ViewBindings.findChildViewById(rootView, id);
      if (vUse == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentMyShopBinding((ConstraintLayout) rootView, ivBack, ivNoData, ll1, noData,
          rvScore, tv1, tv2, tvAll, tvGet, tvNoData, tvNoDataTip, tvNum1, tvNum2, tvNum3, tvTitle,
          tvUse, vAll, vGet, vUse);
    }
    // The name takes the form package:type/entry, so a missing ivBack reads
    // "com.beldanex.beldanex:id/ivBack".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException even though nothing was dereferenced, so code that
    // wants to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
