/*
 * Binds activity_choose_interest to typed fields for btnPhone, rvInterest and tvSkip. Both inflate
 * overloads funnel into bind, so a hand-built view and an inflated one are checked the same way.
 * bind fails on the first of the three ids with no matching view, so a returned binding never
 * holds a null field.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;
import com.noober.background.view.BLTextView;

/**
 * Typed handle to activity_choose_interest.
 */
public final class ActivityChooseInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnPhone;

  @NonNull
  public final RecyclerView rvInterest;

  @NonNull
  public final TextView tvSkip;

  private ActivityChooseInterestBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView btnPhone, @NonNull RecyclerView rvInterest, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.rvInterest = rvInterest;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_interest, parent, false);
    // Added only after inflation, so the returned binding's root is the layout root even when
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseInterestBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the remaining lookups: if btnPhone is absent, rvInterest and tvSkip
    // are never searched.
    missingId: {
      id = R.id.btnPhone;
      BLTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.rvInterest;
      RecyclerView rvInterest = ViewBindings.findChildViewById(rootView, id);
      if (rvInterest == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a LinearLayout throws ClassCastException.
      return new ActivityChooseInterestBinding((LinearLayout) rootView, btnPhone, rvInterest,
          tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
