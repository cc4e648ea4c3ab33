/*
 * Binds one payment-channel item: icon and check ImageViews and a name TextView in a LinearLayout
 * root. inflate reads R.layout.adapter_user_buy_channel and calls bind, which finds iv_check,
 * iv_icon and tv_name in that order. Each found view goes into a final field, and any absent one
 * makes bind throw.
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

public final class AdapterUserBuyChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivCheck and ivIcon are both ImageViews, told apart only by their ids.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private AdapterUserBuyChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserBuyChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserBuyChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_user_buy_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserBuyChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterUserBuyChannelBinding((LinearLayout) rootView, ivCheck, ivIcon, tvName);
    }
    // This line is reached only after a break, so id is the view that was not found, for example
    // iv_icon when iv_check is present but iv_icon is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
