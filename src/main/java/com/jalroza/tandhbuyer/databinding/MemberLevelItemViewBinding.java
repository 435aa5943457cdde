/*
 * Binds the member_level_item_view tree, a LinearLayout root containing a plain View and a
 * TextView. Both inflate overloads route to bind, which finds the two children by id and throws,
 * naming the id, if either is absent.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

public final class MemberLevelItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so any view type under R.id.tabSelectedML is accepted.
   */
  @NonNull
  public final View tabSelectedML;

  @NonNull
  public final TextView tvMemberLevel;

  private MemberLevelItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull View tabSelectedML, @NonNull TextView tvMemberLevel) {
    this.rootView = rootView;
    this.tabSelectedML = tabSelectedML;
    this.tvMemberLevel = tvMemberLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberLevelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberLevelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. addView runs afterwards only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.member_level_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberLevelItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tabSelectedML is checked before tvMemberLevel, so if both are missing the message names
    // tabSelectedML.
    missingId: {
      id = R.id.tabSelectedML;
      View tabSelectedML = rootView.findViewById(id);
      if (tabSelectedML == null) {
        break missingId;
      }

      id = R.id.tvMemberLevel;
      TextView tvMemberLevel = rootView.findViewById(id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new MemberLevelItemViewBinding((LinearLayout) rootView, tabSelectedML, tvMemberLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
