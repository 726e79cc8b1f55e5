/*
 * View binding for layout_base_empty, a ConstraintLayout root holding an image view and a tip text
 * view. inflate always inflates detached, optionally adds the root to the given parent, then hands
 * it to bind. bind looks up both children in order. The first one missing stops binding with a
 * NullPointerException that carries that child's resource name.
 */
package me.hgj.jetpackmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.hgj.jetpackmvvm.R;

public final class LayoutBaseEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView stateEmptyImg;

  @NonNull
  public final AppCompatTextView stateEmptyTip;

  private LayoutBaseEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView stateEmptyImg, @NonNull AppCompatTextView stateEmptyTip) {
    this.rootView = rootView;
    this.stateEmptyImg = stateEmptyImg;
    this.stateEmptyTip = stateEmptyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root from the parent's
    // layout params. The root is returned rather than the parent.
    View root = inflater.inflate(R.layout.layout_base_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break reports exactly the view that was not
    // found.
    missingId: {
      id = R.id.state_empty_img;
      AppCompatImageView stateEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (stateEmptyImg == null) {
        break missingId;
      }

      // Reached only when the image exists, so a layout missing both views reports the image id.
      id = R.id.state_empty_tip;
      AppCompatTextView stateEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (stateEmptyTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new LayoutBaseEmptyBinding((ConstraintLayout) rootView, stateEmptyImg, stateEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
