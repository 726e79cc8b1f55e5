/*
 * Maps activity_init_info onto nine typed fields: btnPhone, six BLTextViews tv1 to tv6, and
 * ImageViews v1 and v2. bind resolves them in that order inside one labeled block, so construction
 * happens only when all nine are found. The first absent id is reported by its resource name.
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
import com.noober.background.view.BLTextView;

/**
 * Typed handle to activity_init_info.
 */
public final class ActivityInitInfoBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnPhone;

  @NonNull
  public final BLTextView tv1;

  @NonNull
  public final BLTextView tv2;

  @NonNull
  public final BLTextView tv3;

  @NonNull
  public final BLTextView tv4;

  @NonNull
  public final BLTextView tv5;

  @NonNull
  public final BLTextView tv6;

  @NonNull
  public final ImageView v1;

  @NonNull
  public final ImageView v2;

  private ActivityInitInfoBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnPhone,
      @NonNull BLTextView tv1, @NonNull BLTextView tv2, @NonNull BLTextView tv3,
      @NonNull BLTextView tv4, @NonNull BLTextView tv5, @NonNull BLTextView tv6,
      @NonNull ImageView v1, @NonNull ImageView v2) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout root. With attachToParent true,
    // the view is added to parent afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_init_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching. If tv4 is missing, id equals R.id.tv4 at the break,
    // tv5, tv6, v1 and v2 are never looked up, and the thrown message names tv4.
    missingId: {
      id = R.id.btnPhone;
      BLTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.tv1;
      BLTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      BLTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      BLTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      BLTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      BLTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      BLTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.v1;
      ImageView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      ImageView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. rootView is cast to LinearLayout,
      // which fails with ClassCastException for any other root type.
      return new ActivityInitInfoBinding((LinearLayout) rootView, btnPhone, tv1, tv2, tv3, tv4, tv5,
          tv6, v1, v2);
    }
    // getResourceName gives the package:type/entry form, for example com.beldanex.beldanex:id/tv4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
