/*
 * Holds typed references to the splash layout's FrameLayout root, its launch ImageView and an
 * inner FrameLayout named for splash ads. inflate reads R.layout.activity_splash and passes the
 * result to bind. bind finds fl_splash_ad, then iv_launch, and builds the binding only when both
 * exist; otherwise it throws naming the first missing id.
 */
package com.evraria.module_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_splash.R;

/**
 * Binding for R.layout.activity_splash, a FrameLayout root holding the launch image ivLaunch and the
 * splash-ad container flSplashAd.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSplashAd;

  @NonNull
  public final ImageView ivLaunch;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSplashAd,
      @NonNull ImageView ivLaunch) {
    this.rootView = rootView;
    this.flSplashAd = flSplashAd;
    this.ivLaunch = ivLaunch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent and attaches nothing, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_splash_ad;
      FrameLayout flSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (flSplashAd == null) {
        break missingId;
      }

      // id is overwritten before each lookup so the throw below reports the current one. With
      // fl_splash_ad found and iv_launch absent, the message names iv_launch.
      id = R.id.iv_launch;
      ImageView ivLaunch = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunch == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another class fails here with a
      // ClassCastException rather than the missing-view error.
      return new ActivitySplashBinding((FrameLayout) rootView, flSplashAd, ivLaunch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
