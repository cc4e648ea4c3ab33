/*
 * Binds the eight required views of the activity_danci_practice layout: a read button, an input
 * field, a list and five text views. inflate builds the layout unattached, adds it to the parent
 * only when asked, and hands the root to bind. bind finds each child by id in turn, and the
 * labeled block exits at the first lookup that returns null. The id left at that point is turned
 * into its resource name for the NullPointerException, so the message names the missing view.
 */
package com.peltetix.module_dazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltetix.module_dazi.R;

/**
 * A view binding for layout {@code activity_danci_practice.xml}.
 */
public final class ActivityDanciPracticeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnRead;

  public final EditText etInput;

  public final RecyclerView rv;

  public final TextView tvExample;

  public final TextView tvIdiom;

  public final TextView tvTrC;

  public final TextView tvTranslation;

  public final TextView tvYinbiao;

  private ActivityDanciPracticeBinding(LinearLayout rootView, Button btnRead, EditText etInput,
      RecyclerView rv, TextView tvExample, TextView tvIdiom, TextView tvTrC,
      TextView tvTranslation, TextView tvYinbiao) {
    this.rootView = rootView;
    this.btnRead = btnRead;
    this.etInput = etInput;
    this.rv = rv;
    this.tvExample = tvExample;
    this.tvIdiom = tvIdiom;
    this.tvTrC = tvTrC;
    this.tvTranslation = tvTranslation;
    this.tvYinbiao = tvYinbiao;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDanciPracticeBinding inflate(LayoutInflater inflater) {
    // A null parent is passed with no attach, so the root is sized without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityDanciPracticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is honored by the addView call below rather than by inflate, so the returned
    // root is always the layout's own view; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_danci_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDanciPracticeBinding bind(View rootView) {
    int id;
    // The id is updated before each lookup, so when the block exits early it identifies the view
    // that was not found.
    missingId: {
      id = R.id.btn_read;
      Button btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_idiom;
      TextView tvIdiom = ViewBindings.findChildViewById(rootView, id);
      if (tvIdiom == null) {
        break missingId;
      }

      id = R.id.tv_tr_c;
      TextView tvTrC = ViewBindings.findChildViewById(rootView, id);
      if (tvTrC == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_yinbiao;
      TextView tvYinbiao = ViewBindings.findChildViewById(rootView, id);
      if (tvYinbiao == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityDanciPracticeBinding((LinearLayout) rootView, btnRead, etInput, rv,
          tvExample, tvIdiom, tvTrC, tvTranslation, tvYinbiao);
    }
    // getResourceName turns the numeric id into its full resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
