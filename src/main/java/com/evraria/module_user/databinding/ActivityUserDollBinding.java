/*
 * Wraps a layout whose only bound view is its FrameLayout root, so bind has no children to look
 * up. inflate reads R.layout.activity_user_doll, and bind just checks the root for null and casts
 * it.
 */
package com.evraria.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evraria.module_user.R;

public final class ActivityUserDollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityUserDollBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_doll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDollBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure bind tests. It throws with the
    // message rootView rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityUserDollBinding((FrameLayout) rootView);
  }
}
