/*
 * Gives typed access to the views of the fragment_chat layout, whose thirteen required children
 * include an EmojiPickerView, a BLEditText and a RecyclerView. inflate produces the root and
 * delegates to bind, which resolves each id in a fixed order. bind stops at the first id not found
 * and throws with its resource name; otherwise it passes every view to the private constructor.
 * The resulting fields are final and all point into that one tree.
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
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed BLTextView, as is tvSend, while tvUserName is a plain TextView. A mismatch with the
   * layout's element class throws ClassCastException in bind.
   */
  @NonNull
  public final BLTextView btnPhone;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Typed as the androidx emoji2 EmojiPickerView. bind fails unless the layout holds a view of
   * this type under this id.
   */
  @NonNull
  public final EmojiPickerView emoji;

  /**
   * Typed BLEditText, so callers can treat it as an editable text field without a cast.
   */
  @NonNull
  public final BLEditText etComment;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final BLTextView tvSend;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance comes from a bind in which all thirteen lookups returned views.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnPhone,
      @NonNull ConstraintLayout clBottom, @NonNull EmojiPickerView emoji,
      @NonNull BLEditText etComment, @NonNull ImageView ivAlbum, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivOption, @NonNull RecyclerView rvChat, @NonNull BLTextView tvSend,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.clBottom = clBottom;
    this.emoji = emoji;
    this.etComment = etComment;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivEmoji = ivEmoji;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivOption = ivOption;
    this.rvChat = rvChat;
    this.tvSend = tvSend;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the layout root without LayoutParams from a container, and the result
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root, not parent; this keeps bind's
    // search and cast on the right view.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If btnPhone and
    // clBottom exist but emoji does not, id equals R.id.emoji and the later ten lookups are
    // skipped.
    missingId: {
      id = R.id.btnPhone;
      BLTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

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

      id = R.id.ivOption;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tvSend;
      BLTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was called directly on a root that is not a
      // ConstraintLayout.
      return new FragmentChatBinding((ConstraintLayout) rootView, btnPhone, clBottom, emoji,
          etComment, ivAlbum, ivBack, ivEmoji, ivIcon1, ivIcon2, ivOption, rvChat, tvSend,
          tvUserName);
    }
    // Maps the id to its full package:id/entry name for the exception message. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
