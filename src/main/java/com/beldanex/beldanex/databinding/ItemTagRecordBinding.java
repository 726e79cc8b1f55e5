/*
 * Inflates or wraps the item_tag_record layout and holds typed references to its root
 * ConstraintLayout, one ImageView and three TextViews. Both inflate overloads end in bind, which
 * looks each child up by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find, so a binding object exists only with every field filled. Callers read the public
 * fields directly, and each inflate or bind call returns a new holder.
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

import com.beldanex.beldanex.R;

public final class ItemTagRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReplyPortrait;

  @NonNull
  public final TextView tvReplyCommentTime;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyUserName;

  private ItemTagRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReplyPortrait, @NonNull TextView tvReplyCommentTime,
      @NonNull TextView tvReplyContent, @NonNull TextView tvReplyUserName) {
    this.rootView = rootView;
    this.ivReplyPortrait = ivReplyPortrait;
    this.tvReplyCommentTime = tvReplyCommentTime;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyUserName = tvReplyUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching the
    // view. Attaching happens only through addView below, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_tag_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so a break leaves it naming the view that failed; for
    // example, if tvReplyContent is absent, the message ends with a resource name of the form
    // package:id/tvReplyContent, and later ids are never checked.
    missingId: {
      id = R.id.ivReplyPortrait;
      ImageView ivReplyPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyPortrait == null) {
        break missingId;
      }

      id = R.id.tvReplyCommentTime;
      TextView tvReplyCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCommentTime == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvReplyUserName;
      TextView tvReplyUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemTagRecordBinding((ConstraintLayout) rootView, ivReplyPortrait,
          tvReplyCommentTime, tvReplyContent, tvReplyUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
