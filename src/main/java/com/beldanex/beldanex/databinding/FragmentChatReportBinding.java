/*
 * Holds typed references to the chat-report form layout's children. An instance can be built only
 * through bind, reached directly or via either inflate overload. bind validates all seven child
 * ids in field order before building the instance. The fields and root are final, so one binding
 * stays tied to one inflated view tree, and a new tree needs a new bind call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;
import com.noober.background.view.BLTextView;

/**
 * Typed handle to fragment_chat_report.
 */
public final class FragmentChatReportBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, which is the type bind casts the supplied root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnSubmit;

  @NonNull
  public final EditText etProblemDescription;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChooseChat;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView tvProblemType;

  private FragmentChatReportBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnSubmit,
      @NonNull EditText etProblemDescription, @NonNull ImageView ivBack,
      @NonNull LinearLayout llChooseChat, @NonNull RecyclerView rvPics,
      @NonNull TextView tvCharCount, @NonNull TextView tvProblemType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etProblemDescription = etProblemDescription;
    this.ivBack = ivBack;
    this.llChooseChat = llChooseChat;
    this.rvPics = rvPics;
    this.tvCharCount = tvCharCount;
    this.tvProblemType = tvProblemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root, which a caller must attach to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is forced so that attaching happens only through the explicit addView. That
    // call requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatReportBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, and id was assigned just before that lookup, so
    // the code after the block knows which view was missing. For example, if the layout lacks
    // rvPics but has the four views before it, the message names rvPics.
    missingId: {
      id = R.id.btnSubmit;
      BLTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etProblemDescription;
      EditText etProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (etProblemDescription == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llChooseChat;
      LinearLayout llChooseChat = ViewBindings.findChildViewById(rootView, id);
      if (llChooseChat == null) {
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

      id = R.id.tvProblemType;
      TextView tvProblemType = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemType == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's top element is
      // another type.
      return new FragmentChatReportBinding((LinearLayout) rootView, btnSubmit, etProblemDescription,
          ivBack, llChooseChat, rvPics, tvCharCount, tvProblemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
