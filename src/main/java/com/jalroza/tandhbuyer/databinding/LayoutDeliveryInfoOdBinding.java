/*
 * Gives typed access to the layout_delivery_info_od view tree, whose LinearLayout root holds
 * images, text views, an inner RelativeLayout and one EditText. inflate creates the tree and
 * forwards it to bind. bind finds eight children by id in a fixed order, stops at the first one
 * absent, and reuses the root itself as layoutDeliInfoOD. The object only keeps references and
 * holds no other state, so callers read and write the views directly.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

public final class LayoutDeliveryInfoOdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expandDeliveryAddress;

  @NonNull
  public final ImageView iconMarker;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutDeliInfoOD;

  @NonNull
  public final RelativeLayout layoutDeliveryAddress;

  @NonNull
  public final TextView lbDeliveryDate;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeliveryDateOD;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Typed as EditText, the one editable view in this binding.
   */
  @NonNull
  public final EditText tvRemarkOrderDetail;

  private LayoutDeliveryInfoOdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expandDeliveryAddress, @NonNull ImageView iconMarker,
      @NonNull LinearLayout layoutDeliInfoOD, @NonNull RelativeLayout layoutDeliveryAddress,
      @NonNull TextView lbDeliveryDate, @NonNull TextView tvAddress,
      @NonNull TextView tvDeliveryDateOD, @NonNull TextView tvPhoneNum,
      @NonNull EditText tvRemarkOrderDetail) {
    this.rootView = rootView;
    this.expandDeliveryAddress = expandDeliveryAddress;
    this.iconMarker = iconMarker;
    this.layoutDeliInfoOD = layoutDeliInfoOD;
    this.layoutDeliveryAddress = layoutDeliveryAddress;
    this.lbDeliveryDate = lbDeliveryDate;
    this.tvAddress = tvAddress;
    this.tvDeliveryDateOD = tvDeliveryDateOD;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRemarkOrderDetail = tvRemarkOrderDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryInfoOdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryInfoOdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while bind still
    // receives the layout's own root. addView then attaches it when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.layout_delivery_info_od, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryInfoOdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and the first null breaks out at once. If two views are
    // missing, for example both expand_delivery_address and iconMarker, only
    // expand_delivery_address is reported.
    missingId: {
      id = R.id.expand_delivery_address;
      ImageView expandDeliveryAddress = rootView.findViewById(id);
      if (expandDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.iconMarker;
      ImageView iconMarker = rootView.findViewById(id);
      if (iconMarker == null) {
        break missingId;
      }

      // No lookup or id update happens here, because the root itself is this view and cannot be
      // missing. Every later lookup sets id again before it can break.
      LinearLayout layoutDeliInfoOD = (LinearLayout) rootView;

      id = R.id.layoutDeliveryAddress;
      RelativeLayout layoutDeliveryAddress = rootView.findViewById(id);
      if (layoutDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.lb_delivery_date;
      TextView lbDeliveryDate = rootView.findViewById(id);
      if (lbDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDateOD;
      TextView tvDeliveryDateOD = rootView.findViewById(id);
      if (tvDeliveryDateOD == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvRemarkOrderDetail;
      EditText tvRemarkOrderDetail = rootView.findViewById(id);
      if (tvRemarkOrderDetail == null) {
        break missingId;
      }

      return new LayoutDeliveryInfoOdBinding((LinearLayout) rootView, expandDeliveryAddress,
          iconMarker, layoutDeliInfoOD, layoutDeliveryAddress, lbDeliveryDate, tvAddress,
          tvDeliveryDateOD, tvPhoneNum, tvRemarkOrderDetail);
    }
    // Reached only through a break, with id holding the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
