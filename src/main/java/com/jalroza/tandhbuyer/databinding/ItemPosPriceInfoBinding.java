/*
 * Wraps the item_pos_price_info view tree, a LinearLayout root with three TextViews, so callers
 * get typed references instead of repeated lookups. Either inflate overload builds the tree and
 * hands it to bind, which finds each child by id once and stores the results. bind can also be
 * called on a view inflated elsewhere. If any child is absent, bind throws with the resource name
 * of the first one it failed to find.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

public final class ItemPosPriceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPosItemProductName;

  @NonNull
  public final TextView tvPosItemProductPrice;

  @NonNull
  public final TextView tvPosItemQty;

  private ItemPosPriceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPosItemProductName, @NonNull TextView tvPosItemProductPrice,
      @NonNull TextView tvPosItemQty) {
    this.rootView = rootView;
    this.tvPosItemProductName = tvPosItemProductName;
    this.tvPosItemProductPrice = tvPosItemProductPrice;
    this.tvPosItemQty = tvPosItemQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so the parent only supplies
    // layout params here. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_pos_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosPriceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id set to
    // the view that was missing, and the code after the block reads it.
    missingId: {
      id = R.id.tvPosItemProductName;
      TextView tvPosItemProductName = rootView.findViewById(id);
      if (tvPosItemProductName == null) {
        break missingId;
      }

      id = R.id.tvPosItemProductPrice;
      TextView tvPosItemProductPrice = rootView.findViewById(id);
      if (tvPosItemProductPrice == null) {
        break missingId;
      }

      id = R.id.tvPosItemQty;
      TextView tvPosItemQty = rootView.findViewById(id);
      if (tvPosItemQty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here instead of the missing-view error.
      return new ItemPosPriceInfoBinding((LinearLayout) rootView, tvPosItemProductName,
          tvPosItemProductPrice, tvPosItemQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
