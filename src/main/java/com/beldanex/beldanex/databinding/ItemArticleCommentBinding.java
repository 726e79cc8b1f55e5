/*
 * Holds direct references to the twenty-three required child views of the item_article_comment
 * layout plus its root. The root is a BLConstraintLayout from the com.noober.background library.
 * inflate builds the layout and hands it to bind, and bind can also be called on a view inflated
 * elsewhere. bind resolves each id in field order and constructs the binding only when all of them
 * are found. The first absent id ends the search with a NullPointerException that names it.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is final
 * and non-null.
 */
public final class ItemArticleCommentBinding implements ViewBinding {
  /**
   * Must be a BLConstraintLayout, because bind casts the bound view to that type when
   * constructing.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView btnPhone;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This id is bound as a BLTextView, whereas FragmentWriteAnswerBinding binds an id of the same
   * name as an EditText. The declared type here decides what the layout view must be.
   */
  @NonNull
  public final BLTextView etComment;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivJB;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TextView tvChooseNum;

  @NonNull
  public final TextView tvChooseResult;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Receives views already checked for null by bind, and only stores them.
   */
  private ItemArticleCommentBinding(@NonNull BLConstraintLayout rootView, @NonNull BLTextView btnPhone,
      @NonNull ConstraintLayout clContent, @NonNull BLTextView etComment,
      @NonNull ImageView ivCollect, @NonNull ImageView ivComment, @NonNull ImageView ivContent,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivJB,
      @NonNull ImageView ivPortrait, @NonNull ImageView ivZan, @NonNull RecyclerView rvPic,
      @NonNull RecyclerView rvTopic, @NonNull TextView tvChooseNum,
      @NonNull TextView tvChooseResult, @NonNull TextView tvCollectNum,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentTime,
      @NonNull TextView tvContent, @NonNull TextView tvLikeCount, @NonNull TextView tvTopic,
      @NonNull TextView tvUserName, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.clContent = clContent;
    this.etComment = etComment;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivContent = ivContent;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivJB = ivJB;
    this.ivPortrait = ivPortrait;
    this.ivZan = ivZan;
    this.rvPic = rvPic;
    this.rvTopic = rvTopic;
    this.tvChooseNum = tvChooseNum;
    this.tvChooseResult = tvChooseResult;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvTopic = tvTopic;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    // Returns the view given to bind. For a list item, this is the view a holder would wrap.
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.item_article_comment, parent, false);
    if (attachToParent) {
      // Adding manually after inflation keeps root as the inflated layout while still placing it
      // in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which view is reported. For example, if ivZan and tvTopic are
   * both absent, the message names ivZan, because its lookup runs earlier.
   */
  @NonNull
  public static ItemArticleCommentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Every break out of this labelled block skips the return and falls to the exception code,
    // with id left at the id whose lookup just failed.
    missingId: {
      id = R.id.btnPhone;
      BLTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etComment;
      // The result of findChildViewById takes its type from this assignment, so a layout view with
      // this id that is not a BLTextView throws ClassCastException here instead of returning null.
      BLTextView etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivJB;
      ImageView ivJB = ViewBindings.findChildViewById(rootView, id);
      if (ivJB == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivZan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.rvTopic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.tvChooseNum;
      TextView tvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNum == null) {
        break missingId;
      }

      id = R.id.tvChooseResult;
      TextView tvChooseResult = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseResult == null) {
        break missingId;
      }

      id = R.id.tvCollectNum;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvCommentTime;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Runs only after all twenty-three lookups succeed. A root that is not a BLConstraintLayout
      // throws ClassCastException at this cast.
      return new ItemArticleCommentBinding((BLConstraintLayout) rootView, btnPhone, clContent,
          etComment, ivCollect, ivComment, ivContent, ivIcon1, ivIcon2, ivJB, ivPortrait, ivZan,
          rvPic, rvTopic, tvChooseNum, tvChooseResult, tvCollectNum, tvCommentCount, tvCommentTime,
          tvContent, tvLikeCount, tvTopic, tvUserName, vLine);
    }
    // Reached only through a break. getResourceName converts the stored numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with a null field, which keeps the @NonNull promise
    // on every public view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
