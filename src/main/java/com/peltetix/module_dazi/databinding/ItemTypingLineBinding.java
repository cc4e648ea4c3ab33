/*
 * Binds the item_typing_line layout, a LinearLayout holding an EditText (et) and a TextView (tv),
 * so code can read input and show text through typed fields. inflate creates the tree and passes
 * it to bind. bind finds et first and then tv, and builds the holder only if both exist. The first
 * child not found is reported by ID in a NullPointerException.
 */
package com.peltetix.module_dazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltetix.module_dazi.R;

public final class ItemTypingLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so callers can read and edit input directly; the view under R.id.et must be
   * an EditText or a subclass of it.
   */
  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tv;

  private ItemTypingLineBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.et = et;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added only if asked, so root is the layout's own root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_typing_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypingLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before tv, so when both are absent the error names et.
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to hold.
      return new ItemTypingLineBinding((LinearLayout) rootView, et, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
