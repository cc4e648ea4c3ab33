/*
 * Binds the views of the activity_danci layout. inflate builds the layout unattached, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each required child by id and
 * stops at the first one missing; id then holds that view's id, whose resource name goes into the
 * thrown NullPointerException.
 */
package com.peltetix.module_dazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltetix.module_dazi.R;

/**
 * A view binding for layout {@code activity_danci.xml}.
 */
public final class ActivityDanciBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout ll;

  public final RecyclerView resultList;

  public final SearchView search;

  public final ImageView topBg;

  private ActivityDanciBinding(LinearLayout rootView, LinearLayout ll, RecyclerView resultList,
      SearchView search, ImageView topBg) {
    this.rootView = rootView;
    this.ll = ll;
    this.resultList = resultList;
    this.search = search;
    this.topBg = topBg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDanciBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDanciBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes the call return the layout's own root rather than the parent;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_danci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDanciBinding bind(View rootView) {
    int id;
    // The lookups run in a fixed order, so id always names the last view tried.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new ActivityDanciBinding((LinearLayout) rootView, ll, resultList, search, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
