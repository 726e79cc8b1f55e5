/*
 * Connects the profile-editing layout to eleven typed child fields. Either inflate overload
 * produces the view tree and calls bind. bind looks up each id in field order and invokes the
 * private constructor only once all of them resolve; the first unresolved id aborts with an
 * exception. Most ids are snake_case resource names while the fields are camel case, so the
 * pairing of each field with its id is visible only in bind.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;
import com.noober.background.view.BLTextView;

/**
 * Typed handle to fragment_edit_profile.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The link between this field and R.id.btn_save exists in bind's lookup, so renaming either side
   * means updating that lookup.
   */
  @NonNull
  public final BLTextView btnSave;

  @NonNull
  public final EditText etBio;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Its id, R.id.ivBack, is already camel case, unlike the snake_case ids looked up for the other
   * fields.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditAvatar;

  @NonNull
  public final LinearLayout llBio;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final TextView tvBioCount;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  private FragmentEditProfileBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnSave,
      @NonNull EditText etBio, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivEditAvatar, @NonNull LinearLayout llBio, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llNickname, @NonNull TextView tvBioCount, @NonNull TextView tvGender,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etBio = etBio;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivEditAvatar = ivEditAvatar;
    this.llBio = llBio;
    this.llGender = llGender;
    this.llNickname = llNickname;
    this.tvBioCount = tvBioCount;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, whose layout_* attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so with attachToParent true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before every lookup, so when a break occurs it names the view
    // that failed. For example, a layout missing ll_gender reports that id even if later ids are
    // missing too.
    missingId: {
      id = R.id.btn_save;
      BLTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_bio;
      EditText etBio = ViewBindings.findChildViewById(rootView, id);
      if (etBio == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit_avatar;
      ImageView ivEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = R.id.ll_bio;
      LinearLayout llBio = ViewBindings.findChildViewById(rootView, id);
      if (llBio == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.tv_bio_count;
      TextView tvBioCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBioCount == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Cast to LinearLayout to match getRoot; the cast fails if the layout's outermost element is
      // another type.
      return new FragmentEditProfileBinding((LinearLayout) rootView, btnSave, etBio, ivAvatar,
          ivBack, ivEditAvatar, llBio, llGender, llNickname, tvBioCount, tvGender, tvNickname);
    }
    // getResourceName gives the qualified name of the snake_case id for the message, for example
    // one ending in id/tv_bio_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
