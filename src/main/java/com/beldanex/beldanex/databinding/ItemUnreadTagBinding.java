/*
 * Inflates or wraps the item_unread_tag layout and holds typed references to its portrait, five
 * TextViews, a BLView marker and the root ConstraintLayout, which is also exposed as llTag. Both
 * inflate overloads funnel into bind, which checks seven child ids in a fixed order. It throws a
 * NullPointerException naming the first absent id, so no holder is returned with a missing field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.beldanex.beldanex.R;

public final class ItemUnreadTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * Not looked up: bind stores the root itself here, so llTag and getRoot() refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llTag;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final BLView vUnRead;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * lookup succeeds.
   */
  private ItemUnreadTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPortrait,
      @NonNull ConstraintLayout llTag, @NonNull TextView tvCommentTime,
      @NonNull TextView tvContent, @NonNull TextView tvTopicContent,
      @NonNull TextView tvTopicTitle, @NonNull TextView tvUserName, @NonNull BLView vUnRead) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.llTag = llTag;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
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
  public static ItemUnreadTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnreadTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the view detached; addView attaches it only on
    // request, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_unread_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnreadTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup and read only after a break, so the exception always
    // reports the view that was missing. For example, if only vUnRead is missing, all six earlier
    // checks pass and the message names package:id/vUnRead.
    missingId: {
      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      // The cast uses the root directly and throws ClassCastException if the layout's root is not
      // a ConstraintLayout.
      ConstraintLayout llTag = (ConstraintLayout) rootView;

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

      return new ItemUnreadTagBinding((ConstraintLayout) rootView, ivPortrait, llTag, tvCommentTime,
          tvContent, tvTopicContent, tvTopicTitle, tvUserName, vUnRead);
    }
    // Reached only by a break; getResourceName converts the id held in id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
