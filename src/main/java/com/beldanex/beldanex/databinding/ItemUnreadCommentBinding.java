/*
 * Inflates or wraps the item_unread_comment layout and holds typed references to its views, among
 * them a RecyclerView, a BLTextView and a BLView, with the root also exposed as llComment. bind
 * resolves eleven child ids in field order and stops at the first missing one with a
 * NullPointerException naming that id. Both inflate overloads end in bind, so a holder is never
 * built with an absent field.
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

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.beldanex.beldanex.R;

public final class ItemUnreadCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * Not a separate child: bind stores the root itself here, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout llComment;

  /**
   * Only a reference is held; this holder sets no adapter or layout manager on the list, so the
   * caller has to set both.
   */
  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvReply;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final BLView vUnRead;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check.
   */
  private ItemUnreadCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView ivPortrait,
      @NonNull ConstraintLayout llComment, @NonNull RecyclerView rvPic,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentTime,
      @NonNull TextView tvContent, @NonNull BLTextView tvReply, @NonNull TextView tvTopicContent,
      @NonNull TextView tvTopicTitle, @NonNull TextView tvUserName, @NonNull BLView vUnRead) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivPortrait = ivPortrait;
    this.llComment = llComment;
    this.rvPic = rvPic;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
    this.tvReply = tvReply;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicTitle = tvTopicTitle;
    this.tvUserName = tvUserName;
    this.vUnRead = vUnRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnreadCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnreadCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done by addView only when asked, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_unread_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnreadCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each lookup, so at a break it names the view that failed. For
    // example, a layout that has the six earlier ids but lacks tvReply reaches that check and
    // reports package:id/tvReply. Only the first missing id is reported, even when several are
    // absent.
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      // The root is reused as llComment without a lookup; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout llComment = (ConstraintLayout) rootView;

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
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

      id = R.id.tvReply;
      // findChildViewById is generic, so a view with this id that is not a BLTextView fails with
      // ClassCastException at this assignment instead of yielding null.
      BLTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTopicContent;
      TextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vUnRead;
      BLView vUnRead = ViewBindings.findChildViewById(rootView, id);
      if (vUnRead == null) {
        break missingId;
      }

      return new ItemUnreadCommentBinding((ConstraintLayout) rootView, ivContent, ivPortrait,
          llComment, rvPic, tvCommentContent, tvCommentTime, tvContent, tvReply, tvTopicContent,
          tvTopicTitle, tvUserName, vUnRead);
    }
    // getResourceName turns the numeric id back into a readable package:type/name string for the
    // message. This line is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
