/*
 * Holds typed references to the thirteen views of the fragment_blind_record layout, including a
 * RecyclerView, a ConstraintLayout Group and three BLView instances. inflate creates the tree and
 * calls bind, which looks each view up by id in the order of its fields and builds the binding
 * only when none is missing. On the first absent id it throws NullPointerException with that id's
 * resource name, so a layout change that removes or renames one of these ids fails at bind time,
 * not at first use.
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

public final class FragmentBlindRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  /**
   * A ConstraintLayout Group, found by R.id.noData like any other view because it is a View in the
   * tree.
   */
  @NonNull
  public final Group noData;

  /**
   * A RecyclerView found by R.id.rvScore; the binding only holds it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoDataTip;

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

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentBlindRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNoData, @NonNull Group noData, @NonNull RecyclerView rvScore,
      @NonNull TextView tvAll, @NonNull TextView tvGet, @NonNull TextView tvNoData,
      @NonNull TextView tvNoDataTip, @NonNull TextView tvTitle, @NonNull TextView tvUse,
      @NonNull BLView vAll, @NonNull BLView vGet, @NonNull BLView vUse) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.noData = noData;
    this.rvScore = rvScore;
    this.tvAll = tvAll;
    this.tvGet = tvGet;
    this.tvNoData = tvNoData;
    this.tvNoDataTip = tvNoDataTip;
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

  @NonNull
  public static FragmentBlindRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so parent only provides LayoutParams; the root joins parent
   * through addView, and attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentBlindRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blind_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlindRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this block, so the return is skipped and the throw
    // below runs with id still set.
    missingId: {
      // Lookups skip rootView itself and search below its direct children; if an id occurs more
      // than once, the match under the earliest child is used.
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

      // Example: if the layout lacks noData and vUse, the break happens here, vUse is never
      // checked, and the message names noData.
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

      // Runs only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentBlindRecordBinding((ConstraintLayout) rootView, ivBack, ivNoData, noData,
          rvScore, tvAll, tvGet, tvNoData, tvNoDataTip, tvTitle, tvUse, vAll, vGet, vUse);
    }
    // id holds the first missing id, and getResourceName turns it into package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
