/*
 * Exposes typed references to the views of the fragment_order layout. bind looks each view up
 * under the inflated root before constructing the object. Both inflate overloads delegate to bind,
 * so all three entry points share one lookup and one failure path. The layout supplies a
 * RecyclerView, a ConstraintLayout Group, and four name-matched sets of LinearLayout, TextView and
 * View (All, Cancelled, Paid, Pending), along with further ImageViews and TextViews. Filling or
 * toggling them is left to the code that holds the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.beldanex.beldanex.R;

/**
 * @noinspection unchecked
 */
public final class FragmentOrderBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llCancelled;

  @NonNull
  public final LinearLayout llPaid;

  @NonNull
  public final LinearLayout llPending;

  /**
   * A ConstraintLayout Group, so one visibility change applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group noData;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancelled;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoDataTip;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvTitle;

  /**
   * vAll is a BLView while vCancelled, vPaid and vPending are plain View, so only vAll can be used
   * where a BLView is needed without a cast.
   */
  @NonNull
  public final BLView vAll;

  @NonNull
  public final View vCancelled;

  @NonNull
  public final View vPaid;

  @NonNull
  public final View vPending;

  /**
   * Private; only bind constructs instances, and only after every lookup returned non-null.
   */
  private FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llAll, @NonNull LinearLayout llCancelled,
      @NonNull LinearLayout llPaid, @NonNull LinearLayout llPending, @NonNull Group noData,
      @NonNull RecyclerView rvOrders, @NonNull TextView tvAll, @NonNull TextView tvCancelled,
      @NonNull TextView tvNoData, @NonNull TextView tvNoDataTip, @NonNull TextView tvPaid,
      @NonNull TextView tvPending, @NonNull TextView tvTitle, @NonNull BLView vAll,
      @NonNull View vCancelled, @NonNull View vPaid, @NonNull View vPending) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.llAll = llAll;
    this.llCancelled = llCancelled;
    this.llPaid = llPaid;
    this.llPending = llPending;
    this.noData = noData;
    this.rvOrders = rvOrders;
    this.tvAll = tvAll;
    this.tvCancelled = tvCancelled;
    this.tvNoData = tvNoData;
    this.tvNoDataTip = tvNoDataTip;
    this.tvPaid = tvPaid;
    this.tvPending = tvPending;
    this.tvTitle = tvTitle;
    this.vAll = vAll;
    this.vCancelled = vCancelled;
    this.vPaid = vPaid;
    this.vPending = vPending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root is attached nowhere and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater derive layout params for the root, but attachToRoot is always
    // false; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups follow field order and the first null ends the block, so only the earliest missing
    // id is reported. For example, with llPaid and rvOrders both absent, id is R.id.llPaid at the
    // break and rvOrders is never searched.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches under rootView and returns null, not an exception, for an
      // absent id; the null checks depend on that.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llCancelled;
      LinearLayout llCancelled = ViewBindings.findChildViewById(rootView, id);
      if (llCancelled == null) {
        break missingId;
      }

      id = R.id.llPaid;
      LinearLayout llPaid = ViewBindings.findChildViewById(rootView, id);
      if (llPaid == null) {
        break missingId;
      }

      id = R.id.llPending;
      LinearLayout llPending = ViewBindings.findChildViewById(rootView, id);
      if (llPending == null) {
        break missingId;
      }

      id = R.id.noData;
      Group noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCancelled;
      TextView tvCancelled = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelled == null) {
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

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvPending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vAll;
      BLView vAll = ViewBindings.findChildViewById(rootView, id);
      if (vAll == null) {
        break missingId;
      }

      id = R.id.vCancelled;
      View vCancelled = ViewBindings.findChildViewById(rootView, id);
      if (vCancelled == null) {
        break missingId;
      }

      id = R.id.vPaid;
      View vPaid = ViewBindings.findChildViewById(rootView, id);
      if (vPaid == null) {
        break missingId;
      }

      id = R.id.vPending;
      View vPending = ViewBindings.findChildViewById(rootView, id);
      if (vPending == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentOrderBinding((ConstraintLayout) rootView, ivBack, ivNoData, llAll,
          llCancelled, llPaid, llPending, noData, rvOrders, tvAll, tvCancelled, tvNoData,
          tvNoDataTip, tvPaid, tvPending, tvTitle, vAll, vCancelled, vPaid, vPending);
    }
    // A missing rvOrders is reported as "com.beldanex.beldanex:id/rvOrders".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so handling it means catching that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
