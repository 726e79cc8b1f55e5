/*
 * Wraps the popup_input layout: a ConstraintLayout root holding an EmojiPickerView, a BLEditText,
 * four ImageViews and a BLTextView, among other views. inflate creates the tree, attaches it only
 * on request, and calls bind. bind looks up eight children by id in a fixed order and takes
 * llInput from the root itself. If any lookup returns null, bind stops there and throws a
 * NullPointerException carrying that id's resource name; otherwise every field is set and
 * non-null.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class PopupInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiPickerView emoji;

  @NonNull
  public final BLEditText etComment;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final LinearLayout ll;

  /**
   * This is the same object that getRoot returns, since bind, the only path to the private
   * constructor, passes the root for both.
   */
  @NonNull
  public final ConstraintLayout llInput;

  @NonNull
  public final BLTextView tvSend;

  private PopupInputBinding(@NonNull ConstraintLayout rootView, @NonNull EmojiPickerView emoji,
      @NonNull BLEditText etComment, @NonNull ImageView ivAlbum, @NonNull ImageView ivChoose,
      @NonNull ImageView ivDel, @NonNull ImageView ivEmoji, @NonNull LinearLayout ll,
      @NonNull ConstraintLayout llInput, @NonNull BLTextView tvSend) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.etComment = etComment;
    this.ivAlbum = ivAlbum;
    this.ivChoose = ivChoose;
    this.ivDel = ivDel;
    this.ivEmoji = ivEmoji;
    this.ll = ll;
    this.llInput = llInput;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order emoji, etComment, ivAlbum, ivChoose, ivDel, ivEmoji, ll, tvSend.
    // For example, with ivDel absent, the first four succeed and the message names the resource of
    // R.id.ivDel.
    missingId: {
      id = R.id.emoji;
      EmojiPickerView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.etComment;
      BLEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The root doubles as llInput and is obtained by a cast, so no id check applies to it. A
      // root that is not a ConstraintLayout throws a ClassCastException here, before tvSend is
      // searched.
      ConstraintLayout llInput = (ConstraintLayout) rootView;

      id = R.id.tvSend;
      BLTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // This cast repeats the one already made for llInput, so by this point it cannot fail.
      return new PopupInputBinding((ConstraintLayout) rootView, emoji, etComment, ivAlbum, ivChoose,
          ivDel, ivEmoji, ll, llInput, tvSend);
    }
    // getResourceName resolves the last id assigned before the break. When only tvSend is missing,
    // for instance, the message ends with id/tvSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
