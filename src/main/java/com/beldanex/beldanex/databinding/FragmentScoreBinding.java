/*
 * Binds the score screen layout, rooted in a ConstraintLayout, to fifteen typed fields, including
 * a RecyclerView, a ConstraintLayout Group and three BLView views. Both inflate methods build the
 * tree from fragment_score and hand it to bind. bind looks up the children by id in order and
 * creates the binding only when none is missing. Otherwise it throws a NullPointerException naming
 * the first missing resource. The fields are final, set once through the private constructor.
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

import com.noober.background.view.BLView;
import com.beldanex.beldanex.R;

public final class FragmentScoreBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  /**
   * A ConstraintLayout Group, a helper whose visibility setting is applied to the views it
   * references. It is looked up by id like any other child, so it must be present below the root.
   */
  @NonNull
  public final Group noData;

  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoDataTip;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  /**
   * vAll, vGet and vUse are declared as BLView, so each of those ids must map to that class, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final BLView vAll;

  @NonNull
  public final BLView vGet;

  @NonNull
  public final BLView vUse;

  /**
   * Private, called only from bind after every lookup has returned non-null.
   */
  private FragmentScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNoData, @NonNull Group noData, @NonNull RecyclerView rvScore,
      @NonNull TextView tv1, @NonNull TextView tvAll, @NonNull TextView tvGet,
      @NonNull TextView tvNoData, @NonNull TextView tvNoDataTip, @NonNull TextView tvScore,
      @NonNull TextView tvTitle, @NonNull TextView tvUse, @NonNull BLView vAll,
      @NonNull BLView vGet, @NonNull BLView vUse) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.noData = noData;
    this.rvScore = rvScore;
    this.tv1 = tv1;
    this.tvAll = tvAll;
    this.tvGet = tvGet;
    this.tvNoData = tvNoData;
    this.tvNoDataTip = tvNoDataTip;
    this.tvScore = tvScore;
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
   * Calls the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A parent only provides layout params, and attaching
    // happens through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing tree whose root is a ConstraintLayout holding all fifteen ids. Each result
   * is cast to its declared type, so a widget of the wrong class fails with ClassCastException.
   */
  @NonNull
  public static FragmentScoreBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out with its id.
    int id;
    // The first null lookup exits the block with id still naming that lookup, and the remaining
    // ones are skipped. Trace: if noData is absent, id equals R.id.noData, and rvScore onward are
    // never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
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

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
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

      // Reached only after all fifteen lookups succeed. rootView is cast to ConstraintLayout here,
      // after every child was found.
      return new FragmentScoreBinding((ConstraintLayout) rootView, ivBack, ivNoData, noData,
          rvScore, tv1, tvAll, tvGet, tvNoData, tvNoDataTip, tvScore, tvTitle, tvUse, vAll, vGet,
          vUse);
    }
    // Resolves the failing id to its resource name for the message. Resources.NotFoundException is
    // thrown instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
