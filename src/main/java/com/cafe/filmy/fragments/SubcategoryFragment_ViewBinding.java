/*
 * Binds SubcategoryFragment's recyclerView from the view passed in. That view must hold
 * R.id.recyclerView as a RecyclerView, or the constructor throws IllegalStateException. unbind
 * nulls the field and its own target, so it may run only once.
 */
package com.cafe.filmy.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cafe.filmy.R;

public class SubcategoryFragment_ViewBinding implements Unbinder {
  private SubcategoryFragment target;

  @UiThread
  public SubcategoryFragment_ViewBinding(SubcategoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubcategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
