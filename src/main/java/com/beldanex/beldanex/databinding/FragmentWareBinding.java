/*
 * Wraps the inflated fragment_ware layout, whose root is a ConstraintLayout, and exposes four of
 * its descendant views as final fields. Both inflate overloads end in bind, which looks up each
 * required ID in order. bind throws a NullPointerException naming the first ID that is missing, so
 * a returned binding always has every field set.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;
import com.beldanex.beldanex.utils.view.UnityFrameLayout;

public final class FragmentWareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnPhone;

  /**
   * Declared as the project's UnityFrameLayout, so the layout must use that class or a subclass
   * for this ID. Any other view class makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final UnityFrameLayout flUnity3D;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View v;

  private FragmentWareBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnPhone,
      @NonNull UnityFrameLayout flUnity3D, @NonNull ImageView ivBack, @NonNull View v) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.flUnity3D = flUnity3D;
    this.ivBack = ivBack;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent.
    // Attaching happens through addView below and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_ware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWareBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the exception code with id still naming
    // the view that was not found.
    missingId: {
      id = R.id.btnPhone;
      BLTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.flUnity3D;
      UnityFrameLayout flUnity3D = ViewBindings.findChildViewById(rootView, id);
      if (flUnity3D == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Casting rootView assumes the caller passed the layout's ConstraintLayout root. bind on a
      // root of any other class throws ClassCastException even when all four children exist.
      return new FragmentWareBinding((ConstraintLayout) rootView, btnPhone, flUnity3D, ivBack, v);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
