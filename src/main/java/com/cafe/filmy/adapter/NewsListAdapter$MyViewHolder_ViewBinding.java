/*
 * Binds the five view fields of a NewsListAdapter card holder to their layout ids on construction,
 * and nulls them all on unbind so the holder no longer references those views.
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

public class NewsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.MyViewHolder target;

  @UiThread
  public NewsListAdapter$MyViewHolder_ViewBinding(NewsListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in the card layout with the stated view type; a missing or mismatched
    // view throws an exception naming the field when the holder is created.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", AppCompatTextView.class);
    target.img_category = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'img_category'", AppCompatImageView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.MyViewHolder target = this.target;
    // Throwing on a second call limits unbind to a single use per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.img_category = null;
    target.ll_share = null;
  }
}
