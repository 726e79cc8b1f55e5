/*
 * Holds typed references to the views of the fragment_me layout, so callers reach each view
 * through a field instead of looking it up by id. Creation runs one way: either inflate overload
 * builds the tree from R.layout.fragment_me and hands its root to bind. bind then looks up every
 * required id below that root before calling the private constructor. Because bind either fills
 * every field or throws, a caller holding an instance can read any field without a null check. The
 * instance keeps no state beyond these final references, so it is only as useful as the inflated
 * tree it points into.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;
import com.beldanex.beldanex.utils.view.DownDragOnlyScrollView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Every public field is final and assigned once in the private constructor, so the views a caller
 * sees never change after bind returns.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fixes its type to the layout's outermost
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bvp;

  @NonNull
  public final ConstraintLayout clGold;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final FrameLayout flUnity3D;

  @NonNull
  public final Guideline guideHorizontalWidth;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll10;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final LinearLayout ll12;

  @NonNull
  public final LinearLayout ll13;

  @NonNull
  public final LinearLayout ll14;

  @NonNull
  public final LinearLayout ll15;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll9;

  @NonNull
  public final DownDragOnlyScrollView ns;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final BLTextView tvCampName;

  @NonNull
  public final TextView tvGrow;

  @NonNull
  public final BLTextView tvHomePage;

  @NonNull
  public final BLTextView tvID;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final BLLinearLayout tvToWear;

  @NonNull
  public final View v;

  private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager bvp,
      @NonNull ConstraintLayout clGold, @NonNull ConstraintLayout clVip,
      @NonNull FrameLayout flUnity3D, @NonNull Guideline guideHorizontalWidth,
      @NonNull ImageView iv, @NonNull ImageView iv1, @NonNull ImageView ivGender,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll10, @NonNull LinearLayout ll11,
      @NonNull LinearLayout ll12, @NonNull LinearLayout ll13, @NonNull LinearLayout ll14,
      @NonNull LinearLayout ll15, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull LinearLayout ll9, @NonNull DownDragOnlyScrollView ns,
      @NonNull ProgressBar pb, @NonNull RecyclerView rvTags, @NonNull BLTextView tvCampName,
      @NonNull TextView tvGrow, @NonNull BLTextView tvHomePage, @NonNull BLTextView tvID,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLevel, @NonNull TextView tvNickName,
      @NonNull TextView tvPosition, @NonNull TextView tvScore, @NonNull BLLinearLayout tvToWear,
      @NonNull View v) {
    this.rootView = rootView;
    this.bvp = bvp;
    this.clGold = clGold;
    this.clVip = clVip;
    this.flUnity3D = flUnity3D;
    this.guideHorizontalWidth = guideHorizontalWidth;
    this.iv = iv;
    this.iv1 = iv1;
    this.ivGender = ivGender;
    this.ll1 = ll1;
    this.ll10 = ll10;
    this.ll11 = ll11;
    this.ll12 = ll12;
    this.ll13 = ll13;
    this.ll14 = ll14;
    this.ll15 = ll15;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll9 = ll9;
    this.ns = ns;
    this.pb = pb;
    this.rvTags = rvTags;
    this.tvCampName = tvCampName;
    this.tvGrow = tvGrow;
    this.tvHomePage = tvHomePage;
    this.tvID = tvID;
    this.tvIntroduce = tvIntroduce;
    this.tvLevel = tvLevel;
    this.tvNickName = tvNickName;
    this.tvPosition = tvPosition;
    this.tvScore = tvScore;
    this.tvToWear = tvToWear;
    this.v = v;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so this is the view to attach or hand
   * back as the fragment's content; the binding adds no wrapper around it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching; with no parent, the
   * root's layout_* attributes have no container to turn them into layout params, so they are
   * ignored.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so a given parent only supplies layout
    // params for the root. Adding is done separately below, because inflating with attach true
    // would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated fragment_me tree; rootView must be that layout's
   * ConstraintLayout root, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block turns each failed lookup into a jump to the throw below, and only falling
    // through every check reaches the return. Checks run in field order, so if both clGold and
    // tvScore are absent, the message names clGold alone.
    missingId: {
      id = R.id.bvp;
      // findChildViewById searches among rootView's descendants and returns the type the variable
      // asks for, so a view with this id but of an unrelated class fails with ClassCastException
      // rather than null.
      BannerViewPager bvp = ViewBindings.findChildViewById(rootView, id);
      if (bvp == null) {
        break missingId;
      }

      id = R.id.clGold;
      ConstraintLayout clGold = ViewBindings.findChildViewById(rootView, id);
      if (clGold == null) {
        break missingId;
      }

      id = R.id.clVip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.flUnity3D;
      FrameLayout flUnity3D = ViewBindings.findChildViewById(rootView, id);
      if (flUnity3D == null) {
        break missingId;
      }

      // The resource id is written guide_horizontal_width while the field uses the camelCase form,
      // so searching the layout for the field's name will not find it.
      id = R.id.guide_horizontal_width;
      Guideline guideHorizontalWidth = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontalWidth == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll10;
      LinearLayout ll10 = ViewBindings.findChildViewById(rootView, id);
      if (ll10 == null) {
        break missingId;
      }

      id = R.id.ll11;
      LinearLayout ll11 = ViewBindings.findChildViewById(rootView, id);
      if (ll11 == null) {
        break missingId;
      }

      id = R.id.ll12;
      LinearLayout ll12 = ViewBindings.findChildViewById(rootView, id);
      if (ll12 == null) {
        break missingId;
      }

      id = R.id.ll13;
      LinearLayout ll13 = ViewBindings.findChildViewById(rootView, id);
      if (ll13 == null) {
        break missingId;
      }

      id = R.id.ll14;
      LinearLayout ll14 = ViewBindings.findChildViewById(rootView, id);
      if (ll14 == null) {
        break missingId;
      }

      id = R.id.ll15;
      LinearLayout ll15 = ViewBindings.findChildViewById(rootView, id);
      if (ll15 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll9;
      LinearLayout ll9 = ViewBindings.findChildViewById(rootView, id);
      if (ll9 == null) {
        break missingId;
      }

      id = R.id.ns;
      // Typed as the app's own DownDragOnlyScrollView, so the element with this id must be that
      // class or a subclass; a plain scroll view there would fail the assignment.
      DownDragOnlyScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvCampName;
      BLTextView tvCampName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampName == null) {
        break missingId;
      }

      id = R.id.tvGrow;
      TextView tvGrow = ViewBindings.findChildViewById(rootView, id);
      if (tvGrow == null) {
        break missingId;
      }

      id = R.id.tvHomePage;
      BLTextView tvHomePage = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePage == null) {
        break missingId;
      }

      id = R.id.tvID;
      BLTextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvToWear;
      BLLinearLayout tvToWear = ViewBindings.findChildViewById(rootView, id);
      if (tvToWear == null) {
        break missingId;
      }

      id = R.id.v;
      // Declared as plain View, so a view of any class with this id satisfies the check; only its
      // absence fails.
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the instance is built in one step,
      // so no partly filled binding is ever returned.
      return new FragmentMeBinding((ConstraintLayout) rootView, bvp, clGold, clVip, flUnity3D,
          guideHorizontalWidth, iv, iv1, ivGender, ll1, ll10, ll11, ll12, ll13, ll14, ll15, ll2, ll3,
          ll4, ll9, ns, pb, rvTags, tvCampName, tvGrow, tvHomePage, tvID, tvIntroduce, tvLevel,
          tvNickName, tvPosition, tvScore, tvToWear, v);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form, so for a missing tvScore the name ends in id/tvScore instead of
    // being a raw integer. An id unknown to these resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking a view fails here at bind time rather
    // than later at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
