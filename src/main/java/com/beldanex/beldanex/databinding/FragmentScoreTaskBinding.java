/*
 * Gives typed, non-null access to sixteen views inside fragment_score_task under a LinearLayout
 * root, among them two ConstraintLayouts, three RecyclerViews, six TextViews and two views typed
 * only as View. The inflate overloads turn the layout resource into a view tree and delegate to
 * bind, the one place that resolves ids. bind walks the ids in the order the fields are declared
 * and either returns a complete instance or throws for the first id it cannot resolve.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;
import com.noober.background.view.BLTextView;

/**
 * Typed handle to fragment_score_task.
 */
public final class FragmentScoreTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnDetails;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Typed as plain View, so only View methods such as visibility and click listeners are available
   * without a cast.
   */
  @NonNull
  public final View vAll;

  @NonNull
  public final View vUse;

  /**
   * Argument order matches the lookup order in bind. Swapping two parameters of the same type,
   * such as the RecyclerViews, would still compile but would store views under the wrong fields.
   */
  private FragmentScoreTaskBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnDetails,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl3, @NonNull ImageView ivBack,
      @NonNull ImageView ivPortrait, @NonNull RecyclerView rvList, @NonNull RecyclerView rvScore,
      @NonNull RecyclerView rvTask, @NonNull TextView tvExp, @NonNull TextView tvLevel,
      @NonNull TextView tvNickName, @NonNull TextView tvScore, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull View vAll, @NonNull View vUse) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.cl1 = cl1;
    this.cl3 = cl3;
    this.ivBack = ivBack;
    this.ivPortrait = ivPortrait;
    this.rvList = rvList;
    this.rvScore = rvScore;
    this.rvTask = rvTask;
    this.tvExp = tvExp;
    this.tvLevel = tvLevel;
    this.tvNickName = tvNickName;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.vAll = vAll;
    this.vUse = vUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the inflated root itself; when attaching is
    // requested, addView does it afterwards.
    View root = inflater.inflate(R.layout.fragment_score_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreTaskBinding bind(@NonNull View rootView) {
    int id;
    // The block is a single exit for every failed lookup: any null breaks out with id still
    // holding the id that failed, and only a full pass reaches the return inside it.
    missingId: {
      id = R.id.btnDetails;
      BLTextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      // Each lookup is typed by the local variable's declared type. If a view with this id exists
      // but is of another type, the assignment fails with ClassCastException instead of being
      // reported as missing.
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvScore;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tvExp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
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

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // vAll and vUse are the last two checked, so a layout missing either fails only after all
      // fourteen earlier views were found.
      id = R.id.vAll;
      View vAll = ViewBindings.findChildViewById(rootView, id);
      if (vAll == null) {
        break missingId;
      }

      id = R.id.vUse;
      View vUse = ViewBindings.findChildViewById(rootView, id);
      if (vUse == null) {
        break missingId;
      }

      // Construction happens inside the block, so reaching it proves all sixteen lookups
      // succeeded.
      return new FragmentScoreTaskBinding((LinearLayout) rootView, btnDetails, cl1, cl3, ivBack,
          ivPortrait, rvList, rvScore, rvTask, tvExp, tvLevel, tvNickName, tvScore, tvTitle,
          tvTitle2, vAll, vUse);
    }
    // For example, a layout without tvExp stops the walk at that lookup, and the message ends with
    // the full resource name of tvExp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
