/*
 * Gives typed access to the views of the activity_general_practice layout. inflate builds the view
 * tree, optionally adds it to a parent, and passes the root to bind. bind looks up each of the ten
 * child views by id and returns one object that holds them with the root. If bind cannot find a
 * view, it throws a NullPointerException naming that view's id, so a binding exists only when
 * every field holds a view.
 */
package com.peltetix.module_dazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltetix.module_dazi.R;

/**
 * A view binding for layout {@code activity_general_practice.xml}.
 */
public final class ActivityGeneralPracticeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a root of any other type
   * fails there.
   */
  private final LinearLayout rootView;

  public final NestedScrollView nsv;

  public final TextView read;

  public final RecyclerView rv;

  public final TextView tvChineseChar;

  public final TextView tvChinesePinyin;

  public final TextView tvProgress;

  public final TextView tvRight;

  public final TextView tvSpeed;

  public final TextView tvTemplate;

  public final TextView tvTiming;

  private ActivityGeneralPracticeBinding(LinearLayout rootView, NestedScrollView nsv,
      TextView read, RecyclerView rv, TextView tvChineseChar, TextView tvChinesePinyin,
      TextView tvProgress, TextView tvRight, TextView tvSpeed, TextView tvTemplate,
      TextView tvTiming) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.read = read;
    this.rv = rv;
    this.tvChineseChar = tvChineseChar;
    this.tvChinesePinyin = tvChinesePinyin;
    this.tvProgress = tvProgress;
    this.tvRight = tvRight;
    this.tvSpeed = tvSpeed;
    this.tvTemplate = tvTemplate;
    this.tvTiming = tvTiming;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the tree detached, as an activity needs before setting the
   * root as its content.
   */
  public static ActivityGeneralPracticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGeneralPracticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent's layout params
    // still apply, then adds the root to the parent below. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_general_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGeneralPracticeBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves the first
    // missing view's id for the error below. The checks run in a fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.read;
      TextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_chinese_char;
      TextView tvChineseChar = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseChar == null) {
        break missingId;
      }

      id = R.id.tv_chinese_pinyin;
      TextView tvChinesePinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvChinesePinyin == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      return new ActivityGeneralPracticeBinding((LinearLayout) rootView, nsv, read, rv,
          tvChineseChar, tvChinesePinyin, tvProgress, tvRight, tvSpeed, tvTemplate, tvTiming);
    }
    // Turns the id into its full resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
