/*
 * Binds the chat-setting layout to three typed child fields plus its LinearLayout root. Inflation
 * and explicit binding both converge on bind, which checks each id in turn and throws on the first
 * one absent, so no field is ever null.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldanex.beldanex.R;

/**
 * Typed handle to fragment_chat_setting.
 */
public final class FragmentChatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llStrangerChat;

  /**
   * Resolved as the AndroidX SwitchCompat. A layout that used the framework Switch under this id
   * would fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat swStrangerChat;

  private FragmentChatSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llStrangerChat, @NonNull SwitchCompat swStrangerChat) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llStrangerChat = llStrangerChat;
    this.swStrangerChat = swStrangerChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params can be generated from it; attaching is
    // left to the branch below.
    View root = inflater.inflate(R.layout.fragment_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs. A break on any null lookup jumps past the
    // return, with id holding the failing lookup's value.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llStrangerChat;
      LinearLayout llStrangerChat = ViewBindings.findChildViewById(rootView, id);
      if (llStrangerChat == null) {
        break missingId;
      }

      id = R.id.swStrangerChat;
      SwitchCompat swStrangerChat = ViewBindings.findChildViewById(rootView, id);
      if (swStrangerChat == null) {
        break missingId;
      }

      return new FragmentChatSettingBinding((LinearLayout) rootView, ivBack, llStrangerChat,
          swStrangerChat);
    }
    // Converts the id to its resource name so the exception says which view is missing rather than
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
