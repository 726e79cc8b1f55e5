/*
 * Binds activity_welcome, whose only bound view is the root itself. inflate creates the layout and
 * calls bind. Because bind does no child lookups, it cannot fail on a missing id; it fails only on
 * a null or non-LinearLayout root.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldanex.beldanex.R;

/**
 * Typed handle to activity_welcome. welcomeRoot and getRoot() are the same LinearLayout.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so changes made through either field are seen through both.
   */
  @NonNull
  public final LinearLayout welcomeRoot;

  private ActivityWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout welcomeRoot) {
    this.rootView = rootView;
    this.welcomeRoot = welcomeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added to parent by hand when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // An explicit null check gives an exception with the message rootView instead of a failure at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout welcomeRoot = (LinearLayout) rootView;

    return new ActivityWelcomeBinding((LinearLayout) rootView, welcomeRoot);
  }
}
