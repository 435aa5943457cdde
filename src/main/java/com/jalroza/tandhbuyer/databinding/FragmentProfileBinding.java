/*
 * Gives typed, non-null references to the 32 named views of the R.layout.fragment_profile layout,
 * so callers can reach them without their own findViewById calls. A caller can inflate the layout
 * through either inflate overload, or pass an already inflated tree to bind. Both routes end in
 * bind, which looks up every id under the root and passes the results to the private constructor.
 * The finished object holds those references and the root, and none of them can be reassigned, so
 * a freshly inflated tree needs a new binding.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable only through getRoot. It is typed as NestedScrollView
   * because bind casts its argument to that class, so a tree whose top view is any other class
   * cannot be bound.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field name matches the layout id R.id.EmailTextView that bind looks up, and it is kept
   * exactly as spelled there.
   */
  @NonNull
  public final TextView EmailTextView;

  @NonNull
  public final TextView accountNameTextView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView changeAddressTextView;

  @NonNull
  public final ImageView changeImage;

  @NonNull
  public final ImageView changeLogoName;

  @NonNull
  public final TextView changePasswordTextView;

  @NonNull
  public final TextView changePhoneNumberTextView;

  @NonNull
  public final Button editButton;

  /**
   * This field is filled from R.id.iv_language, not from an id spelled like the field. If the
   * layout id is renamed, the lookup in bind must change, not this field.
   */
  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final RelativeLayout layoutChangeLanguage;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final RelativeLayout layoutLogout;

  @NonNull
  public final ConstraintLayout layoutNameProfile;

  @NonNull
  public final TextView logoutTextView;

  @NonNull
  public final RelativeLayout memberLevelLayout;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar pbMemberLevel;

  @NonNull
  public final LinearLayout pointHistoryLayout;

  @NonNull
  public final TextView pointHistoryTextView;

  @NonNull
  public final LinearLayout pointRewardLayout;

  /**
   * The view under R.id.profileImage must be a CircleImageView or a subclass of it. If it is not,
   * the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView ruleTextView;

  /**
   * This field is filled from R.id.temp_layout, another case where the id spelling differs from
   * the field name.
   */
  @NonNull
  public final LinearLayout tempLayout;

  @NonNull
  public final TextView tvChooseLanguage;

  @NonNull
  public final TextView tvMaxPoint;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvTotalMemberPoint;

  /**
   * Declared as a plain View, so any view class under R.id.viewEmail passes the lookup in bind.
   */
  @NonNull
  public final View viewEmail;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView, @NonNull TextView EmailTextView,
      @NonNull TextView accountNameTextView, @NonNull Button cancelButton,
      @NonNull TextView changeAddressTextView, @NonNull ImageView changeImage,
      @NonNull ImageView changeLogoName, @NonNull TextView changePasswordTextView,
      @NonNull TextView changePhoneNumberTextView, @NonNull Button editButton,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivLogout,
      @NonNull RelativeLayout layoutChangeLanguage, @NonNull LinearLayout layoutEmail,
      @NonNull RelativeLayout layoutLogout, @NonNull ConstraintLayout layoutNameProfile,
      @NonNull TextView logoutTextView, @NonNull RelativeLayout memberLevelLayout,
      @NonNull EditText nameEditText, @NonNull RelativeLayout nameLayout,
      @NonNull LinearLayout parentLayout, @NonNull ProgressBar pbMemberLevel,
      @NonNull LinearLayout pointHistoryLayout, @NonNull TextView pointHistoryTextView,
      @NonNull LinearLayout pointRewardLayout, @NonNull CircleImageView profileImage,
      @NonNull TextView ruleTextView, @NonNull LinearLayout tempLayout,
      @NonNull TextView tvChooseLanguage, @NonNull TextView tvMaxPoint,
      @NonNull TextView tvMemberLevel, @NonNull TextView tvTotalMemberPoint, @NonNull View viewEmail) {
    this.rootView = rootView;
    this.EmailTextView = EmailTextView;
    this.accountNameTextView = accountNameTextView;
    this.cancelButton = cancelButton;
    this.changeAddressTextView = changeAddressTextView;
    this.changeImage = changeImage;
    this.changeLogoName = changeLogoName;
    this.changePasswordTextView = changePasswordTextView;
    this.changePhoneNumberTextView = changePhoneNumberTextView;
    this.editButton = editButton;
    this.ivLanguage = ivLanguage;
    this.ivLogout = ivLogout;
    this.layoutChangeLanguage = layoutChangeLanguage;
    this.layoutEmail = layoutEmail;
    this.layoutLogout = layoutLogout;
    this.layoutNameProfile = layoutNameProfile;
    this.logoutTextView = logoutTextView;
    this.memberLevelLayout = memberLevelLayout;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.parentLayout = parentLayout;
    this.pbMemberLevel = pbMemberLevel;
    this.pointHistoryLayout = pointHistoryLayout;
    this.pointHistoryTextView = pointHistoryTextView;
    this.pointRewardLayout = pointRewardLayout;
    this.profileImage = profileImage;
    this.ruleTextView = ruleTextView;
    this.tempLayout = tempLayout;
    this.tvChooseLanguage = tvChooseLanguage;
    this.tvMaxPoint = tvMaxPoint;
    this.tvMemberLevel = tvMemberLevel;
    this.tvTotalMemberPoint = tvTotalMemberPoint;
    this.viewEmail = viewEmail;
  }

  /**
   * Returns the stored root, the same object bind received, so repeated calls return one instance
   * for the caller to install as the fragment's content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With no parent, the root's layout_ attributes have nothing to build
   * LayoutParams from, so the root carries none until it is added to a container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent then only supplies LayoutParams, and
    // inflate returns the inflated root rather than the parent, which bind needs because it casts
    // that root to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching by hand keeps the returned root as the layout's own top view. A caller that passes
    // true must also pass a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose top view is a NestedScrollView and which contains all 32 ids, each
   * with a compatible view class. findViewById also checks the root itself, so a tree inflated
   * elsewhere can be bound here without inflating it again.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported after the block.
    int id;
    // The labelled block lets each null check jump straight to the error path. The block can only
    // be left normally through its return, so the code after it runs only when a lookup has
    // failed.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if cancelButton is absent, the first two lookups succeed, id equals
      // R.id.cancelButton at the break, and the exception names that id.
      id = R.id.EmailTextView;
      TextView EmailTextView = rootView.findViewById(id);
      if (EmailTextView == null) {
        break missingId;
      }

      id = R.id.accountNameTextView;
      TextView accountNameTextView = rootView.findViewById(id);
      if (accountNameTextView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.changeAddressTextView;
      TextView changeAddressTextView = rootView.findViewById(id);
      if (changeAddressTextView == null) {
        break missingId;
      }

      id = R.id.changeImage;
      ImageView changeImage = rootView.findViewById(id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.changeLogoName;
      ImageView changeLogoName = rootView.findViewById(id);
      if (changeLogoName == null) {
        break missingId;
      }

      id = R.id.changePasswordTextView;
      TextView changePasswordTextView = rootView.findViewById(id);
      if (changePasswordTextView == null) {
        break missingId;
      }

      id = R.id.changePhoneNumberTextView;
      TextView changePhoneNumberTextView = rootView.findViewById(id);
      if (changePhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = rootView.findViewById(id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView ivLogout = rootView.findViewById(id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.layoutChangeLanguage;
      RelativeLayout layoutChangeLanguage = rootView.findViewById(id);
      if (layoutChangeLanguage == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      RelativeLayout layoutLogout = rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layoutNameProfile;
      ConstraintLayout layoutNameProfile = rootView.findViewById(id);
      if (layoutNameProfile == null) {
        break missingId;
      }

      id = R.id.logoutTextView;
      TextView logoutTextView = rootView.findViewById(id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.memberLevelLayout;
      RelativeLayout memberLevelLayout = rootView.findViewById(id);
      if (memberLevelLayout == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      RelativeLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.pbMemberLevel;
      ProgressBar pbMemberLevel = rootView.findViewById(id);
      if (pbMemberLevel == null) {
        break missingId;
      }

      id = R.id.pointHistoryLayout;
      LinearLayout pointHistoryLayout = rootView.findViewById(id);
      if (pointHistoryLayout == null) {
        break missingId;
      }

      id = R.id.pointHistoryTextView;
      TextView pointHistoryTextView = rootView.findViewById(id);
      if (pointHistoryTextView == null) {
        break missingId;
      }

      id = R.id.pointRewardLayout;
      LinearLayout pointRewardLayout = rootView.findViewById(id);
      if (pointRewardLayout == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.ruleTextView;
      TextView ruleTextView = rootView.findViewById(id);
      if (ruleTextView == null) {
        break missingId;
      }

      id = R.id.temp_layout;
      LinearLayout tempLayout = rootView.findViewById(id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.tvChooseLanguage;
      TextView tvChooseLanguage = rootView.findViewById(id);
      if (tvChooseLanguage == null) {
        break missingId;
      }

      id = R.id.tvMaxPoint;
      TextView tvMaxPoint = rootView.findViewById(id);
      if (tvMaxPoint == null) {
        break missingId;
      }

      id = R.id.tvMemberLevel;
      TextView tvMemberLevel = rootView.findViewById(id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tvTotalMemberPoint;
      TextView tvTotalMemberPoint = rootView.findViewById(id);
      if (tvTotalMemberPoint == null) {
        break missingId;
      }

      id = R.id.viewEmail;
      View viewEmail = rootView.findViewById(id);
      if (viewEmail == null) {
        break missingId;
      }

      // The cast is the last check. If all 32 views are present but the root is not a
      // NestedScrollView, this line throws ClassCastException instead of the missing-view error.
      return new FragmentProfileBinding((NestedScrollView) rootView, EmailTextView,
          accountNameTextView, cancelButton, changeAddressTextView, changeImage, changeLogoName,
          changePasswordTextView, changePhoneNumberTextView, editButton, ivLanguage, ivLogout,
          layoutChangeLanguage, layoutEmail, layoutLogout, layoutNameProfile, logoutTextView,
          memberLevelLayout, nameEditText, nameLayout, parentLayout, pbMemberLevel,
          pointHistoryLayout, pointHistoryTextView, pointRewardLayout, profileImage, ruleTextView,
          tempLayout, tvChooseLanguage, tvMaxPoint, tvMemberLevel, tvTotalMemberPoint, viewEmail);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like :id/cancelButton and points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the ids after it are never looked up once a
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
