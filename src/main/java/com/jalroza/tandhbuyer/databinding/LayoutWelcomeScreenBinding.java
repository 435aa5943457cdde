/*
 * Holds the layout_welcome_screen tree: a RelativeLayout root and one GifImageView from the
 * pl.droidsonroids.gif library. inflate creates the tree and passes it to bind. bind looks up the
 * image by id and exposes the root a second time as layoutWelcomeScreen.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.tandhbuyer.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as GifImageView, so the view under this id must be that class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final GifImageView iconLoadingLanding;

  @NonNull
  public final RelativeLayout layoutWelcomeScreen;

  private LayoutWelcomeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView iconLoadingLanding, @NonNull RelativeLayout layoutWelcomeScreen) {
    this.rootView = rootView;
    this.iconLoadingLanding = iconLoadingLanding;
    this.layoutWelcomeScreen = layoutWelcomeScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation via addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iconLoadingLanding;
      GifImageView iconLoadingLanding = rootView.findViewById(id);
      if (iconLoadingLanding == null) {
        break missingId;
      }

      // The root doubles as this field; the cast needs the layout's root to be a RelativeLayout.
      RelativeLayout layoutWelcomeScreen = (RelativeLayout) rootView;

      return new LayoutWelcomeScreenBinding((RelativeLayout) rootView, iconLoadingLanding,
          layoutWelcomeScreen);
    }
    // Only reachable when the GIF view was not found, so id always holds R.id.iconLoadingLanding
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
