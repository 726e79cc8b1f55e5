/*
 * Gives typed access to the views of the fragment_pay_result layout. inflate turns the layout into
 * a view tree and passes its root to bind; bind resolves each required id beneath that root,
 * builds the binding only if all are present, and otherwise throws with the name of the first
 * absent id. All fields are final and set once by the private constructor, so a binding always
 * refers to the views of a single inflation.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;

public final class FragmentPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackHome;

  @NonNull
  public final Button btnOpenBox;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFailure;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Typed as ConstraintLayout, not LinearLayout despite the prefix; bind throws ClassCastException
   * if the view with this id is of another class.
   */
  @NonNull
  public final ConstraintLayout llFailure;

  @NonNull
  public final ConstraintLayout llSuccess;

  @NonNull
  public final TextView tvFailureTitle;

  @NonNull
  public final TextView tvSuccessGoods;

  @NonNull
  public final TextView tvSuccessPoints;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBackHome,
      @NonNull Button btnOpenBox, @NonNull Button btnRetry, @NonNull ImageView ivBack,
      @NonNull ImageView ivFailure, @NonNull ImageView ivSuccess,
      @NonNull ConstraintLayout llFailure, @NonNull ConstraintLayout llSuccess,
      @NonNull TextView tvFailureTitle, @NonNull TextView tvSuccessGoods,
      @NonNull TextView tvSuccessPoints, @NonNull TextView tvSuccessTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnOpenBox = btnOpenBox;
    this.btnRetry = btnRetry;
    this.ivBack = ivBack;
    this.ivFailure = ivFailure;
    this.ivSuccess = ivSuccess;
    this.llFailure = llFailure;
    this.llSuccess = llSuccess;
    this.tvFailureTitle = tvFailureTitle;
    this.tvSuccessGoods = tvSuccessGoods;
    this.tvSuccessPoints = tvSuccessPoints;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached, and its root-element
    // layout parameters are dropped because no parent exists to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_result, parent, false);
    // Attaching after inflation rather than through the inflater keeps root pointing at the layout
    // root; a true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label groups the lookups; break leaves the block, bypassing the return, and continues on
    // the exception path.
    missingId: {
      // Resource ids here mix snake_case and camelCase while fields are always camelCase, so id
      // btn_back_home fills field btnBackHome and id ivBack fills ivBack.
      id = R.id.btn_back_home;
      Button btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_open_box;
      Button btnOpenBox = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBox == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_failure;
      ImageView ivFailure = ViewBindings.findChildViewById(rootView, id);
      if (ivFailure == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.ll_failure;
      ConstraintLayout llFailure = ViewBindings.findChildViewById(rootView, id);
      if (llFailure == null) {
        break missingId;
      }

      id = R.id.ll_success;
      ConstraintLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tv_failure_title;
      TextView tvFailureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureTitle == null) {
        break missingId;
      }

      id = R.id.tv_success_goods;
      TextView tvSuccessGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessGoods == null) {
        break missingId;
      }

      id = R.id.tv_success_points;
      TextView tvSuccessPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessPoints == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All lookups succeeded at this point; casting rootView is the final check and throws
      // ClassCastException if the layout root is some other view class.
      return new FragmentPayResultBinding((ConstraintLayout) rootView, btnBackHome, btnOpenBox,
          btnRetry, ivBack, ivFailure, ivSuccess, llFailure, llSuccess, tvFailureTitle,
          tvSuccessGoods, tvSuccessPoints, tvSuccessTitle, tvTitle);
    }
    // Because id is reassigned before each lookup and never after a failure, it identifies the
    // view that broke the chain; getResourceName turns it into a readable package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
