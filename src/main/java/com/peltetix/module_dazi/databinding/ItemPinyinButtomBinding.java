/*
 * Gives typed access to three children of the item_pinyin_buttom layout, whose root is a
 * ConstraintLayout: an ImageView, a ShapeableImageView and a TextView. inflate creates the view
 * tree, and bind then finds iii, itb and py in that order. The holder is constructed only once all
 * three are found. The first lookup that returns null ends the search, and its ID is reported in a
 * NullPointerException, so later children are never checked.
 */
package com.peltetix.module_dazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltetix.module_dazi.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPinyinButtomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageView while itb below is a ShapeableImageView; the lookup is typed to
   * match, so changing a widget type in the layout needs the matching type here.
   */
  @NonNull
  public final ImageView iii;

  @NonNull
  public final ShapeableImageView itb;

  @NonNull
  public final TextView py;

  private ItemPinyinButtomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iii,
      @NonNull ShapeableImageView itb, @NonNull TextView py) {
    this.rootView = rootView;
    this.iii = iii;
    this.itb = itb;
    this.py = py;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinyinButtomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPinyinButtomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the returned view; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pinyin_buttom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPinyinButtomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: if both iii and py were missing, the message would name
      // iii.
      id = R.id.iii;
      ImageView iii = ViewBindings.findChildViewById(rootView, id);
      if (iii == null) {
        break missingId;
      }

      id = R.id.itb;
      ShapeableImageView itb = ViewBindings.findChildViewById(rootView, id);
      if (itb == null) {
        break missingId;
      }

      id = R.id.py;
      TextView py = ViewBindings.findChildViewById(rootView, id);
      if (py == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a ConstraintLayout.
      return new ItemPinyinButtomBinding((ConstraintLayout) rootView, iii, itb, py);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
