/*
 * Binds the dialog_agreement layout: a UIConstraintLayout root plus three TextViews and a
 * BLTextView. inflate creates the tree and bind fetches agreeText, dialog_cancel, dialog_confirm
 * and textView29 in that order. bind throws on the first one missing; otherwise the private
 * constructor stores the four references and the root.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

import me.hgj.jetpackmvvm.widget.alpha.UIConstraintLayout;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final UIConstraintLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final BLTextView dialogConfirm;

  @NonNull
  public final TextView textView29;

  /**
   * Only bind calls this, after all four lookups have returned a view.
   */
  private DialogAgreementBinding(@NonNull UIConstraintLayout rootView, @NonNull TextView agreeText,
      @NonNull TextView dialogCancel, @NonNull BLTextView dialogConfirm,
      @NonNull TextView textView29) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.textView29 = textView29;
  }

  @Override
  @NonNull
  public UIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that bind receives the layout root instead of parent;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block to the throw, skipping the constructor call.
    missingId: {
      id = R.id.agreeText;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      // The field name dialogCancel differs from its ID dialog_cancel; the lookup goes by the R.id
      // constant, so renaming the field leaves the lookup unchanged.
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      BLTextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a UIConstraintLayout, matching getRoot's return
      // type; any other root throws ClassCastException.
      return new DialogAgreementBinding((UIConstraintLayout) rootView, agreeText, dialogCancel,
          dialogConfirm, textView29);
    }
    // id still holds the first ID whose lookup returned null, so the message names that view, e.g.
    // "com.beldanex.beldanex:id/dialog_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
