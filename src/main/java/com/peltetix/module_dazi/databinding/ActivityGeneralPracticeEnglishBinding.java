/*
 * Holds typed references to the root and nine child views of activity_general_practice_english,
 * resolved once so callers avoid repeated lookups. Both inflate overloads build the layout and
 * pass its root to bind, which also serves a view inflated elsewhere. bind looks up each child in
 * field order and constructs the holder only when all are present. A missing child makes it throw
 * NullPointerException naming that id, so removing or renaming one of these views in the layout
 * fails as soon as bind runs.
 */
package com.peltetix.module_dazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltetix.module_dazi.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, which only bind
 * calls.
 */
public final class ActivityGeneralPracticeEnglishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView read;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final TextView tvWordChar;

  private ActivityGeneralPracticeEnglishBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nsv, @NonNull TextView read, @NonNull RecyclerView rv,
      @NonNull TextView tvProgress, @NonNull TextView tvRight, @NonNull TextView tvSpeed,
      @NonNull TextView tvTemplate, @NonNull TextView tvTiming, @NonNull TextView tvWordChar) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.read = read;
    this.rv = rv;
    this.tvProgress = tvProgress;
    this.tvRight = tvRight;
    this.tvSpeed = tvSpeed;
    this.tvTemplate = tvTemplate;
    this.tvTiming = tvTiming;
    this.tvWordChar = tvWordChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralPracticeEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralPracticeEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root itself. Attaching is done
    // by hand afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_general_practice_english, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralPracticeEnglishBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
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

      // tvWordChar is checked last, so it is reported only when the eight views before it are all
      // present.
      id = R.id.tv_word_char;
      TextView tvWordChar = ViewBindings.findChildViewById(rootView, id);
      if (tvWordChar == null) {
        break missingId;
      }

      // Reached only when all nine children were found; a root that is not a LinearLayout makes
      // the cast throw ClassCastException.
      return new ActivityGeneralPracticeEnglishBinding((LinearLayout) rootView, nsv, read, rv,
          tvProgress, tvRight, tvSpeed, tvTemplate, tvTiming, tvWordChar);
    }
    // getResourceName gives the full package:id/name form, and only the first missing view is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
