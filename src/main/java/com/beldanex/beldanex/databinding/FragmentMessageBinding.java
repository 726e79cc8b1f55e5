/*
 * Binds the fragment_message layout, whose root is a LinearLayout, into ten typed view fields.
 * Either inflate overload inflates the layout and passes its root to bind. bind resolves every id
 * in a fixed order and either returns a fully populated instance through the private constructor
 * or throws on the first absent view, so no field is ever null.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clComment;

  @NonNull
  public final LinearLayout clLike;

  @NonNull
  public final LinearLayout clTag;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final BLTextView tvCommentUnRead;

  @NonNull
  public final BLTextView tvLikeUnRead;

  @NonNull
  public final BLTextView tvTagUnRead;

  /**
   * Called only from bind, after all ten lookups have succeeded.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clComment,
      @NonNull LinearLayout clLike, @NonNull LinearLayout clTag, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull RecyclerView rvMessage,
      @NonNull BLTextView tvCommentUnRead, @NonNull BLTextView tvLikeUnRead,
      @NonNull BLTextView tvTagUnRead) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.clLike = clLike;
    this.clTag = clTag;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.rvMessage = rvMessage;
    this.tvCommentUnRead = tvCommentUnRead;
    this.tvLikeUnRead = tvLikeUnRead;
    this.tvTagUnRead = tvTagUnRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The layout is always inflated with
   * attach false and added afterwards, so bind receives the LinearLayout root and not the parent.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_message tree; the cast on return throws
   * ClassCastException for any root that is not a LinearLayout.
   */
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run from clComment to tvTagUnRead, and the first null jumps past the return with id
    // holding that view's resource id. For example, a layout lacking both iv2 and tvLikeUnRead
    // reports only iv2.
    missingId: {
      id = R.id.clComment;
      LinearLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.clLike;
      LinearLayout clLike = ViewBindings.findChildViewById(rootView, id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.clTag;
      LinearLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tvCommentUnRead;
      BLTextView tvCommentUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUnRead == null) {
        break missingId;
      }

      id = R.id.tvLikeUnRead;
      BLTextView tvLikeUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeUnRead == null) {
        break missingId;
      }

      id = R.id.tvTagUnRead;
      BLTextView tvTagUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvTagUnRead == null) {
        break missingId;
      }

      return new FragmentMessageBinding((LinearLayout) rootView, clComment, clLike, clTag, iv1, iv2,
          iv3, rvMessage, tvCommentUnRead, tvLikeUnRead, tvTagUnRead);
    }
    // Converts the integer id into its resource name, so the exception message identifies the
    // absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
