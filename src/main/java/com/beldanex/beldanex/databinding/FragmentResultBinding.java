/*
 * Binds the result screen layout, rooted in a ConstraintLayout, to fifteen typed view fields.
 * inflate creates the view tree from fragment_result and passes it to bind. bind looks up each
 * child by id in declaration order and builds the binding only when every lookup succeeds. The
 * first missing id stops the search and becomes a NullPointerException carrying that id's resource
 * name. Each field is final and set only by the private constructor, so a binding always holds all
 * fifteen views.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class FragmentResultBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnLast and btnNext are declared as BLTextView, so the layout must use that class, or a
   * subclass, for both ids for bind to succeed.
   */
  @NonNull
  public final BLTextView btnLast;

  @NonNull
  public final BLTextView btnNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final TextView tvCreateTime;

  /**
   * The three numbered title fields and three numbered content fields are bound one by one. A
   * layout missing any single one of the six fails bind for that id.
   */
  @NonNull
  public final TextView tvResultContent1;

  @NonNull
  public final TextView tvResultContent2;

  @NonNull
  public final TextView tvResultContent3;

  @NonNull
  public final TextView tvResultName;

  @NonNull
  public final TextView tvResultTitle1;

  @NonNull
  public final TextView tvResultTitle2;

  @NonNull
  public final TextView tvResultTitle3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller. Every argument has already been checked for null before
   * it arrives here.
   */
  private FragmentResultBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnLast,
      @NonNull BLTextView btnNext, @NonNull ImageView ivBack, @NonNull ImageView ivResult,
      @NonNull ImageView ivShare, @NonNull LinearLayout llIcon, @NonNull TextView tvCreateTime,
      @NonNull TextView tvResultContent1, @NonNull TextView tvResultContent2,
      @NonNull TextView tvResultContent3, @NonNull TextView tvResultName,
      @NonNull TextView tvResultTitle1, @NonNull TextView tvResultTitle2,
      @NonNull TextView tvResultTitle3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.ivShare = ivShare;
    this.llIcon = llIcon;
    this.tvCreateTime = tvCreateTime;
    this.tvResultContent1 = tvResultContent1;
    this.tvResultContent2 = tvResultContent2;
    this.tvResultContent3 = tvResultContent3;
    this.tvResultName = tvResultName;
    this.tvResultTitle1 = tvResultTitle1;
    this.tvResultTitle2 = tvResultTitle2;
    this.tvResultTitle3 = tvResultTitle3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with no parent and no attachment.
   */
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, and a parent here only supplies layout params.
    // When attachToParent is true, the root is added through addView, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as it holds every id below and its root is a
   * ConstraintLayout. A child of the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out with its id.
    int id;
    // A null lookup leaves the block with id still holding that lookup's id, and later lookups are
    // skipped. Trace: with tvResultName missing, id equals R.id.tvResultName, and tvResultTitle1
    // through tvTitle are never searched.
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llIcon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvResultContent1;
      TextView tvResultContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultContent1 == null) {
        break missingId;
      }

      id = R.id.tvResultContent2;
      TextView tvResultContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultContent2 == null) {
        break missingId;
      }

      id = R.id.tvResultContent3;
      TextView tvResultContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultContent3 == null) {
        break missingId;
      }

      id = R.id.tvResultName;
      TextView tvResultName = ViewBindings.findChildViewById(rootView, id);
      if (tvResultName == null) {
        break missingId;
      }

      id = R.id.tvResultTitle1;
      TextView tvResultTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle1 == null) {
        break missingId;
      }

      id = R.id.tvResultTitle2;
      TextView tvResultTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle2 == null) {
        break missingId;
      }

      id = R.id.tvResultTitle3;
      TextView tvResultTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast of rootView to ConstraintLayout
      // is the last check.
      return new FragmentResultBinding((ConstraintLayout) rootView, btnLast, btnNext, ivBack,
          ivResult, ivShare, llIcon, tvCreateTime, tvResultContent1, tvResultContent2,
          tvResultContent3, tvResultName, tvResultTitle1, tvResultTitle2, tvResultTitle3, tvTitle);
    }
    // getResourceName maps the failing integer id to its resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
