/*
 * View binding for layout_base_loading, a LinearLayoutCompat root holding a progress bar and a tip
 * text. inflate builds the hierarchy without attaching it, optionally appends it to the parent,
 * and passes it to bind. bind resolves the progress bar first and then the text. A missing view
 * raises a NullPointerException whose message names the resource that could not be found.
 */
package me.hgj.jetpackmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.hgj.jetpackmvvm.R;

public final class LayoutBaseLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar stateLoadingProgress;

  @NonNull
  public final AppCompatTextView stateLoadingTip;

  private LayoutBaseLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar stateLoadingProgress, @NonNull AppCompatTextView stateLoadingTip) {
    this.rootView = rootView;
    this.stateLoadingProgress = stateLoadingProgress;
    this.stateLoadingTip = stateLoadingTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The actual attachment happens in
    // the addView call below.
    View root = inflater.inflate(R.layout.layout_base_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recently requested view, so after a break it identifies the one
    // that was missing.
    missingId: {
      id = R.id.state_loading_progress;
      ProgressBar stateLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (stateLoadingProgress == null) {
        break missingId;
      }

      // Checked only after the progress bar was found. If both views are absent, the progress
      // bar's id is the one reported.
      id = R.id.state_loading_tip;
      AppCompatTextView stateLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (stateLoadingTip == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat, so the layout's top-level element must be that type
      // or a subclass.
      return new LayoutBaseLoadingBinding((LinearLayoutCompat) rootView, stateLoadingProgress,
          stateLoadingTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
