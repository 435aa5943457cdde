/*
 * Binds the virtual cart layout to typed references: a LinearLayout root holding a buy button, a
 * back icon and two RecyclerViews. inflate builds R.layout.fragment_virtual_cart and passes its
 * root to bind. bind checks five child ids in order and throws a NullPointerException naming the
 * first missing one. fragmentShoppingCart is not looked up; it is the root itself.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

public final class FragmentVirtualCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final LinearLayout fragmentShoppingCart;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout layoutShoppingCart;

  /**
   * The binding sets no adapter or layout manager on either RecyclerView; the caller must attach
   * them.
   */
  @NonNull
  public final RecyclerView rvPaymentType;

  @NonNull
  public final RecyclerView rvSelectedProductListSC;

  private FragmentVirtualCartBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull LinearLayout fragmentShoppingCart, @NonNull ImageView iconBack,
      @NonNull LinearLayout layoutShoppingCart, @NonNull RecyclerView rvPaymentType,
      @NonNull RecyclerView rvSelectedProductListSC) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.fragmentShoppingCart = fragmentShoppingCart;
    this.iconBack = iconBack;
    this.layoutShoppingCart = layoutShoppingCart;
    this.rvPaymentType = rvPaymentType;
    this.rvSelectedProductListSC = rvSelectedProductListSC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is added before bind runs, so a
   * failing bind leaves it attached.
   */
  @NonNull
  public static FragmentVirtualCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_virtual_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after btnBuy has already
      // been found.
      LinearLayout fragmentShoppingCart = (LinearLayout) rootView;

      id = R.id.iconBack;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.layoutShoppingCart;
      LinearLayout layoutShoppingCart = rootView.findViewById(id);
      if (layoutShoppingCart == null) {
        break missingId;
      }

      id = R.id.rvPaymentType;
      RecyclerView rvPaymentType = rootView.findViewById(id);
      if (rvPaymentType == null) {
        break missingId;
      }

      // The last lookup; if it and iconBack are both missing, the message names iconBack, because
      // lookups run top to bottom.
      id = R.id.rvSelectedProductListSC;
      RecyclerView rvSelectedProductListSC = rootView.findViewById(id);
      if (rvSelectedProductListSC == null) {
        break missingId;
      }

      return new FragmentVirtualCartBinding((LinearLayout) rootView, btnBuy, fragmentShoppingCart, iconBack,
          layoutShoppingCart, rvPaymentType, rvSelectedProductListSC);
    }
    // Turns the recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
