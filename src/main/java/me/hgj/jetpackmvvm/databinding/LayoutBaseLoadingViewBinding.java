/*
 * View binding for layout_base_loading_view, whose root is a UILinearLayout wrapping a single
 * message TextView. inflate inflates detached, attaches on request, then binds. bind has one
 * required lookup and throws a NullPointerException with the resource name when that view is
 * absent.
 */
package me.hgj.jetpackmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.hgj.jetpackmvvm.R;
import me.hgj.jetpackmvvm.widget.alpha.UILinearLayout;

public final class LayoutBaseLoadingViewBinding implements ViewBinding {
  @NonNull
  private final UILinearLayout rootView;

  @NonNull
  public final TextView loadingMessage;

  private LayoutBaseLoadingViewBinding(@NonNull UILinearLayout rootView,
      @NonNull TextView loadingMessage) {
    this.rootView = rootView;
    this.loadingMessage = loadingMessage;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation guarantees the returned view is this layout's root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.layout_base_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. A layout without it always ends in the exception below.
      id = R.id.loadingMessage;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      // The root must be a UILinearLayout for this cast to succeed.
      return new LayoutBaseLoadingViewBinding((UILinearLayout) rootView, loadingMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
