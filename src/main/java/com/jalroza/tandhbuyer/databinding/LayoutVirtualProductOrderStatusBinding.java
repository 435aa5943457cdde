/*
 * Binds the layout_virtual_product_order_status tree, whose LinearLayout root holds two image and
 * two text children. The inflate overloads create the tree and call bind. bind looks up the two
 * icons, aliases the root as layoutOrderStatusForVirtualProduct, then looks up the two labels. A
 * missing child makes bind throw a NullPointerException that names its resource id.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

public final class LayoutVirtualProductOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconOrderedVirtual;

  @NonNull
  public final ImageView iconReceived;

  /**
   * The same view as rootView.
   */
  @NonNull
  public final LinearLayout layoutOrderStatusForVirtualProduct;

  @NonNull
  public final TextView tvOrderedVirtual;

  @NonNull
  public final TextView tvReceived;

  private LayoutVirtualProductOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconOrderedVirtual, @NonNull ImageView iconReceived,
      @NonNull LinearLayout layoutOrderStatusForVirtualProduct,
      @NonNull TextView tvOrderedVirtual, @NonNull TextView tvReceived) {
    this.rootView = rootView;
    this.iconOrderedVirtual = iconOrderedVirtual;
    this.iconReceived = iconReceived;
    this.layoutOrderStatusForVirtualProduct = layoutOrderStatusForVirtualProduct;
    this.tvOrderedVirtual = tvOrderedVirtual;
    this.tvReceived = tvReceived;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVirtualProductOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVirtualProductOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. It is attached afterwards when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_virtual_product_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVirtualProductOrderStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so id names the view being searched for whenever
    // a break occurs.
    missingId: {
      id = R.id.icon_ordered_virtual;
      ImageView iconOrderedVirtual = rootView.findViewById(id);
      if (iconOrderedVirtual == null) {
        break missingId;
      }

      id = R.id.icon_received;
      ImageView iconReceived = rootView.findViewById(id);
      if (iconReceived == null) {
        break missingId;
      }

      // No lookup is needed for the root. Skipping the id update does no harm, because both later
      // lookups set id again before they can break.
      LinearLayout layoutOrderStatusForVirtualProduct = (LinearLayout) rootView;

      id = R.id.tv_ordered_virtual;
      TextView tvOrderedVirtual = rootView.findViewById(id);
      if (tvOrderedVirtual == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = rootView.findViewById(id);
      if (tvReceived == null) {
        break missingId;
      }

      return new LayoutVirtualProductOrderStatusBinding((LinearLayout) rootView, iconOrderedVirtual,
          iconReceived, layoutOrderStatusForVirtualProduct, tvOrderedVirtual, tvReceived);
    }
    // For instance, with tv_received absent, the block breaks after id was set to
    // R.id.tv_received, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
