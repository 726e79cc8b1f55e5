/*
 * Exposes the seven views of activity_login (agreement, agreementTv, btnPassword, btnPhone,
 * btnRegister, ivChange, tvPhoneNumber) as non-null fields. inflate builds the hierarchy
 * unattached, optionally adds it to a parent, and passes the root to bind. bind searches the ids
 * in declaration order and either returns a complete binding or throws, naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;
import com.noober.background.view.BLTextView;

/**
 * Typed handle to activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreement;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final BLTextView btnPassword;

  @NonNull
  public final BLTextView btnPhone;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final TextView tvPhoneNumber;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreement,
      @NonNull TextView agreementTv, @NonNull BLTextView btnPassword, @NonNull BLTextView btnPhone,
      @NonNull TextView btnRegister, @NonNull ImageView ivChange, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreementTv = agreementTv;
    this.btnPassword = btnPassword;
    this.btnPhone = btnPhone;
    this.btnRegister = btnRegister;
    this.ivChange = ivChange;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  /**
   * A covariant return type, so callers get the LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so the inflater returns the
    // new root instead of parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: any missing view jumps past the constructor to the throw below.
    missingId: {
      id = R.id.agreement;
      ImageView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      // If agreement is found but agreementTv is not, the break leaves id = R.id.agreementTv, and
      // btnPassword onward are not searched.
      id = R.id.agreementTv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.btnPassword;
      BLTextView btnPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      BLTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.ivChange;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, agreement, agreementTv, btnPassword,
          btnPhone, btnRegister, ivChange, tvPhoneNumber);
    }
    // Thrown as a NullPointerException with the resource name appended, so the message shows which
    // id is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
