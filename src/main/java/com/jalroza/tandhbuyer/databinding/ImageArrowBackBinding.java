/*
 * Wraps a layout whose only view is its ImageView root, and exposes that view both as the root and
 * as imgArrowBack.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

import java.util.Objects;

public final class ImageArrowBackBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView: bind stores the root twice.
   */
  @NonNull
  public final ImageView imgArrowBack;

  private ImageArrowBackBinding(@NonNull ImageView rootView, @NonNull ImageView imgArrowBack) {
    this.rootView = rootView;
    this.imgArrowBack = imgArrowBack;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageArrowBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageArrowBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; attaching is done separately below, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.image_arrow_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageArrowBackBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root fails here with a
    // NullPointerException whose message is rootView, and a root that is not an ImageView fails on
    // the cast below.
    Objects.requireNonNull(rootView, "rootView");
    ImageView imgArrowBack = (ImageView) rootView;

    return new ImageArrowBackBinding((ImageView) rootView, imgArrowBack);
  }
}
