/*
 * Binds the item_yinbiao_rv layout, a LinearLayout root holding a TextView header (name) and a
 * nested RecyclerView (rvYinbiao). inflate creates the tree and passes it to bind, which finds
 * name and then rv_yinbiao. The holder is built only when both are present. Setting an adapter and
 * layout manager on rvYinbiao is left to the caller. A missing child leads to a
 * NullPointerException naming its ID.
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

public final class ItemYinbiaoRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * A nested RecyclerView reference, so each item can show its own list.
   */
  @NonNull
  public final RecyclerView rvYinbiao;

  private ItemYinbiaoRvBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull RecyclerView rvYinbiao) {
    this.rootView = rootView;
    this.name = name;
    this.rvYinbiao = rvYinbiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYinbiaoRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYinbiaoRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only on request, so the layout root is what gets bound;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_yinbiao_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYinbiaoRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rv_yinbiao;
      // The lookup is typed as RecyclerView, so the view under this ID must be a RecyclerView or a
      // subclass of it.
      RecyclerView rvYinbiao = ViewBindings.findChildViewById(rootView, id);
      if (rvYinbiao == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ItemYinbiaoRvBinding((LinearLayout) rootView, name, rvYinbiao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
