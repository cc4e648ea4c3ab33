/*
 * Binds adapter_main_search, a LinearLayout holding two TextViews. The three-argument inflate
 * takes the parent so its layout params apply, and attaches only on request. Both overloads end in
 * bind, which requires both TextViews and throws a NullPointerException naming the first missing
 * one, checking tv_chinese before tv_pin.
 */
package com.peltetix.module_dazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltetix.module_dazi.R;

/**
 * Binding for adapter_main_search, with a LinearLayout root.
 */
public final class AdapterMainSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvPin;

  private AdapterMainSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChinese,
      @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.tvChinese = tvChinese;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root passed to bind is the inflated LinearLayout rather
    // than parent. addView runs only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new AdapterMainSearchBinding((LinearLayout) rootView, tvChinese, tvPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
