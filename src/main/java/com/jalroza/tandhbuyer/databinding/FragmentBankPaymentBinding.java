/*
 * Holds typed references to the views of the bank payment layout, whose root is a ScrollView. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent, and
 * then call bind. bind looks up each required view by id in declaration order. It either builds
 * the instance or throws a NullPointerException naming the view that is absent.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

/**
 * Typed references to the views in fragment_bank_payment. bind builds an instance only when every
 * required view is found, so no field is null.
 */
public final class FragmentBankPaymentBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ScrollView rather than as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnChooseReceipt;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPaymentPhone;

  @NonNull
  public final EditText etPaymentRemark;

  @NonNull
  public final ImageView ivReceipt;

  @NonNull
  public final LinearLayout layoutBanks;

  @NonNull
  public final RadioGroup rgBanks;

  @NonNull
  public final TextView tvPaymentServiceName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentBankPaymentBinding(@NonNull ScrollView rootView, @NonNull Button btnChooseReceipt,
      @NonNull Button btnSubmit, @NonNull EditText etPaymentPhone, @NonNull EditText etPaymentRemark,
      @NonNull ImageView ivReceipt, @NonNull LinearLayout layoutBanks, @NonNull RadioGroup rgBanks,
      @NonNull TextView tvPaymentServiceName) {
    this.rootView = rootView;
    this.btnChooseReceipt = btnChooseReceipt;
    this.btnSubmit = btnSubmit;
    this.etPaymentPhone = etPaymentPhone;
    this.etPaymentRemark = etPaymentRemark;
    this.ivReceipt = ivReceipt;
    this.layoutBanks = layoutBanks;
    this.rgBanks = rgBanks;
    this.tvPaymentServiceName = tvPaymentServiceName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // from parent, while attaching stays a separate step. attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_bank_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // A labeled block: each break skips the constructor and lands on the throw after the block,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.btnChooseReceipt;
      Button btnChooseReceipt = rootView.findViewById(id);
      if (btnChooseReceipt == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPaymentPhone;
      EditText etPaymentPhone = rootView.findViewById(id);
      if (etPaymentPhone == null) {
        break missingId;
      }

      id = R.id.etPaymentRemark;
      EditText etPaymentRemark = rootView.findViewById(id);
      if (etPaymentRemark == null) {
        break missingId;
      }

      id = R.id.ivReceipt;
      ImageView ivReceipt = rootView.findViewById(id);
      if (ivReceipt == null) {
        break missingId;
      }

      id = R.id.layoutBanks;
      LinearLayout layoutBanks = rootView.findViewById(id);
      if (layoutBanks == null) {
        break missingId;
      }

      id = R.id.rgBanks;
      RadioGroup rgBanks = rootView.findViewById(id);
      if (rgBanks == null) {
        break missingId;
      }

      id = R.id.tvPaymentServiceName;
      TextView tvPaymentServiceName = rootView.findViewById(id);
      if (tvPaymentServiceName == null) {
        break missingId;
      }

      // The cast requires the given view to be a ScrollView. Binding any other view whose
      // descendants carry these ids fails here with a ClassCastException.
      return new FragmentBankPaymentBinding((ScrollView) rootView, btnChooseReceipt, btnSubmit,
          etPaymentPhone, etPaymentRemark, ivReceipt, layoutBanks, rgBanks, tvPaymentServiceName);
    }
    // Reports only the first missing id, since the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the "package:type/entry" form, such as
    // "com.jalroza.tandhbuyer:id/btnSubmit", so the message names the exact view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
