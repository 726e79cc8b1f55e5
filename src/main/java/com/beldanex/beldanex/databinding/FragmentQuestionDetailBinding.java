/*
 * Holds typed references to the views of the question detail layout, so callers do not repeat id
 * lookups. A caller either inflates the layout through one of the two inflate methods or passes an
 * existing view to bind. Both paths end in bind, which finds all twenty-two child views by id and
 * only then builds the instance. Every field is final and set once in the private constructor, so
 * these static factories are the only way to get an instance. If any required view is absent, no
 * instance is made and a NullPointerException names the missing resource.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;
import com.beldanex.beldanex.utils.view.ExpandableTextView;

public final class FragmentQuestionDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private, so callers reach it only through getRoot, which
   * returns it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVS;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout topNavLayout;

  @NonNull
  public final TextView tvConTitle;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoDataTip;

  @NonNull
  public final TextView tvProTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final BLTextView tvWriteComment;

  @NonNull
  public final BLTextView tvZD1;

  @NonNull
  public final BLTextView tvZD2;

  @NonNull
  public final ConstraintLayout vEmpty;

  /**
   * Stores each lookup result unchanged. The constructor is private, so bind is its only caller,
   * and bind has already checked every argument for null.
   */
  private FragmentQuestionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNoData, @NonNull ImageView ivShare, @NonNull ImageView ivTop,
      @NonNull ImageView ivVS, @NonNull RelativeLayout rlGroup, @NonNull RecyclerView rvComment,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout topNavLayout,
      @NonNull TextView tvConTitle, @NonNull ExpandableTextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvNoData, @NonNull TextView tvNoDataTip, @NonNull TextView tvProTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleRight,
      @NonNull BLTextView tvWriteComment, @NonNull BLTextView tvZD1, @NonNull BLTextView tvZD2,
      @NonNull ConstraintLayout vEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.ivVS = ivVS;
    this.rlGroup = rlGroup;
    this.rvComment = rvComment;
    this.scrollView = scrollView;
    this.topNavLayout = topNavLayout;
    this.tvConTitle = tvConTitle;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvNoData = tvNoData;
    this.tvNoDataTip = tvNoDataTip;
    this.tvProTitle = tvProTitle;
    this.tvTitle = tvTitle;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.tvWriteComment = tvWriteComment;
    this.tvZD1 = tvZD1;
    this.tvZD2 = tvZD2;
    this.vEmpty = vEmpty;
  }

  /**
   * Returns the same root on every call: the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and false, so the root gets no layout params
   * from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_question_detail and then binds it.
   */
  @NonNull
  public static FragmentQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent therefore only supplies layout
    // params for the root, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_question_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that was already inflated, searching below rootView by id. Each generic
   * lookup result is cast to its declared type. If an id belongs to a different widget class, bind
   * throws ClassCastException instead of taking the null path.
   */
  @NonNull
  public static FragmentQuestionDetailBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out with its id.
    int id;
    // The labeled block stands in for a flag. A failed lookup jumps past the return to the error
    // path, with id still set to the lookup that failed, and no later lookups run. Trace: if
    // ivBack and ivNoData exist but ivShare does not, id equals R.id.ivShare when control leaves
    // the block, and ivTop is never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivVS;
      ImageView ivVS = ViewBindings.findChildViewById(rootView, id);
      if (ivVS == null) {
        break missingId;
      }

      id = R.id.rlGroup;
      RelativeLayout rlGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topNavLayout;
      LinearLayout topNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavLayout == null) {
        break missingId;
      }

      id = R.id.tvConTitle;
      TextView tvConTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNoDataTip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      id = R.id.tvProTitle;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleLeft;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.tvWriteComment;
      BLTextView tvWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteComment == null) {
        break missingId;
      }

      id = R.id.tvZD1;
      BLTextView tvZD1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZD1 == null) {
        break missingId;
      }

      id = R.id.tvZD2;
      BLTextView tvZD2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZD2 == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      ConstraintLayout vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The cast of rootView comes last, so a
      // root of another type fails only after every child was found.
      return new FragmentQuestionDetailBinding((ConstraintLayout) rootView, ivBack, ivNoData,
          ivShare, ivTop, ivVS, rlGroup, rvComment, scrollView, topNavLayout, tvConTitle, tvContent,
          tvCount, tvNoData, tvNoDataTip, tvProTitle, tvTitle, tvTitleLeft, tvTitleRight,
          tvWriteComment, tvZD1, tvZD2, vEmpty);
    }
    // Turns the integer id into its full resource name so the message is readable. This call
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind and so out of both inflate methods. No partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
