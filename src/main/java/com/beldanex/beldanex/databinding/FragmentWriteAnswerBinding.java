/*
 * Holds direct references to the views of the fragment_write_answer layout, so callers can reach
 * them without calling findViewById themselves. A binding is made in one of two ways: inflate
 * builds the layout from its resource and can add it to a parent, or bind works on a tree that is
 * already inflated. Both paths end in bind. bind looks up each required child by id in a fixed
 * order and builds the binding only when every lookup succeeds, so every public field is non-null
 * once an instance exists. The first id that is not found stops the search and is reported by its
 * resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

/**
 * The constructor is private, so instances come only from bind. The fields are final, so a binding
 * keeps the views found when it was created and does not follow later changes to the tree.
 */
public final class FragmentWriteAnswerBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the bound view to that type before
   * constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnSend;

  @NonNull
  public final EmojiPickerView emoji;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final ImageView ivTPDel;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final BLLinearLayout llTP;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView tvTPTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Receives views that bind has already checked for null, and stores them without further checks.
   */
  private FragmentWriteAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnSend, @NonNull EmojiPickerView emoji, @NonNull EditText etComment,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivBack, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivPost, @NonNull ImageView ivTPDel, @NonNull LinearLayout ll,
      @NonNull BLLinearLayout llTP, @NonNull NestedScrollView ns, @NonNull RecyclerView rvPics,
      @NonNull TextView tvCharCount, @NonNull TextView tvTPTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.emoji = emoji;
    this.etComment = etComment;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivEmoji = ivEmoji;
    this.ivPost = ivPost;
    this.ivTPDel = ivTPDel;
    this.ll = ll;
    this.llTP = llTP;
    this.ns = ns;
    this.rvPics = rvPics;
    this.tvCharCount = tvCharCount;
    this.tvTPTitle = tvTPTitle;
    this.tvTitle = tvTitle;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentWriteAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentWriteAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent rather
    // than the layout root, and bind needs the layout root. The parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_write_answer, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, places it in parent while root stays the value
      // handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view. For example, if both etComment
   * and tvTitle are absent, the exception names etComment, because its lookup runs first.
   */
  @NonNull
  public static FragmentWriteAnswerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any break out of this block skips the return and falls through to the exception code below,
    // with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.btnSend;
      BLTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.emoji;
      EmojiPickerView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivPost;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.ivTPDel;
      ImageView ivTPDel = ViewBindings.findChildViewById(rootView, id);
      if (ivTPDel == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llTP;
      BLLinearLayout llTP = ViewBindings.findChildViewById(rootView, id);
      if (llTP == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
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

      id = R.id.tvTPTitle;
      TextView tvTPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTPTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // This cast runs only after all sixteen lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here rather than the missing-view
      // exception.
      return new FragmentWriteAnswerBinding((ConstraintLayout) rootView, btnSend, emoji, etComment,
          ivAlbum, ivBack, ivEmoji, ivPost, ivTPDel, ll, llTP, ns, rvPics, tvCharCount, tvTPTitle,
          tvTitle, tvTopicTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding with an absent view is never returned, which keeps the @NonNull promise on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
