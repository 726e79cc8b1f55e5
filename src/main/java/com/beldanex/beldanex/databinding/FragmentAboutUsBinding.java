/*
 * Binds fragment_about_us, a LinearLayout root with one image and three LinearLayout children, to
 * typed fields. inflate creates the layout and calls bind. bind looks up each child in turn and
 * only then calls the private constructor, so a binding either holds all four views or is never
 * created.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;

/**
 * Typed handle to fragment_about_us.
 */
public final class FragmentAboutUsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other LinearLayout fields are children found by id, not the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLogoutAccount;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llUserAgreement;

  /**
   * Private; only bind, after checking every view, creates instances.
   */
  private FragmentAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLogoutAccount, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llUserAgreement) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llLogoutAccount = llLogoutAccount;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUserAgreement = llUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching; the later addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Search order is ivBack, llLogoutAccount, llPrivacyPolicy, llUserAgreement, and the first
    // null ends it. A layout lacking llPrivacyPolicy is reported as such, and llUserAgreement is
    // never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llLogoutAccount;
      LinearLayout llLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (llLogoutAccount == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llUserAgreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new FragmentAboutUsBinding((LinearLayout) rootView, ivBack, llLogoutAccount,
          llPrivacyPolicy, llUserAgreement);
    }
    // Only a failed lookup reaches here, with id naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
