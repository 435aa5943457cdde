/*
 * Gives typed, non-null references to the 16 named views of the R.layout.fragment_register layout,
 * with a LinearLayout as the root. Either inflate overload inflates the layout and hands its root
 * to bind, or a caller can pass an existing tree to bind directly. bind looks up each id in a
 * fixed order, stops at the first one not found and throws with that id's name. When every id is
 * found, it builds the binding through the private constructor, whose fields cannot be reassigned
 * afterwards.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.tandhbuyer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot. It must be a LinearLayout because bind casts its
   * argument to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBoxRegister;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordTIL;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final LinearLayout layoutTermPrivacy;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTIL;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTIL;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberTIL;

  /**
   * The view under R.id.profileImage must be a CircleImageView or a subclass of it, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvTermPrivacyRegister;

  /**
   * Only bind calls this constructor, after null-checking every view, so each public field is
   * guaranteed non-null for the life of the binding.
   */
  private FragmentRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreeCheckBoxRegister, @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordTIL, @NonNull ImageView editImage,
      @NonNull LinearLayout layoutTermPrivacy, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameTIL, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordTIL, @NonNull TextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberTIL, @NonNull CircleImageView profileImage,
      @NonNull RelativeLayout profileLayout, @NonNull Button registerButton,
      @NonNull TextView tvAccept, @NonNull TextView tvTermPrivacyRegister) {
    this.rootView = rootView;
    this.agreeCheckBoxRegister = agreeCheckBoxRegister;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordTIL = confirmPasswordTIL;
    this.editImage = editImage;
    this.layoutTermPrivacy = layoutTermPrivacy;
    this.nameEditText = nameEditText;
    this.nameTIL = nameTIL;
    this.passwordEditText = passwordEditText;
    this.passwordTIL = passwordTIL;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTIL = phoneNumberTIL;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.registerButton = registerButton;
    this.tvAccept = tvAccept;
    this.tvTermPrivacyRegister = tvTermPrivacyRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root without LayoutParams from a container, since its
    // layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when a parent is supplied, so
    // bind receives the LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // A caller that passes true must also pass a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose top view is a LinearLayout and which holds all 16 ids with matching
   * view classes, whether or not it was inflated through this class.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      // id is updated before every lookup so the failing one survives the break. For example, if
      // only nameTIL is missing, the first six lookups pass, id is R.id.nameTIL, and that name
      // appears in the exception.
      id = R.id.agreeCheckBoxRegister;
      CheckBox agreeCheckBoxRegister = rootView.findViewById(id);
      if (agreeCheckBoxRegister == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      TextInputEditText confirmPasswordEditText = rootView.findViewById(id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTIL;
      TextInputLayout confirmPasswordTIL = rootView.findViewById(id);
      if (confirmPasswordTIL == null) {
        break missingId;
      }

      id = R.id.editImage;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.layoutTermPrivacy;
      LinearLayout layoutTermPrivacy = rootView.findViewById(id);
      if (layoutTermPrivacy == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTIL;
      TextInputLayout nameTIL = rootView.findViewById(id);
      if (nameTIL == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTIL;
      TextInputLayout passwordTIL = rootView.findViewById(id);
      if (passwordTIL == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = rootView.findViewById(id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTIL;
      TextInputLayout phoneNumberTIL = rootView.findViewById(id);
      if (phoneNumberTIL == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      RelativeLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvTermPrivacyRegister;
      TextView tvTermPrivacyRegister = rootView.findViewById(id);
      if (tvTermPrivacyRegister == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeed. If the root is not a LinearLayout, the cast
      // throws ClassCastException here.
      return new FragmentRegisterBinding((LinearLayout) rootView, agreeCheckBoxRegister,
          confirmPasswordEditText, confirmPasswordTIL, editImage, layoutTermPrivacy, nameEditText,
          nameTIL, passwordEditText, passwordTIL, phoneNumberEditText, phoneNumberTIL, profileImage,
          profileLayout, registerButton, tvAccept, tvTermPrivacyRegister);
    }
    // Turns the failing id into its full package:type/entry name for the message. Only this first
    // failure is reported, because later ids were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
