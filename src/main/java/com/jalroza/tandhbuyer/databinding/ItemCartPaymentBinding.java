/*
 * Binds one payment-type item layout, a RelativeLayout root holding an ImageView, to typed
 * references. inflate builds R.layout.item_cart_payment and passes its root to bind, which throws
 * a NullPointerException naming ivPaymentType if that id is absent.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

public final class ItemCartPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPaymentType;

  private ItemCartPaymentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPaymentType) {
    this.rootView = rootView;
    this.ivPaymentType = ivPaymentType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is kept false so the inflater returns the item root; passing true below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.ivPaymentType;
      ImageView ivPaymentType = rootView.findViewById(id);
      if (ivPaymentType == null) {
        break missingId;
      }

      // With a single lookup, the error path can only report ivPaymentType; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemCartPaymentBinding((RelativeLayout) rootView, ivPaymentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
