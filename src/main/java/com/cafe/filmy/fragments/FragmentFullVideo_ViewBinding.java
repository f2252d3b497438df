/*
 * Connects FragmentFullVideo's mWebView field to the view with that id in an inflated layout, and
 * clears the field again on unbind.
 */
package com.cafe.filmy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cafe.filmy.R;

public class FragmentFullVideo_ViewBinding implements Unbinder {
  private FragmentFullVideo target;

  @UiThread
  public FragmentFullVideo_ViewBinding(FragmentFullVideo target, View source) {
    this.target = target;

    // Fails when the layout has no view with that id or the view isn't a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFullVideo target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
