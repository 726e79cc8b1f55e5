/*
 * Binds fragment_answer_question, a LinearLayout root, to twelve required child views, the largest
 * set of lookups in these bindings. inflate builds the layout and calls bind. bind searches for
 * each id in field order and builds the binding through the private constructor only when all
 * twelve are found. Otherwise it throws with the resource name of the first missing id.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;
import com.noober.background.view.BLTextView;

/**
 * Typed handle to fragment_answer_question.
 */
public final class FragmentAnswerQuestionBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A BLTextView, so the view at this id in the layout must be of that type for later use as a
   * BLTextView to succeed.
   */
  @NonNull
  public final BLTextView btnLast;

  @NonNull
  public final BLTextView btnNext;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up as a LinearLayout, separately from the tvChoose1 TextView that follows in field
   * order.
   */
  @NonNull
  public final LinearLayout llChoose1;

  @NonNull
  public final LinearLayout llChoose2;

  /**
   * Bound from the snake-case id progress_bar, unlike the other ids here, which match their field
   * names.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvChoose1;

  @NonNull
  public final TextView tvChoose2;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Thirteen arguments: the root plus one for each field. Only bind calls it, after every lookup
   * has returned a view.
   */
  private FragmentAnswerQuestionBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnLast,
      @NonNull BLTextView btnNext, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivBack, @NonNull LinearLayout llChoose1, @NonNull LinearLayout llChoose2,
      @NonNull ProgressBar progressBar, @NonNull TextView tvChoose1, @NonNull TextView tvChoose2,
      @NonNull TextView tvProgress, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivBack = ivBack;
    this.llChoose1 = llChoose1;
    this.llChoose2 = llChoose2;
    this.progressBar = progressBar;
    this.tvChoose1 = tvChoose1;
    this.tvChoose2 = tvChoose2;
    this.tvProgress = tvProgress;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself; if attachToParent
    // is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so the first null exits with that id. For example, if
    // iv2 and tvQuestion are both absent, the block exits on iv2, the fourth lookup, and the last
    // eight are skipped.
    missingId: {
      id = R.id.btnLast;
      BLTextView btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btnNext;
      BLTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llChoose1;
      LinearLayout llChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (llChoose1 == null) {
        break missingId;
      }

      id = R.id.llChoose2;
      LinearLayout llChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (llChoose2 == null) {
        break missingId;
      }

      // The id here is progress_bar, so an absent progress bar is reported under that name, not
      // progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvChoose1;
      TextView tvChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose1 == null) {
        break missingId;
      }

      id = R.id.tvChoose2;
      TextView tvChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose2 == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root cast happens only after all twelve children are found; a non-LinearLayout root
      // then throws ClassCastException.
      return new FragmentAnswerQuestionBinding((LinearLayout) rootView, btnLast, btnNext, iv1, iv2,
          ivBack, llChoose1, llChoose2, progressBar, tvChoose1, tvChoose2, tvProgress, tvQuestion);
    }
    // getResourceName gives the package:type/entry form of the saved id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
