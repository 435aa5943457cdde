/*
 * Holds typed references to the views of the reward cart layout, so callers do not have to look up
 * ids again and again. An instance comes from inflate, which builds R.layout.fragment_reward_cart
 * and passes its root to bind, or from calling bind directly on a view tree that already exists.
 * bind looks up each child by id in a fixed order. It stops at the first one that is absent and
 * throws a NullPointerException naming it; otherwise it passes every reference to the private
 * constructor. The instance only stores the references it is given and never changes or observes
 * the views.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

/**
 * Every field is final and set once in the private constructor, so an instance can only be
 * obtained through inflate or bind.
 */
public final class FragmentRewardCartBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the same object as fragmentShoppingCart.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRedeemNormalProduct;

  @NonNull
  public final Button btnRedeemVirtualProduct;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerPaymentService;

  /**
   * Declared as TextView; bind assigns whatever view carries this id, so the layout must use a
   * TextView or a subclass here or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView etDeliveryDuration;

  @NonNull
  public final TextView etDeliveryFee;

  @NonNull
  public final TextView etNetAmount;

  @NonNull
  public final EditText etRemarkRCart;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always equals
   * rootView.
   */
  @NonNull
  public final LinearLayout fragmentShoppingCart;

  @NonNull
  public final ImageView icEditAddressRRCart;

  @NonNull
  public final ImageView icEditDeliveryDateRRCart;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconMarkerRCart;

  @NonNull
  public final LinearLayout layoutDeliAddressRCart;

  @NonNull
  public final LinearLayout layoutDeliveryCost;

  @NonNull
  public final LinearLayout layoutDeliveryInfoRCart;

  @NonNull
  public final LinearLayout layoutDeliveryTime;

  @NonNull
  public final LinearLayout layoutShoppingCart;

  @NonNull
  public final LinearLayout layoutTotalCost;

  /**
   * The layout id is lb_delivery_date; search the layout by that id, not by this field name.
   */
  @NonNull
  public final TextView lbDeliveryDate;

  /**
   * Bound from the id rd_cod and declared as CheckBox, so the layout must place a CheckBox or a
   * subclass there.
   */
  @NonNull
  public final CheckBox rdCod;

  /**
   * The binding sets no adapter or layout manager on either RecyclerView, so the caller must
   * attach them before any items show.
   */
  @NonNull
  public final RecyclerView rvPaymentType;

  @NonNull
  public final RecyclerView rvSelectedProductListRCart;

  @NonNull
  public final TextView tvDeliveryAddressRewardCart;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvOR;

  @NonNull
  public final TextView tvPaymentServiceTitle;

  @NonNull
  public final TextView tvPhoneNumRCart;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private FragmentRewardCartBinding(@NonNull LinearLayout rootView, @NonNull Button btnRedeemNormalProduct,
      @NonNull Button btnRedeemVirtualProduct, @NonNull View dividerPaymentService,
      @NonNull TextView etDeliveryDuration, @NonNull TextView etDeliveryFee, @NonNull TextView etNetAmount,
      @NonNull EditText etRemarkRCart, @NonNull LinearLayout fragmentShoppingCart,
      @NonNull ImageView icEditAddressRRCart, @NonNull ImageView icEditDeliveryDateRRCart, @NonNull ImageView iconBack,
      @NonNull ImageView iconMarkerRCart, @NonNull LinearLayout layoutDeliAddressRCart,
      @NonNull LinearLayout layoutDeliveryCost, @NonNull LinearLayout layoutDeliveryInfoRCart,
      @NonNull LinearLayout layoutDeliveryTime, @NonNull LinearLayout layoutShoppingCart,
      @NonNull LinearLayout layoutTotalCost, @NonNull TextView lbDeliveryDate, @NonNull CheckBox rdCod,
      @NonNull RecyclerView rvPaymentType, @NonNull RecyclerView rvSelectedProductListRCart,
      @NonNull TextView tvDeliveryAddressRewardCart, @NonNull TextView tvDeliveryDate, @NonNull TextView tvOR,
      @NonNull TextView tvPaymentServiceTitle, @NonNull TextView tvPhoneNumRCart) {
    // Plain field assignments with no effect on any view, so creating and dropping a binding
    // changes nothing on screen.
    this.rootView = rootView;
    this.btnRedeemNormalProduct = btnRedeemNormalProduct;
    this.btnRedeemVirtualProduct = btnRedeemVirtualProduct;
    this.dividerPaymentService = dividerPaymentService;
    this.etDeliveryDuration = etDeliveryDuration;
    this.etDeliveryFee = etDeliveryFee;
    this.etNetAmount = etNetAmount;
    this.etRemarkRCart = etRemarkRCart;
    this.fragmentShoppingCart = fragmentShoppingCart;
    this.icEditAddressRRCart = icEditAddressRRCart;
    this.icEditDeliveryDateRRCart = icEditDeliveryDateRRCart;
    this.iconBack = iconBack;
    this.iconMarkerRCart = iconMarkerRCart;
    this.layoutDeliAddressRCart = layoutDeliAddressRCart;
    this.layoutDeliveryCost = layoutDeliveryCost;
    this.layoutDeliveryInfoRCart = layoutDeliveryInfoRCart;
    this.layoutDeliveryTime = layoutDeliveryTime;
    this.layoutShoppingCart = layoutShoppingCart;
    this.layoutTotalCost = layoutTotalCost;
    this.lbDeliveryDate = lbDeliveryDate;
    this.rdCod = rdCod;
    this.rvPaymentType = rvPaymentType;
    this.rvSelectedProductListRCart = rvSelectedProductListRCart;
    this.tvDeliveryAddressRewardCart = tvDeliveryAddressRewardCart;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvOR = tvOR;
    this.tvPaymentServiceTitle = tvPaymentServiceTitle;
    this.tvPhoneNumRCart = tvPhoneNumRCart;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static FragmentRewardCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentRewardCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed so the root's layout attributes are resolved against it, but attachToParent
    // is always false so the inflater returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_reward_cart, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root; if the inflater
    // attached it instead, it would return parent and bind would search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws for a missing id, the view stays attached to
    // parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere; rootView must be a LinearLayout root of this layout, or
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentRewardCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // Labelled block: any break jumps past the return to the error path, so the code after the
    // block runs only when a view is absent. The label and the local String missingId share a
    // name, which compiles because labels and variables live in separate Java namespaces.
    missingId: {
      // Lookups run in field order, so only the first absent view is reported; if both
      // btnRedeemNormalProduct and tvOR are missing, the message names the btnRedeemNormalProduct
      // id.
      id = R.id.btnRedeemNormalProduct;
      // findViewById searches rootView and its descendants, and returns null when no view has the
      // id.
      Button btnRedeemNormalProduct = rootView.findViewById(id);
      if (btnRedeemNormalProduct == null) {
        break missingId;
      }

      id = R.id.btnRedeemVirtualProduct;
      Button btnRedeemVirtualProduct = rootView.findViewById(id);
      if (btnRedeemVirtualProduct == null) {
        break missingId;
      }

      id = R.id.dividerPaymentService;
      View dividerPaymentService = rootView.findViewById(id);
      if (dividerPaymentService == null) {
        break missingId;
      }

      id = R.id.etDeliveryDuration;
      TextView etDeliveryDuration = rootView.findViewById(id);
      if (etDeliveryDuration == null) {
        break missingId;
      }

      id = R.id.etDeliveryFee;
      TextView etDeliveryFee = rootView.findViewById(id);
      if (etDeliveryFee == null) {
        break missingId;
      }

      id = R.id.etNetAmount;
      TextView etNetAmount = rootView.findViewById(id);
      if (etNetAmount == null) {
        break missingId;
      }

      id = R.id.etRemarkRCart;
      EditText etRemarkRCart = rootView.findViewById(id);
      if (etRemarkRCart == null) {
        break missingId;
      }

      // No null check: the root itself is used, and the cast throws ClassCastException, not
      // NullPointerException, if the root is not a LinearLayout.
      LinearLayout fragmentShoppingCart = (LinearLayout) rootView;

      id = R.id.icEditAddressRRCart;
      ImageView icEditAddressRRCart = rootView.findViewById(id);
      if (icEditAddressRRCart == null) {
        break missingId;
      }

      id = R.id.icEditDeliveryDateRRCart;
      ImageView icEditDeliveryDateRRCart = rootView.findViewById(id);
      if (icEditDeliveryDateRRCart == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconMarkerRCart;
      ImageView iconMarkerRCart = rootView.findViewById(id);
      if (iconMarkerRCart == null) {
        break missingId;
      }

      id = R.id.layoutDeliAddressRCart;
      LinearLayout layoutDeliAddressRCart = rootView.findViewById(id);
      if (layoutDeliAddressRCart == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryCost;
      LinearLayout layoutDeliveryCost = rootView.findViewById(id);
      if (layoutDeliveryCost == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryInfoRCart;
      LinearLayout layoutDeliveryInfoRCart = rootView.findViewById(id);
      if (layoutDeliveryInfoRCart == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryTime;
      LinearLayout layoutDeliveryTime = rootView.findViewById(id);
      if (layoutDeliveryTime == null) {
        break missingId;
      }

      id = R.id.layoutShoppingCart;
      LinearLayout layoutShoppingCart = rootView.findViewById(id);
      if (layoutShoppingCart == null) {
        break missingId;
      }

      id = R.id.layoutTotalCost;
      LinearLayout layoutTotalCost = rootView.findViewById(id);
      if (layoutTotalCost == null) {
        break missingId;
      }

      id = R.id.lb_delivery_date;
      TextView lbDeliveryDate = rootView.findViewById(id);
      if (lbDeliveryDate == null) {
        break missingId;
      }

      // Like lb_delivery_date above, the snake_case id rd_cod lands in a camelCase field.
      id = R.id.rd_cod;
      CheckBox rdCod = rootView.findViewById(id);
      if (rdCod == null) {
        break missingId;
      }

      id = R.id.rvPaymentType;
      RecyclerView rvPaymentType = rootView.findViewById(id);
      if (rvPaymentType == null) {
        break missingId;
      }

      id = R.id.rvSelectedProductListRCart;
      RecyclerView rvSelectedProductListRCart = rootView.findViewById(id);
      if (rvSelectedProductListRCart == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddressRewardCart;
      TextView tvDeliveryAddressRewardCart = rootView.findViewById(id);
      if (tvDeliveryAddressRewardCart == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = rootView.findViewById(id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvOR;
      TextView tvOR = rootView.findViewById(id);
      if (tvOR == null) {
        break missingId;
      }

      id = R.id.tvPaymentServiceTitle;
      TextView tvPaymentServiceTitle = rootView.findViewById(id);
      if (tvPaymentServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumRCart;
      TextView tvPhoneNumRCart = rootView.findViewById(id);
      if (tvPhoneNumRCart == null) {
        break missingId;
      }

      // Reached only after all 26 id lookups returned non-null. Arguments must follow the
      // constructor's parameter order; many share the type TextView or LinearLayout, so swapping
      // two of them would compile but bind the wrong views.
      return new FragmentRewardCartBinding((LinearLayout) rootView, btnRedeemNormalProduct, btnRedeemVirtualProduct,
          dividerPaymentService, etDeliveryDuration, etDeliveryFee, etNetAmount, etRemarkRCart, fragmentShoppingCart,
          icEditAddressRRCart, icEditDeliveryDateRRCart, iconBack, iconMarkerRCart, layoutDeliAddressRCart,
          layoutDeliveryCost, layoutDeliveryInfoRCart, layoutDeliveryTime, layoutShoppingCart, layoutTotalCost,
          lbDeliveryDate, rdCod, rvPaymentType, rvSelectedProductListRCart, tvDeliveryAddressRewardCart, tvDeliveryDate,
          tvOR, tvPaymentServiceTitle, tvPhoneNumRCart);
    }
    // Uses the id left by the failing lookup. getResourceName gives the full name in
    // package:type/entry form and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; if only tvOR is absent, the message
    // ends in id/tvOR.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
