/*
 * Binds the activity_pinyin layout, exposing its LinearLayout root, a TextView and a RecyclerView.
 * inflate always inflates detached and then adds the root to parent only when asked, and both
 * inflate paths end in bind. bind requires both children. The first one not found stops the search
 * and surfaces as a NullPointerException naming its ID.
 */
package com.peltetix.module_dazi.databinding;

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

import com.peltetix.module_dazi.R;

/**
 * Binding for activity_pinyin, with a LinearLayout root.
 */
public final class ActivityPinyinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pinyinType;

  @NonNull
  public final RecyclerView recycler;

  private ActivityPinyinBinding(@NonNull LinearLayout rootView, @NonNull TextView pinyinType,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.pinyinType = pinyinType;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes a null parent, so the root's layout_ attributes have no
    // parent to resolve against.
    View root = inflater.inflate(R.layout.activity_pinyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinyinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pinyin_type;
      TextView pinyinType = ViewBindings.findChildViewById(rootView, id);
      if (pinyinType == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Because of this cast, a layout whose root is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      return new ActivityPinyinBinding((LinearLayout) rootView, pinyinType, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
