/*
 * Gives typed access to the views of the fragment_center layout. inflate builds the tree and
 * passes its root to bind, which finds sixteen child views by id, among them a LineChart and a
 * RecyclerView, and gives them to the private constructor. Fields are final and set once, so a
 * binding stays tied to the tree it came from. bind stops at the first absent id and throws with
 * that id's resource name; a root that is not a ConstraintLayout fails the cast instead.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.noober.background.view.BLLinearLayout;
import com.beldanex.beldanex.R;

public final class FragmentCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LineChart from the MPAndroidChart library. The lookup's generic result is checked against
   * this type on assignment, so the element with id chart must be a LineChart.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed ConstraintLayout, while ll2 is a BLLinearLayout. The elements with these ids must be of
   * these classes or their subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ll1;

  @NonNull
  public final BLLinearLayout ll2;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday1;

  @NonNull
  public final TextView tvToday2;

  @NonNull
  public final TextView tvToday3;

  @NonNull
  public final TextView tvToday4;

  /**
   * Private, so only a bind that has found every view can create an instance.
   */
  private FragmentCenterBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout ll1, @NonNull BLLinearLayout ll2,
      @NonNull RecyclerView rvSearch, @NonNull TextView tv, @NonNull TextView tv3,
      @NonNull TextView tvNum1, @NonNull TextView tvNum2, @NonNull TextView tvNum3,
      @NonNull TextView tvNum4, @NonNull TextView tvTitle, @NonNull TextView tvToday1,
      @NonNull TextView tvToday2, @NonNull TextView tvToday3, @NonNull TextView tvToday4) {
    this.rootView = rootView;
    this.chart = chart;
    this.ivBack = ivBack;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.rvSearch = rvSearch;
    this.tv = tv;
    this.tv3 = tv3;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvTitle = tvTitle;
    this.tvToday1 = tvToday1;
    this.tvToday2 = tvToday2;
    this.tvToday3 = tvToday3;
    this.tvToday4 = tvToday4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's layout_ attributes are not turned into LayoutParams,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout root rather than parent; bind needs
    // that root for its search and cast.
    View root = inflater.inflate(R.layout.fragment_center, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // Example: if chart and ivBack are found but ll1 is not, id holds R.id.ll1 when the break
    // jumps past the return, and the remaining thirteen lookups never run.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll1;
      ConstraintLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      BLLinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvNum3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tvNum4;
      TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToday1;
      TextView tvToday1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToday1 == null) {
        break missingId;
      }

      id = R.id.tvToday2;
      TextView tvToday2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToday2 == null) {
        break missingId;
      }

      id = R.id.tvToday3;
      TextView tvToday3 = ViewBindings.findChildViewById(rootView, id);
      if (tvToday3 == null) {
        break missingId;
      }

      id = R.id.tvToday4;
      TextView tvToday4 = ViewBindings.findChildViewById(rootView, id);
      if (tvToday4 == null) {
        break missingId;
      }

      // Only reached with all sixteen views found. The cast fails with ClassCastException if bind
      // was given a root of another class.
      return new FragmentCenterBinding((ConstraintLayout) rootView, chart, ivBack, ll1, ll2,
          rvSearch, tv, tv3, tvNum1, tvNum2, tvNum3, tvNum4, tvTitle, tvToday1, tvToday2, tvToday3,
          tvToday4);
    }
    // Converts the numeric id to its package:id/entry name for the message.
    // Resources.NotFoundException is thrown instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
