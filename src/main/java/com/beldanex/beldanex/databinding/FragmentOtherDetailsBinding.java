/*
 * Binds the views of the fragment_other_details layout to typed final fields so callers reach them
 * without repeated lookups. The inflate overloads inflate the layout and pass its root to bind,
 * and bind can also be called on a root already at hand. bind looks up every required child by id
 * and constructs the object only when all were found, so no field is ever null; otherwise it
 * throws an exception naming the first missing view. The root must be a ConstraintLayout, since
 * bind casts it before calling the private constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class FragmentOtherDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final BLLinearLayout llEdit;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Holds a ConstraintLayout Group, whose visibility setting is applied to every view it
   * references, so one call shows or hides several views together.
   */
  @NonNull
  public final Group noData;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final BLTextView tvCampName;

  @NonNull
  public final TextView tvForbidden;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final BLTextView tvID;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null; this
   * constructor just stores the references.
   */
  private FragmentOtherDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivGender,
      @NonNull ImageView ivNoData, @NonNull ImageView ivPortrait, @NonNull BLLinearLayout llEdit,
      @NonNull LinearLayout llMain, @NonNull Group noData, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvTags, @NonNull TextView tvAll, @NonNull BLTextView tvCampName,
      @NonNull TextView tvForbidden, @NonNull TextView tvGet, @NonNull BLTextView tvID,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLike, @NonNull TextView tvNickName,
      @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivGender = ivGender;
    this.ivNoData = ivNoData;
    this.ivPortrait = ivPortrait;
    this.llEdit = llEdit;
    this.llMain = llMain;
    this.noData = noData;
    this.rvData = rvData;
    this.rvTags = rvTags;
    this.tvAll = tvAll;
    this.tvCampName = tvCampName;
    this.tvForbidden = tvForbidden;
    this.tvGet = tvGet;
    this.tvID = tvID;
    this.tvIntroduce = tvIntroduce;
    this.tvLike = tvLike;
    this.tvNickName = tvNickName;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout parameters declared on the layout's root element are not applied
   * at inflation.
   */
  @NonNull
  public static FragmentOtherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to build the root's layout parameters even when attachToParent is
   * false; attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentOtherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines because an inflater told to attach returns parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_other_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block by break skips the return below and lands on the throw, so the
    // exception path is taken only when some lookup came back null.
    missingId: {
      id = R.id.clTop;
      // The search covers rootView's descendants; the generic result is cast on assignment, so a
      // view of another class under this id throws ClassCastException instead of yielding null.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.llEdit;
      BLLinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.noData;
      Group noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCampName;
      BLTextView tvCampName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampName == null) {
        break missingId;
      }

      id = R.id.tvForbidden;
      TextView tvForbidden = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidden == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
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

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast last, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentOtherDetailsBinding((ConstraintLayout) rootView, clTop, ivBack, ivGender,
          ivNoData, ivPortrait, llEdit, llMain, noData, rvData, rvTags, tvAll, tvCampName,
          tvForbidden, tvGet, tvID, tvIntroduce, tvLike, tvNickName, tvNoData, tvTitle);
    }
    // id still holds the last id tried, which is the first missing one: if only tvLike were
    // absent, every earlier lookup passes and the message names tvLike's resource. The String
    // reuses the label's name legally, as Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
