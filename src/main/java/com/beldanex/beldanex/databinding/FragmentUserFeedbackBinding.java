/*
 * Wraps the inflated fragment_user_feedback layout, whose root is a LinearLayout, and exposes
 * eight of its descendant views as final fields so callers need not look them up again. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves each required child by
 * ID in a fixed order and constructs the binding only when every one is found. A missing child
 * stops binding with a NullPointerException naming that ID, so a caller either gets a fully
 * populated binding or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class FragmentUserFeedbackBinding implements ViewBinding {
  /**
   * Its type comes from the cast in bind, so the layout's root must really be a LinearLayout or
   * bind throws ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnSubmit;

  @NonNull
  public final EditText etProblemDescription;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llProblemType;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView tvProblemType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked non-null.
   */
  private FragmentUserFeedbackBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnSubmit,
      @NonNull EditText etProblemDescription, @NonNull ImageView ivBack,
      @NonNull LinearLayout llProblemType, @NonNull RecyclerView rvPics,
      @NonNull TextView tvCharCount, @NonNull TextView tvProblemType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etProblemDescription = etProblemDescription;
    this.ivBack = ivBack;
    this.llProblemType = llProblemType;
    this.rvPics = rvPics;
    this.tvCharCount = tvCharCount;
    this.tvProblemType = tvProblemType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout attributes have no container to build LayoutParams
    // from, so whoever later adds getRoot() to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams type applies to the root, and attachToRoot is
    // always false. Attaching happens through addView below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried,
    // so the code after the block can name it. Only a run that finds all eight views reaches the
    // return.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById is generic, so this assignment narrows the result to BLTextView and
      // throws ClassCastException if the layout declares another view class for this ID.
      BLTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etProblemDescription;
      EditText etProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (etProblemDescription == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llProblemType;
      LinearLayout llProblemType = ViewBindings.findChildViewById(rootView, id);
      if (llProblemType == null) {
        break missingId;
      }

      id = R.id.rvPics;
      RecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.tvCharCount;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      id = R.id.tvProblemType;
      TextView tvProblemType = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentUserFeedbackBinding((LinearLayout) rootView, btnSubmit,
          etProblemDescription, ivBack, llProblemType, rvPics, tvCharCount, tvProblemType, tvTitle);
    }
    // Example: if tvCharCount is absent, id is R.id.tvCharCount and getResourceName gives a name
    // like "<package>:id/tvCharCount", which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
