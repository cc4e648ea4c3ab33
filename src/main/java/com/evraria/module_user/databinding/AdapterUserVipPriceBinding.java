/*
 * Binds one VIP price item: a name TextView and a current-price TextView in a LinearLayout root.
 * inflate reads R.layout.adapter_user_vip_price and hands the view to bind, which requires tv_name
 * and then tv_now_price.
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

public final class AdapterUserVipPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tv_name id is also used by the pay-channel item binding. bind looks ids up only under this
   * root, so the two layouts do not clash.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNowPrice;

  private AdapterUserVipPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNowPrice) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNowPrice = tvNowPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_user_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserVipPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast requires the layout's root to be a
      // LinearLayout.
      return new AdapterUserVipPriceBinding((LinearLayout) rootView, tvName, tvNowPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
