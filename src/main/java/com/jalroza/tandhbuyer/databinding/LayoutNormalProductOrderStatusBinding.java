/*
 * Binds the layout_normal_product_order_status view tree, a LinearLayout root with four ImageViews
 * and four TextViews. inflate builds the tree and calls bind. bind finds the four icons and then
 * the four labels by id, and reuses the root as layoutOrderStatusForNormalProduct. Any missing
 * child stops bind with a NullPointerException that names that child's resource id.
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

public final class LayoutNormalProductOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconOrdered;

  @NonNull
  public final ImageView iconPackaged;

  @NonNull
  public final ImageView iconSending;

  @NonNull
  public final ImageView iconSent;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout layoutOrderStatusForNormalProduct;

  @NonNull
  public final TextView tvOrdered;

  @NonNull
  public final TextView tvPackaged;

  @NonNull
  public final TextView tvSending;

  @NonNull
  public final TextView tvSent;

  private LayoutNormalProductOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconOrdered, @NonNull ImageView iconPackaged,
      @NonNull ImageView iconSending, @NonNull ImageView iconSent,
      @NonNull LinearLayout layoutOrderStatusForNormalProduct, @NonNull TextView tvOrdered,
      @NonNull TextView tvPackaged, @NonNull TextView tvSending, @NonNull TextView tvSent) {
    this.rootView = rootView;
    this.iconOrdered = iconOrdered;
    this.iconPackaged = iconPackaged;
    this.iconSending = iconSending;
    this.iconSent = iconSent;
    this.layoutOrderStatusForNormalProduct = layoutOrderStatusForNormalProduct;
    this.tvOrdered = tvOrdered;
    this.tvPackaged = tvPackaged;
    this.tvSending = tvSending;
    this.tvSent = tvSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalProductOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormalProductOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment follows separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_normal_product_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormalProductOrderStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and its descendants. The first null result jumps past the
    // return to the throw, so the order here decides which missing id is reported.
    missingId: {
      id = R.id.icon_ordered;
      ImageView iconOrdered = rootView.findViewById(id);
      if (iconOrdered == null) {
        break missingId;
      }

      id = R.id.icon_packaged;
      ImageView iconPackaged = rootView.findViewById(id);
      if (iconPackaged == null) {
        break missingId;
      }

      id = R.id.icon_sending;
      ImageView iconSending = rootView.findViewById(id);
      if (iconSending == null) {
        break missingId;
      }

      id = R.id.icon_sent;
      ImageView iconSent = rootView.findViewById(id);
      if (iconSent == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id is not updated and this view can never be the
      // one reported missing.
      LinearLayout layoutOrderStatusForNormalProduct = (LinearLayout) rootView;

      id = R.id.tv_ordered;
      TextView tvOrdered = rootView.findViewById(id);
      if (tvOrdered == null) {
        break missingId;
      }

      id = R.id.tv_packaged;
      TextView tvPackaged = rootView.findViewById(id);
      if (tvPackaged == null) {
        break missingId;
      }

      id = R.id.tv_sending;
      TextView tvSending = rootView.findViewById(id);
      if (tvSending == null) {
        break missingId;
      }

      id = R.id.tv_sent;
      TextView tvSent = rootView.findViewById(id);
      if (tvSent == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded. The root is passed twice, as rootView and as
      // layoutOrderStatusForNormalProduct.
      return new LayoutNormalProductOrderStatusBinding((LinearLayout) rootView, iconOrdered,
          iconPackaged, iconSending, iconSent, layoutOrderStatusForNormalProduct, tvOrdered,
          tvPackaged, tvSending, tvSent);
    }
    // id here belongs to the failed lookup. For example, if icon_ordered is found but
    // icon_packaged is absent, id was set to icon_packaged and the break left it there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
