/*
 * Binds the views of the activity_login_code layout to typed fields. Either inflate method builds
 * the layout and passes its root to bind, which finds each required child by id and hands them to
 * the private constructor. Since bind is the only caller of that constructor, every instance holds
 * all five views, and a layout without one of them makes bind throw instead of returning a partial
 * binding.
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
 * Typed handle to activity_login_code.
 */
public final class ActivityLoginCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose LinearLayout return type narrows ViewBinding's View so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPhone;

  private ActivityLoginCodeBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnPhone,
      @NonNull EditText etCode, @NonNull ImageView ivBack, @NonNull TextView tvCode,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.tvCode = tvCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make layout params for parent while
    // still returning the inflated root; with attachToParent true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view: with btnPhone present and etCode absent, the exception names etCode.
    missingId: {
      id = R.id.btnPhone;
      BLTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityLoginCodeBinding((LinearLayout) rootView, btnPhone, etCode, ivBack, tvCode,
          tvPhone);
    }
    // getResourceName yields the full package:type/entry form, such as <package>:id/etCode, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
