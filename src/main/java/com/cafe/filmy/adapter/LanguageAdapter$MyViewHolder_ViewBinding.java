/*
 * Wires the three views of a LanguageAdapter row holder to their layout ids on construction and
 * clears them again on unbind. Construction must come first, and unbind may be called only once
 * per binding.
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

public class LanguageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.MyViewHolder target;

  @UiThread
  public LanguageAdapter$MyViewHolder_ViewBinding(LanguageAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type, so the item layout must hold all three ids.
    target.img_language = Utils.findRequiredViewAsType(source, R.id.img_language, "field 'img_language'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_langauge_name, "field 'name'", AppCompatTextView.class);
    target.ll_language = Utils.findRequiredViewAsType(source, R.id.ll_language, "field 'll_language'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_language = null;
    target.name = null;
    target.ll_language = null;
  }
}
