/*
 * Wraps the inflated fragment_ware_details layout, a ConstraintLayout root, and exposes 38 of its
 * descendant views as final fields. The fields include six ConstraintLayouts, a FrameLayout, two
 * ConstraintLayout Groups, many ImageViews, two BLLinearLayouts, a RecyclerView and two TextViews.
 * Both inflate overloads build the tree and pass it to bind, which resolves each required ID in
 * declaration order and constructs the binding only after all 38 are non-null. The first missing
 * ID ends binding with a NullPointerException naming it. Code holding an instance can therefore
 * use every field without null checks.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.beldanex.beldanex.R;

public final class FragmentWareDetailsBinding implements ViewBinding {
  /**
   * Its type comes from the cast in bind, so the inflated or passed root must be a
   * ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout cl5;

  @NonNull
  public final ConstraintLayout cl6;

  /**
   * Typed as a plain FrameLayout here, unlike the UnityFrameLayout field of the same ID in
   * FragmentWareBinding. Any FrameLayout subclass declared in this layout satisfies the lookup,
   * but callers see only FrameLayout methods.
   */
  @NonNull
  public final FrameLayout flUnity3D;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing
   * groupClothe's visibility changes all of them together. Which views it references is fixed in
   * the layout, not here.
   */
  @NonNull
  public final Group groupClothe;

  @NonNull
  public final Group groupFace;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClothe;

  @NonNull
  public final ImageView ivDel1;

  @NonNull
  public final ImageView ivDel2;

  @NonNull
  public final ImageView ivDel3;

  @NonNull
  public final ImageView ivDel4;

  @NonNull
  public final ImageView ivDel5;

  @NonNull
  public final ImageView ivFace;

  /**
   * Typed as BLTextView, unlike the ImageView fields around it. The layout must declare a
   * BLTextView or subclass for this ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView ivSave;

  @NonNull
  public final ImageView ivType1;

  @NonNull
  public final ImageView ivType2;

  @NonNull
  public final ImageView ivType3;

  @NonNull
  public final ImageView ivType4;

  @NonNull
  public final ImageView ivType5;

  @NonNull
  public final ImageView ivType6;

  @NonNull
  public final ImageView ivType7;

  @NonNull
  public final ImageView ivType8;

  /**
   * Both llClothe and llFace are BLLinearLayouts, so the layout must declare that class or a
   * subclass for both IDs for bind to succeed.
   */
  @NonNull
  public final BLLinearLayout llClothe;

  @NonNull
  public final BLLinearLayout llFace;

  /**
   * Typed as ConstraintLayout, so the lookup in bind fails with ClassCastException if the layout
   * declares a different container for this ID.
   */
  @NonNull
  public final ConstraintLayout llType;

  @NonNull
  public final RecyclerView rvWare;

  @NonNull
  public final TextView tvClothe;

  @NonNull
  public final TextView tvFace;

  /**
   * Typed only as View, so any widget declared with this ID passes the lookup, and callers get
   * just View methods.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind after every view is known non-null. The argument
   * order must match the call in bind exactly, because many neighbouring parameters share a type.
   * Swapping two of them, such as ivDel1 and ivDel2, would still compile but bind the wrong views.
   */
  private FragmentWareDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull ConstraintLayout cl4, @NonNull ConstraintLayout cl5, @NonNull ConstraintLayout cl6,
      @NonNull FrameLayout flUnity3D, @NonNull Group groupClothe, @NonNull Group groupFace,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView ivBack,
      @NonNull ImageView ivClothe, @NonNull ImageView ivDel1, @NonNull ImageView ivDel2,
      @NonNull ImageView ivDel3, @NonNull ImageView ivDel4, @NonNull ImageView ivDel5,
      @NonNull ImageView ivFace, @NonNull BLTextView ivSave, @NonNull ImageView ivType1,
      @NonNull ImageView ivType2, @NonNull ImageView ivType3, @NonNull ImageView ivType4,
      @NonNull ImageView ivType5, @NonNull ImageView ivType6, @NonNull ImageView ivType7,
      @NonNull ImageView ivType8, @NonNull BLLinearLayout llClothe,
      @NonNull BLLinearLayout llFace, @NonNull ConstraintLayout llType,
      @NonNull RecyclerView rvWare, @NonNull TextView tvClothe, @NonNull TextView tvFace,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.cl6 = cl6;
    this.flUnity3D = flUnity3D;
    this.groupClothe = groupClothe;
    this.groupFace = groupFace;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivBack = ivBack;
    this.ivClothe = ivClothe;
    this.ivDel1 = ivDel1;
    this.ivDel2 = ivDel2;
    this.ivDel3 = ivDel3;
    this.ivDel4 = ivDel4;
    this.ivDel5 = ivDel5;
    this.ivFace = ivFace;
    this.ivSave = ivSave;
    this.ivType1 = ivType1;
    this.ivType2 = ivType2;
    this.ivType3 = ivType3;
    this.ivType4 = ivType4;
    this.ivType5 = ivType5;
    this.ivType6 = ivType6;
    this.ivType7 = ivType7;
    this.ivType8 = ivType8;
    this.llClothe = llClothe;
    this.llFace = llFace;
    this.llType = llType;
    this.rvWare = rvWare;
    this.tvClothe = tvClothe;
    this.tvFace = tvFace;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no LayoutParams derived from a
    // container until a caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams type applies to the root, and attachToRoot
    // stays false. Attaching happens through addView below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ware_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWareDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the labeled block is left early it names the ID whose
    // view was not found.
    int id;
    // Lookups run in field declaration order, from cl1 through vLine. When several views are
    // missing, only the first one in this order is reported, and the views after it are never
    // searched for.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl4;
      ConstraintLayout cl4 = ViewBindings.findChildViewById(rootView, id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.cl5;
      ConstraintLayout cl5 = ViewBindings.findChildViewById(rootView, id);
      if (cl5 == null) {
        break missingId;
      }

      id = R.id.cl6;
      ConstraintLayout cl6 = ViewBindings.findChildViewById(rootView, id);
      if (cl6 == null) {
        break missingId;
      }

      id = R.id.flUnity3D;
      // findChildViewById is generic, so each assignment like this one narrows the result to the
      // declared field type and throws ClassCastException if the layout declares an incompatible
      // class for the ID.
      FrameLayout flUnity3D = ViewBindings.findChildViewById(rootView, id);
      if (flUnity3D == null) {
        break missingId;
      }

      id = R.id.groupClothe;
      // A Group is found by ID like any child view, so it must appear in the layout with this ID
      // even though it only references other views.
      Group groupClothe = ViewBindings.findChildViewById(rootView, id);
      if (groupClothe == null) {
        break missingId;
      }

      id = R.id.groupFace;
      Group groupFace = ViewBindings.findChildViewById(rootView, id);
      if (groupFace == null) {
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

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClothe;
      ImageView ivClothe = ViewBindings.findChildViewById(rootView, id);
      if (ivClothe == null) {
        break missingId;
      }

      id = R.id.ivDel1;
      ImageView ivDel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel1 == null) {
        break missingId;
      }

      id = R.id.ivDel2;
      ImageView ivDel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel2 == null) {
        break missingId;
      }

      id = R.id.ivDel3;
      ImageView ivDel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel3 == null) {
        break missingId;
      }

      id = R.id.ivDel4;
      ImageView ivDel4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel4 == null) {
        break missingId;
      }

      id = R.id.ivDel5;
      ImageView ivDel5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel5 == null) {
        break missingId;
      }

      id = R.id.ivFace;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ivSave;
      // The same typed lookup applies here with BLTextView, which is why the layout's class for
      // this ID must match the field type rather than ImageView.
      BLTextView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivType1;
      ImageView ivType1 = ViewBindings.findChildViewById(rootView, id);
      if (ivType1 == null) {
        break missingId;
      }

      id = R.id.ivType2;
      ImageView ivType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivType2 == null) {
        break missingId;
      }

      id = R.id.ivType3;
      ImageView ivType3 = ViewBindings.findChildViewById(rootView, id);
      if (ivType3 == null) {
        break missingId;
      }

      id = R.id.ivType4;
      ImageView ivType4 = ViewBindings.findChildViewById(rootView, id);
      if (ivType4 == null) {
        break missingId;
      }

      id = R.id.ivType5;
      ImageView ivType5 = ViewBindings.findChildViewById(rootView, id);
      if (ivType5 == null) {
        break missingId;
      }

      id = R.id.ivType6;
      ImageView ivType6 = ViewBindings.findChildViewById(rootView, id);
      if (ivType6 == null) {
        break missingId;
      }

      id = R.id.ivType7;
      ImageView ivType7 = ViewBindings.findChildViewById(rootView, id);
      if (ivType7 == null) {
        break missingId;
      }

      id = R.id.ivType8;
      ImageView ivType8 = ViewBindings.findChildViewById(rootView, id);
      if (ivType8 == null) {
        break missingId;
      }

      id = R.id.llClothe;
      BLLinearLayout llClothe = ViewBindings.findChildViewById(rootView, id);
      if (llClothe == null) {
        break missingId;
      }

      id = R.id.llFace;
      BLLinearLayout llFace = ViewBindings.findChildViewById(rootView, id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.llType;
      ConstraintLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rvWare;
      RecyclerView rvWare = ViewBindings.findChildViewById(rootView, id);
      if (rvWare == null) {
        break missingId;
      }

      id = R.id.tvClothe;
      TextView tvClothe = ViewBindings.findChildViewById(rootView, id);
      if (tvClothe == null) {
        break missingId;
      }

      id = R.id.tvFace;
      TextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Argument order mirrors the constructor parameter by parameter. Any reordering here or
      // there must be made in both places at once, or views of the same type end up in the wrong
      // fields without a compile error.
      return new FragmentWareDetailsBinding((ConstraintLayout) rootView, cl1, cl2, cl3, cl4, cl5,
          cl6, flUnity3D, groupClothe, groupFace, iv1, iv2, iv3, iv4, iv5, ivBack, ivClothe, ivDel1,
          ivDel2, ivDel3, ivDel4, ivDel5, ivFace, ivSave, ivType1, ivType2, ivType3, ivType4,
          ivType5, ivType6, ivType7, ivType8, llClothe, llFace, llType, rvWare, tvClothe, tvFace,
          vLine);
    }
    // Example: if cl1 through ivDel2 are found but ivDel3 is absent, id is R.id.ivDel3,
    // getResourceName gives a name like "<package>:id/ivDel3", and the exception message ends with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
