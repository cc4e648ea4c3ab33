/*
 * Binds the activity_yin_biao layout, exposing its LinearLayout root, a RecyclerView, a TabLayout
 * and an appcompat Toolbar. The inflate overloads produce the view tree and pass it to bind. bind
 * looks up the three children in order and builds the binding only if all of them exist. Otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package com.peltetix.module_dazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import com.peltetix.module_dazi.R;

/**
 * Binding for activity_yin_biao, with a LinearLayout root.
 */
public final class ActivityYinBiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final Toolbar tb;

  private ActivityYinBiaoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TabLayout tablayout, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.rv = rv;
    this.tablayout = tablayout;
    this.tb = tb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYinBiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYinBiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and the optional addView below is the only attachment, so the
    // root passed to bind is always the inflated view itself.
    View root = inflater.inflate(R.layout.activity_yin_biao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYinBiaoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it names the view that was not
    // found, for example R.id.tablayout when rv exists but the TabLayout does not.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      return new ActivityYinBiaoBinding((LinearLayout) rootView, rv, tablayout, tb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
