/*
 * Binds the six required views of activity_login_phone to typed fields. inflate builds the layout
 * and calls bind. bind searches the root for each id in turn and builds the binding through the
 * private constructor only when all six are found. Otherwise it throws with the resource name of
 * the first missing id.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;
import com.noober.background.view.BLTextView;

/**
 * Typed handle to activity_login_phone.
 */
public final class ActivityLoginPhoneBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreement;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final BLTextView btnPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvToLogin;

  @NonNull
  public final EditText userName;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityLoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreement,
      @NonNull TextView agreementTv, @NonNull BLTextView btnPhone, @NonNull ImageView ivBack,
      @NonNull TextView tvToLogin, @NonNull EditText userName) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreementTv = agreementTv;
    this.btnPhone = btnPhone;
    this.ivBack = ivBack;
    this.tvToLogin = tvToLogin;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching returns the layout root itself, not parent;
    // parent must be non-null if attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below rootView and gives null when no view has the id. Setting id
    // before each search lets the code after this block report which one was absent. For example,
    // a layout without tvToLogin fails after agreement, agreementTv, btnPhone and ivBack were
    // found.
    missingId: {
      id = R.id.agreement;
      ImageView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.agreementTv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      BLTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvToLogin;
      TextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogin == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ActivityLoginPhoneBinding((LinearLayout) rootView, agreement, agreementTv,
          btnPhone, ivBack, tvToLogin, userName);
    }
    // Turns the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
