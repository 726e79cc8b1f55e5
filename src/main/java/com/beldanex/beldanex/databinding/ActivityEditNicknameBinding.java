/*
 * Holds the views of activity_edit_nickname (btnSave, etNickname, ivBack) as final fields. The
 * private constructor sets them once, and only bind calls it, after every lookup has succeeded.
 * inflate creates the hierarchy and delegates to bind, so both entry points share one validation
 * path.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;
import com.noober.background.view.BLTextView;

/**
 * Typed handle to activity_edit_nickname.
 */
public final class ActivityEditNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnSave;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivBack;

  private ActivityEditNicknameBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnSave,
      @NonNull EditText etNickname, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etNickname = etNickname;
    this.ivBack = ivBack;
  }

  /**
   * A covariant return type, so callers get the LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attachment is decided
    // separately, so this method can still return the binding.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so the id of the failed lookup survives the break.
    int id;
    missingId: {
      id = R.id.btnSave;
      BLTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityEditNicknameBinding((LinearLayout) rootView, btnSave, etNickname, ivBack);
    }
    // The message is built from that id's resource name, for example ...:id/etNickname when the
    // EditText is absent, and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
