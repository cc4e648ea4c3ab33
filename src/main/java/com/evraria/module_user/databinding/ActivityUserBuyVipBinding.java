/*
 * Exposes the VIP purchase layout's views under a LinearLayout root: a price RecyclerView, a
 * pay-channel RecyclerView, a select image, agree and money texts, and a TextView named button.
 * inflate reads R.layout.activity_user_buy_vip and passes the view to bind, which requires six
 * children and fails on the first absent one. Only bind calls the private constructor, so each
 * field of a built binding refers to a found view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_user.R;

public final class ActivityUserBuyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named button, this field is bound as a TextView; bind takes the view with R.id.button
   * as that type.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView money;

  @NonNull
  public final RecyclerView rvPayChannel;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvAgree;

  private ActivityUserBuyVipBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull ImageView ivSelect, @NonNull TextView money, @NonNull RecyclerView rvPayChannel,
      @NonNull RecyclerView rvPrice, @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.button = button;
    this.ivSelect = ivSelect;
    this.money = money;
    this.rvPayChannel = rvPayChannel;
    this.rvPrice = rvPrice;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params. The root joins the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBuyVipBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order button, iv_select, money, rv_pay_channel, rv_price, tv_agree. For a
    // layout lacking both money and tv_agree, the error names money, because the block exits at
    // the first miss.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.rv_pay_channel;
      RecyclerView rvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvPayChannel == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      return new ActivityUserBuyVipBinding((LinearLayout) rootView, button, ivSelect, money,
          rvPayChannel, rvPrice, tvAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
