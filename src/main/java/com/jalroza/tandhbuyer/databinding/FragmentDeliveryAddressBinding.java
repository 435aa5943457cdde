/*
 * Holds typed references to the views of the delivery address layout, whose root is a
 * LinearLayout. The inflate overloads inflate without attaching, optionally add the root to the
 * parent, and hand it to bind. bind finds each required view by id in declaration order and throws
 * a NullPointerException as soon as one is absent.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

/**
 * Typed references to the views of the fragment_delivery_address layout that the address screen
 * binds.
 */
public final class FragmentDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final TextView tvChooseCity;

  @NonNull
  public final TextView tvChooseTownship;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentDeliveryAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etAddress, @NonNull EditText etNote, @NonNull TextView tvChooseCity,
      @NonNull TextView tvChooseTownship) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etAddress = etAddress;
    this.etNote = etNote;
    this.tvChooseCity = tvChooseCity;
    this.tvChooseTownship = tvChooseTownship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // Every break jumps past the constructor to the throw below, carrying the id of the view that
    // was not found.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.tvChooseCity;
      TextView tvChooseCity = rootView.findViewById(id);
      if (tvChooseCity == null) {
        break missingId;
      }

      id = R.id.tvChooseTownship;
      TextView tvChooseTownship = rootView.findViewById(id);
      if (tvChooseTownship == null) {
        break missingId;
      }

      // The given view must itself be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentDeliveryAddressBinding((LinearLayout) rootView, btnOk, etAddress, etNote,
          tvChooseCity, tvChooseTownship);
    }
    // Turns the numeric id into its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
