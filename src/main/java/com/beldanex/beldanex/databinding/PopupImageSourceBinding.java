/*
 * Wraps the popup_image_source layout: a BLLinearLayout root with two TextViews, tvAlbum and
 * tvCamera. inflate builds the tree and optionally attaches it to a parent. bind then finds both
 * children by id and, if one is absent, fails with a NullPointerException naming the first one
 * missing.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.beldanex.beldanex.R;

public final class PopupImageSourceBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  private PopupImageSourceBinding(@NonNull BLLinearLayout rootView, @NonNull TextView tvAlbum,
      @NonNull TextView tvCamera) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImageSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImageSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here as long as attachToParent is false, which is exactly what the
    // single-argument overload passes.
    View root = inflater.inflate(R.layout.popup_image_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImageSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvAlbum is searched first, so when both ids are missing the error names only tvAlbum.
      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      return new PopupImageSourceBinding((BLLinearLayout) rootView, tvAlbum, tvCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
