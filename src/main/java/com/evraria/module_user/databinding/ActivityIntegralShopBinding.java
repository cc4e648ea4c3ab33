/*
 * Gives typed access to the integral-shop layout: a LinearLayout root holding the RecyclerView
 * rvShop and the TextView tvIntegrl. Both inflate overloads read R.layout.activity_integral_shop
 * and route the view through bind. bind requires both children and throws if either is absent.
 */
package com.evraria.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_user.R;

/**
 * Each public view field is final and assigned once in the private constructor, which is reached
 * only through bind.
 */
public final class ActivityIntegralShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TextView tvIntegrl;

  private ActivityIntegralShopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvShop,
      @NonNull TextView tvIntegrl) {
    this.rootView = rootView;
    this.rvShop = rvShop;
    this.tvIntegrl = tvIntegrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_integral_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralShopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rv_shop, then tv_integrl. The first null breaks out with id left on that view,
    // so a layout missing both reports rv_shop.
    missingId: {
      id = R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.tv_integrl;
      TextView tvIntegrl = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrl == null) {
        break missingId;
      }

      return new ActivityIntegralShopBinding((LinearLayout) rootView, rvShop, tvIntegrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
