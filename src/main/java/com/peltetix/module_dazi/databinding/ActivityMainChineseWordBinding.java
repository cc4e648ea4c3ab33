/*
 * Wraps an inflated activity_main_chinese_word view tree and exposes its LinearLayout root, one
 * ImageView and six TextViews as final fields. Both inflate overloads lead into bind, which looks
 * up every child by ID before the constructor runs, so an instance exists only when all seven
 * views were found. A missing view stops construction with a NullPointerException naming the first
 * absent ID. A root that is not a LinearLayout fails the cast in bind.
 */
package com.peltetix.module_dazi.databinding;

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

import com.peltetix.module_dazi.R;

/**
 * Binding for activity_main_chinese_word, with a LinearLayout root.
 */
public final class ActivityMainChineseWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFaYing;

  @NonNull
  public final TextView tvBuHua;

  @NonNull
  public final TextView tvBuShou;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvPin;

  private ActivityMainChineseWordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFaYing, @NonNull TextView tvBuHua, @NonNull TextView tvBuShou,
      @NonNull TextView tvChinese, @NonNull TextView tvContent, @NonNull TextView tvExplain,
      @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.ivFaYing = ivFaYing;
    this.tvBuHua = tvBuHua;
    this.tvBuShou = tvBuShou;
    this.tvChinese = tvChinese;
    this.tvContent = tvContent;
    this.tvExplain = tvExplain;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainChineseWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainChineseWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching, and
    // attachment is done by the branch below; attachToParent true requires a non-null parent
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_main_chinese_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainChineseWordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the missing
    // view's ID. Views found earlier are dropped and later ones are never checked, so only the
    // first absence is reported.
    missingId: {
      id = R.id.iv_fa_ying;
      ImageView ivFaYing = ViewBindings.findChildViewById(rootView, id);
      if (ivFaYing == null) {
        break missingId;
      }

      id = R.id.tv_bu_hua;
      TextView tvBuHua = ViewBindings.findChildViewById(rootView, id);
      if (tvBuHua == null) {
        break missingId;
      }

      id = R.id.tv_bu_shou;
      TextView tvBuShou = ViewBindings.findChildViewById(rootView, id);
      if (tvBuShou == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      return new ActivityMainChineseWordBinding((LinearLayout) rootView, ivFaYing, tvBuHua,
          tvBuShou, tvChinese, tvContent, tvExplain, tvPin);
    }
    // Example: if only tv_bu_shou is absent, id is R.id.tv_bu_shou here and the message ends with
    // a name of the form package:id/tv_bu_shou.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
