/*
 * Binds a fragment layout holding seven TextViews (iv1, iv2, weiqi, wuziqi, xiangqi, zhao and
 * zhuawawa) under a LinearLayout root. inflate reads R.layout.game_three_fragment and passes the
 * view to bind. bind checks the seven ids in that order and returns a binding only when every one
 * is found. The fields are final and set once by the private constructor, which only bind calls.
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

public final class GameThreeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * iv1 and iv2 are bound as TextViews, the type bind requests for them.
   */
  @NonNull
  public final TextView iv1;

  @NonNull
  public final TextView iv2;

  @NonNull
  public final TextView weiqi;

  @NonNull
  public final TextView wuziqi;

  @NonNull
  public final TextView xiangqi;

  @NonNull
  public final TextView zhao;

  @NonNull
  public final TextView zhuawawa;

  private GameThreeFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView iv1,
      @NonNull TextView iv2, @NonNull TextView weiqi, @NonNull TextView wuziqi,
      @NonNull TextView xiangqi, @NonNull TextView zhao, @NonNull TextView zhuawawa) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.weiqi = weiqi;
    this.wuziqi = wuziqi;
    this.xiangqi = xiangqi;
    this.zhao = zhao;
    this.zhuawawa = zhuawawa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameThreeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameThreeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, then added to the parent by hand only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.game_three_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameThreeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share one exit: the first null jumps past the return. A layout missing
    // both weiqi and zhao therefore reports weiqi, the earlier of the two.
    missingId: {
      id = R.id.iv1;
      TextView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      TextView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.weiqi;
      TextView weiqi = ViewBindings.findChildViewById(rootView, id);
      if (weiqi == null) {
        break missingId;
      }

      id = R.id.wuziqi;
      TextView wuziqi = ViewBindings.findChildViewById(rootView, id);
      if (wuziqi == null) {
        break missingId;
      }

      id = R.id.xiangqi;
      TextView xiangqi = ViewBindings.findChildViewById(rootView, id);
      if (xiangqi == null) {
        break missingId;
      }

      id = R.id.zhao;
      TextView zhao = ViewBindings.findChildViewById(rootView, id);
      if (zhao == null) {
        break missingId;
      }

      id = R.id.zhuawawa;
      TextView zhuawawa = ViewBindings.findChildViewById(rootView, id);
      if (zhuawawa == null) {
        break missingId;
      }

      return new GameThreeFragmentBinding((LinearLayout) rootView, iv1, iv2, weiqi, wuziqi,
          xiangqi, zhao, zhuawawa);
    }
    // The resource name puts a readable id in the NullPointerException message instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
