/*
 * Fills the shared item holder's container, title and image fields from one item_category view,
 * and clears them on unbind. The holder has no window, so the item view is passed in as source.
 */
package com.cafe.filmy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cafe.filmy.R;

public class CategoryListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.MyViewHolder target;

  @UiThread
  public CategoryListAdapter$MyViewHolder_ViewBinding(CategoryListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException here, when the holder is
    // built.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.img_category = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'img_category'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListAdapter.MyViewHolder target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tv_title = null;
    target.img_category = null;
  }
}
