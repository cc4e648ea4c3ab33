/*
 * Binds one shop-list item: a LinearLayout holding an image and two texts for an entry's name and
 * integral. inflate reads R.layout.adapter_integral_shop and calls bind. bind looks up iv_shop,
 * tv_shop_integral and tv_shop_name in that order and returns a binding only when all three are
 * present.
 */
package com.evraria.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_user.R;

public final class AdapterIntegralShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final TextView tvShopIntegral;

  @NonNull
  public final TextView tvShopName;

  private AdapterIntegralShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShop,
      @NonNull TextView tvShopIntegral, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.tvShopIntegral = tvShopIntegral;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIntegralShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container with attachToParent false sizes the root by that container's layout params
   * without adding it. Passing true adds it, which needs a non-null parent.
   */
  @NonNull
  public static AdapterIntegralShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_integral_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIntegralShopBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id on that view. If only tv_shop_name is missing, the first two
    // lookups succeed and the message carries tv_shop_name's resource name.
    missingId: {
      id = R.id.iv_shop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.tv_shop_integral;
      TextView tvShopIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvShopIntegral == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      return new AdapterIntegralShopBinding((LinearLayout) rootView, ivShop, tvShopIntegral,
          tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
