/*
 * Wraps the layout_product_detail tree, a RelativeLayout root with a TextView, four ImageViews, a
 * quantity EditText and an inner RelativeLayout. inflate creates the views and hands them to bind,
 * which checks each one in order and throws with the name of the first absent id. No field aliases
 * the root; every field other than rootView comes from its own lookup.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

public final class LayoutProductDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView BtnAddToCart;

  @NonNull
  public final ImageView btnAddProductCount;

  @NonNull
  public final ImageView btnReduceProductCount;

  @NonNull
  public final EditText etProductCountPDetail;

  @NonNull
  public final ImageView iconCart;

  /**
   * Holds the view with id icon_cart, a different id from the iconCart one bound to the iconCart
   * field. The trailing 1 keeps the two field names distinct.
   */
  @NonNull
  public final ImageView iconCart1;

  @NonNull
  public final RelativeLayout layoutAddToCart;

  private LayoutProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView BtnAddToCart, @NonNull ImageView btnAddProductCount,
      @NonNull ImageView btnReduceProductCount, @NonNull EditText etProductCountPDetail,
      @NonNull ImageView iconCart, @NonNull ImageView iconCart1,
      @NonNull RelativeLayout layoutAddToCart) {
    this.rootView = rootView;
    this.BtnAddToCart = BtnAddToCart;
    this.btnAddProductCount = btnAddProductCount;
    this.btnReduceProductCount = btnReduceProductCount;
    this.etProductCountPDetail = etProductCountPDetail;
    this.iconCart = iconCart;
    this.iconCart1 = iconCart1;
    this.layoutAddToCart = layoutAddToCart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation and calls addView on parent, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If icon_cart is missing while iconCart exists, id is still R.id.icon_cart when the break
    // fires, so the message names icon_cart rather than iconCart.
    missingId: {
      id = R.id.BtnAddToCart;
      TextView BtnAddToCart = rootView.findViewById(id);
      if (BtnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnAddProductCount;
      ImageView btnAddProductCount = rootView.findViewById(id);
      if (btnAddProductCount == null) {
        break missingId;
      }

      id = R.id.btnReduceProductCount;
      ImageView btnReduceProductCount = rootView.findViewById(id);
      if (btnReduceProductCount == null) {
        break missingId;
      }

      id = R.id.etProductCountPDetail;
      EditText etProductCountPDetail = rootView.findViewById(id);
      if (etProductCountPDetail == null) {
        break missingId;
      }

      id = R.id.iconCart;
      ImageView iconCart = rootView.findViewById(id);
      if (iconCart == null) {
        break missingId;
      }

      // Looked up separately from R.id.iconCart above; both must be present for bind to succeed.
      id = R.id.icon_cart;
      ImageView iconCart1 = rootView.findViewById(id);
      if (iconCart1 == null) {
        break missingId;
      }

      id = R.id.layoutAddToCart;
      RelativeLayout layoutAddToCart = rootView.findViewById(id);
      if (layoutAddToCart == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root. Another root type throws ClassCastException
      // instead of the missing-view error.
      return new LayoutProductDetailBinding((RelativeLayout) rootView, BtnAddToCart,
          btnAddProductCount, btnReduceProductCount, etProductCountPDetail, iconCart, iconCart1,
          layoutAddToCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
