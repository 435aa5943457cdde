/*
 * Gives typed access to the point_histroy_item_view tree, a ConstraintLayout root with one
 * ImageView and two TextViews. inflate creates the tree and calls bind. bind can also take a view
 * inflated elsewhere from this layout. It finds each child by id in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

public final class PointHistroyItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMPHistory;

  @NonNull
  public final TextView tvMPHistoryDesc;

  @NonNull
  public final TextView tvPointReceiveDate;

  private PointHistroyItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMPHistory, @NonNull TextView tvMPHistoryDesc,
      @NonNull TextView tvPointReceiveDate) {
    this.rootView = rootView;
    this.ivMPHistory = ivMPHistory;
    this.tvMPHistoryDesc = tvMPHistoryDesc;
    this.tvPointReceiveDate = tvPointReceiveDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointHistroyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointHistroyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. A separate addView attaches the view when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.point_histroy_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointHistroyItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it names the child that was not found.
    missingId: {
      id = R.id.ivMPHistory;
      ImageView ivMPHistory = rootView.findViewById(id);
      if (ivMPHistory == null) {
        break missingId;
      }

      id = R.id.tvMPHistoryDesc;
      TextView tvMPHistoryDesc = rootView.findViewById(id);
      if (tvMPHistoryDesc == null) {
        break missingId;
      }

      id = R.id.tvPointReceiveDate;
      TextView tvPointReceiveDate = rootView.findViewById(id);
      if (tvPointReceiveDate == null) {
        break missingId;
      }

      // The root cast needs the layout's root to be an androidx ConstraintLayout.
      return new PointHistroyItemViewBinding((ConstraintLayout) rootView, ivMPHistory,
          tvMPHistoryDesc, tvPointReceiveDate);
    }
    // getResourceName returns the full name in package:type/entry form, so the message shows the
    // entry, such as tvPointReceiveDate, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
