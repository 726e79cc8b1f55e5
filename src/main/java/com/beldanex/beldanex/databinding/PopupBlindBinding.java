/*
 * Wraps the popup_blind layout: a LinearLayout root containing a BLTextView, an ImageView and two
 * TextViews. inflate builds the tree, optionally adds it to a parent, and delegates to bind. bind
 * resolves four children by id and reuses the root as llMain. A missing id ends bind with a
 * NullPointerException that names that id.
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

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class PopupBlindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnPhone;

  @NonNull
  public final ImageView ivBlind;

  /**
   * Refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBlindName;

  private PopupBlindBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnPhone,
      @NonNull ImageView ivBlind, @NonNull LinearLayout llMain, @NonNull TextView tv1,
      @NonNull TextView tvBlindName) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.ivBlind = ivBlind;
    this.llMain = llMain;
    this.tv1 = tv1;
    this.tvBlindName = tvBlindName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBlindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_blind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBlindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPhone;
      BLTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.ivBlind;
      ImageView ivBlind = ViewBindings.findChildViewById(rootView, id);
      if (ivBlind == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it cannot trigger the missing-id
      // break. id still holds R.id.ivBlind at this point but is overwritten before the next
      // search.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvBlindName;
      TextView tvBlindName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlindName == null) {
        break missingId;
      }

      // rootView is cast a second time here. A root that is not a LinearLayout has already failed
      // at the llMain cast above, before tv1 was searched.
      return new PopupBlindBinding((LinearLayout) rootView, btnPhone, ivBlind, llMain, tv1,
          tvBlindName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
