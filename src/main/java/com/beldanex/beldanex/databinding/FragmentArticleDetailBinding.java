/*
 * Binds the article-detail layout's children to typed, non-null fields so callers avoid repeated
 * view lookups. Both inflate overloads inflate the layout resource and hand the resulting root to
 * bind. bind looks up each required child by id and either builds the binding through the private
 * constructor or throws. A caller therefore gets an instance only when every listed view exists,
 * and getRoot returns the inflated ConstraintLayout. Each field is fixed at construction and no
 * other state is kept.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;
import com.beldanex.beldanex.utils.view.ExpandableTextView;
import com.noober.background.view.BLTextView;

/**
 * Typed handle to fragment_article_detail.
 */
public final class FragmentArticleDetailBinding implements ViewBinding {
  /**
   * Kept private so the root is reachable only through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout topNavLayout;

  /**
   * Declared with the app's own ExpandableTextView type, and the generic lookup in bind casts to
   * it. If the layout has a plain TextView under this id, bind fails with ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvWriteComment;

  @NonNull
  public final ConstraintLayout vEmpty;

  private FragmentArticleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull ImageView ivTop,
      @NonNull RecyclerView rvComment, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout topNavLayout, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvCount, @NonNull TextView tvTitle, @NonNull BLTextView tvWriteComment,
      @NonNull ConstraintLayout vEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.rvComment = rvComment;
    this.scrollView = scrollView;
    this.topNavLayout = topNavLayout;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvWriteComment = tvWriteComment;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent, and the separate addView below does the attaching. Calling with
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labeled block
    // leaves id naming the first view not found, in field order. For example, with both ivShare
    // and tvTitle absent, the error names ivShare and the later lookups never run.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWriteComment;
      BLTextView tvWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteComment == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      ConstraintLayout vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type fails
      // here with ClassCastException, even though all lookups succeeded.
      return new FragmentArticleDetailBinding((ConstraintLayout) rootView, ivBack, ivShare, ivTop,
          rvComment, scrollView, topNavLayout, tvContent, tvCount, tvTitle, tvWriteComment, vEmpty);
    }
    // getResourceName turns the numeric id into its qualified package:type/entry name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
