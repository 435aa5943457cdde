/*
 * Binds the reward product detail layout, whose root is a ConstraintLayout, to typed view
 * references. inflate builds R.layout.fragment_reward_p_d and passes its root to bind. bind
 * resolves the three child ids in order and throws a NullPointerException naming the first missing
 * one.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

public final class FragmentRewardPDBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button BtnGetReward;

  /**
   * Same object as rootView; bind takes it from the root rather than by id.
   */
  @NonNull
  public final ConstraintLayout layoutRewardPDetail;

  @NonNull
  public final TextView tvOwnPoints;

  @NonNull
  public final TextView tvProductRewardPoint;

  private FragmentRewardPDBinding(@NonNull ConstraintLayout rootView, @NonNull Button BtnGetReward,
      @NonNull ConstraintLayout layoutRewardPDetail, @NonNull TextView tvOwnPoints,
      @NonNull TextView tvProductRewardPoint) {
    this.rootView = rootView;
    this.BtnGetReward = BtnGetReward;
    this.layoutRewardPDetail = layoutRewardPDetail;
    this.tvOwnPoints = tvOwnPoints;
    this.tvProductRewardPoint = tvProductRewardPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardPDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardPDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is kept false so the inflater returns the layout root. Attaching happens on
    // the next lines when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reward_p_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardPDBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.BtnGetReward;
      Button BtnGetReward = rootView.findViewById(id);
      if (BtnGetReward == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a ConstraintLayout fails here with
      // ClassCastException before tvOwnPoints is checked.
      ConstraintLayout layoutRewardPDetail = (ConstraintLayout) rootView;

      id = R.id.tvOwnPoints;
      TextView tvOwnPoints = rootView.findViewById(id);
      if (tvOwnPoints == null) {
        break missingId;
      }

      id = R.id.tvProductRewardPoint;
      TextView tvProductRewardPoint = rootView.findViewById(id);
      if (tvProductRewardPoint == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the two TextViews share a type, so swapping them
      // would compile but bind the wrong views.
      return new FragmentRewardPDBinding((ConstraintLayout) rootView, BtnGetReward, layoutRewardPDetail, tvOwnPoints,
          tvProductRewardPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
