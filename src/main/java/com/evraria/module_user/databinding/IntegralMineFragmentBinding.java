/*
 * Binds a LinearLayout root holding five TextViews for user name, integral, integral shop, history
 * and VIP purchase. inflate reads R.layout.integral_mine_fragment and calls bind. bind checks
 * tv_buy_vip, tv_history, tv_integral, tv_integral_shop and tv_user_name in that order and throws
 * on the first one missing.
 */
package com.evraria.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_user.R;

public final class IntegralMineFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five views are TextViews, so any tap handling on the shop, history and VIP entries is
   * attached by the holder of the binding.
   */
  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralShop;

  @NonNull
  public final TextView tvUserName;

  private IntegralMineFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuyVip,
      @NonNull TextView tvHistory, @NonNull TextView tvIntegral, @NonNull TextView tvIntegralShop,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvBuyVip = tvBuyVip;
    this.tvHistory = tvHistory;
    this.tvIntegral = tvIntegral;
    this.tvIntegralShop = tvIntegralShop;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.integral_mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralMineFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the five lookups, so the error after the block names the one
    // that failed.
    int id;
    missingId: {
      id = R.id.tv_buy_vip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_shop;
      TextView tvIntegralShop = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralShop == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The binding is built only after all five lookups succeed; a root that is not a
      // LinearLayout fails the cast with a ClassCastException.
      return new IntegralMineFragmentBinding((LinearLayout) rootView, tvBuyVip, tvHistory,
          tvIntegral, tvIntegralShop, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
