/*
 * Gives typed, non-null access to sixteen views inside the fragment_market layout, whose root is a
 * LinearLayout: one BLTextView, three ImageViews, six LinearLayouts, three RecyclerViews and three
 * TextViews. inflate builds the view tree and passes it to bind, which looks up each view by id in
 * the declared order and stops at the first one it cannot find. The private constructor only
 * stores what bind found, so every public field is set exactly once and cannot be reassigned.
 */
package com.beldanex.beldanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed handle to fragment_market.
 */
public final class FragmentMarketBinding implements ViewBinding {
  /**
   * getRoot returns this unchanged; it is the view handed to bind, not a separate lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnPhone;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout llListing;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvMH;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final TextView tvListing;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvToRecord;

  /**
   * Reached only from bind after all sixteen lookups have succeeded, so no argument is null when
   * stored.
   */
  private FragmentMarketBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnPhone,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull LinearLayout llListing, @NonNull LinearLayout llScore,
      @NonNull RecyclerView rvGoods, @NonNull RecyclerView rvMH, @NonNull RecyclerView rvTypes,
      @NonNull TextView tvListing, @NonNull TextView tvScore, @NonNull TextView tvToRecord) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llListing = llListing;
    this.llScore = llScore;
    this.rvGoods = rvGoods;
    this.rvMH = rvMH;
    this.rvTypes = rvTypes;
    this.tvListing = tvListing;
    this.tvScore = tvScore;
    this.tvToRecord = tvToRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root element's
    // own layout width and height attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    // Attachment happens after inflation so that the value passed to bind is always the layout
    // root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when the block is abandoned, id identifies
    // the first view missing in the listed order. For example, if iv3 and rvGoods are both absent,
    // only iv3 is reported.
    missingId: {
      id = R.id.btnPhone;
      BLTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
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

      id = R.id.ll1;
      // findChildViewById searches the descendants of the root but not the root itself, so a root
      // that carried one of these ids would still count as missing.
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.llListing;
      LinearLayout llListing = ViewBindings.findChildViewById(rootView, id);
      if (llListing == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      // bind only finds the three RecyclerViews; adapters and layout managers are left for the
      // caller to attach.
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rvMH;
      RecyclerView rvMH = ViewBindings.findChildViewById(rootView, id);
      if (rvMH == null) {
        break missingId;
      }

      id = R.id.rvTypes;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.tvListing;
      TextView tvListing = ViewBindings.findChildViewById(rootView, id);
      if (tvListing == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvToRecord;
      TextView tvToRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvToRecord == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top-level element must be a LinearLayout
      // or this line throws ClassCastException.
      return new FragmentMarketBinding((LinearLayout) rootView, btnPhone, iv2, iv3, iv4, ll1, ll2,
          ll3, ll4, llListing, llScore, rvGoods, rvMH, rvTypes, tvListing, tvScore, tvToRecord);
    }
    // getResourceName converts the numeric id into its full resource name so the message is
    // readable. The exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
