/*
 * Binds the main-screen layout: a LinearLayout root, a ViewPager2 for the pages and a TabLayout
 * for the bottom tabs. inflate reads R.layout.activity_splash_main and calls bind, which looks up
 * tab_bottom first and vp_view_pager second. A binding is returned only when both are found, so
 * its public fields are not null.
 */
package com.evraria.module_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evraria.module_splash.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_splash_main, a LinearLayout root holding the page pager vpViewPager
 * above the bottom tabs tabBottom.
 */
public final class ActivitySplashMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class only holds the TabLayout; pairing it with vpViewPager is left to whoever uses the
   * binding.
   */
  @NonNull
  public final TabLayout tabBottom;

  @NonNull
  public final ViewPager2 vpViewPager;

  private ActivitySplashMainBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabBottom,
      @NonNull ViewPager2 vpViewPager) {
    this.rootView = rootView;
    this.tabBottom = tabBottom;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater only borrows the
    // parent's layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_splash_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_bottom;
      TabLayout tabBottom = ViewBindings.findChildViewById(rootView, id);
      if (tabBottom == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      ViewPager2 vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivitySplashMainBinding((LinearLayout) rootView, tabBottom, vpViewPager);
    }
    // getResourceName turns the failed id into its resource name, so the error says which view the
    // layout lacks. For example, it names the tab_bottom entry when the TabLayout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
