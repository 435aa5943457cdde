/*
 * Binds the rules screen layout, rooted in a NestedScrollView, to typed references, including a
 * nested binding for an included back-press layout. inflate builds R.layout.fragment_rule and
 * passes its root to bind. bind resolves ids in order and hands the view found under layoutBack to
 * LayoutBackpressBinding.bind. It throws a NullPointerException naming the first missing id.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

public final class FragmentRuleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View divider;

  /**
   * A binding object rather than a View; its own fields reach the views inside the included
   * layout.
   */
  @NonNull
  public final LayoutBackpressBinding layoutBack;

  @NonNull
  public final RecyclerView rvRuleList;

  @NonNull
  public final TextView tvTitleRulesAndRegulation;

  @NonNull
  public final TextView tvUpdatedDateOFRules;

  private FragmentRuleBinding(@NonNull NestedScrollView rootView, @NonNull View divider,
      @NonNull LayoutBackpressBinding layoutBack, @NonNull RecyclerView rvRuleList,
      @NonNull TextView tvTitleRulesAndRegulation, @NonNull TextView tvUpdatedDateOFRules) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutBack = layoutBack;
    this.rvRuleList = rvRuleList;
    this.tvTitleRulesAndRegulation = tvTitleRulesAndRegulation;
    this.tvUpdatedDateOFRules = tvUpdatedDateOFRules;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      // Looked up as a plain View, so this method does not depend on the root type of the included
      // layout.
      View layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }
      // Runs only after the null check. Any exception thrown by LayoutBackpressBinding.bind leaves
      // this method directly and skips the error path below.
      LayoutBackpressBinding binding_layoutBack = LayoutBackpressBinding.bind(layoutBack);

      id = R.id.rvRuleList;
      RecyclerView rvRuleList = rootView.findViewById(id);
      if (rvRuleList == null) {
        break missingId;
      }

      id = R.id.tvTitleRulesAndRegulation;
      TextView tvTitleRulesAndRegulation = rootView.findViewById(id);
      if (tvTitleRulesAndRegulation == null) {
        break missingId;
      }

      id = R.id.tvUpdatedDateOFRules;
      TextView tvUpdatedDateOFRules = rootView.findViewById(id);
      if (tvUpdatedDateOFRules == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all lookups, so a missing id is
      // reported before a wrong root type.
      return new FragmentRuleBinding((NestedScrollView) rootView, divider, binding_layoutBack, rvRuleList,
          tvTitleRulesAndRegulation, tvUpdatedDateOFRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
