/*
 * Gives typed, non-null access to the views of the fragment_interest layout: a LinearLayout root
 * plus one BLTextView, one ImageView and one RecyclerView. Both inflate overloads build the view
 * tree from the layout resource and hand its root to bind, which finds each required child by id
 * in a fixed order. bind either returns a fully populated instance or throws, so a caller never
 * receives a partly filled one.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;
import com.noober.background.view.BLTextView;

/**
 * Typed handle to fragment_interest.
 */
public final class FragmentInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvBan;

  private FragmentInterestBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnPhone,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvBan) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.ivBack = ivBack;
    this.rvBan = rvBan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent. Attaching is done by hand afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left on the first failed lookup, and id still holds the id just tried,
    // so the exception names exactly that view. With ivBack absent, it reports ivBack and never
    // checks rvBan.
    missingId: {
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

      id = R.id.rvBan;
      RecyclerView rvBan = ViewBindings.findChildViewById(rootView, id);
      if (rvBan == null) {
        break missingId;
      }

      return new FragmentInterestBinding((LinearLayout) rootView, btnPhone, ivBack, rvBan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
