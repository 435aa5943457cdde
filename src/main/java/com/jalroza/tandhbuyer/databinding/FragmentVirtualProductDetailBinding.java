/*
 * Binds the virtual product detail layout, rooted in a RelativeLayout, to a container view and a
 * cost label. inflate builds R.layout.fragment_virtual_product_detail and passes its root to bind.
 * bind checks both ids in order and throws a NullPointerException naming the first missing one.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

public final class FragmentVirtualProductDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RelativeLayout rather than a Button widget; the layout must use a RelativeLayout
   * or a subclass with this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout BtnBuyProductDetail;

  @NonNull
  public final TextView tvProductCost;

  private FragmentVirtualProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout BtnBuyProductDetail, @NonNull TextView tvProductCost) {
    this.rootView = rootView;
    this.BtnBuyProductDetail = BtnBuyProductDetail;
    this.tvProductCost = tvProductCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done on the next lines, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_virtual_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.BtnBuyProductDetail;
      RelativeLayout BtnBuyProductDetail = rootView.findViewById(id);
      if (BtnBuyProductDetail == null) {
        break missingId;
      }

      id = R.id.tvProductCost;
      TextView tvProductCost = rootView.findViewById(id);
      if (tvProductCost == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed.
      return new FragmentVirtualProductDetailBinding((RelativeLayout) rootView, BtnBuyProductDetail, tvProductCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
