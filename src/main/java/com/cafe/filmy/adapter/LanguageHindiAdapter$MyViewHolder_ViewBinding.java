/*
 * Binds the image and name views of a LanguageHindiAdapter row holder to their layout ids, and
 * clears both references on unbind, which may be called only once.
 */
package com.cafe.filmy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cafe.filmy.R;

public class LanguageHindiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LanguageHindiAdapter.MyViewHolder target;

  @UiThread
  public LanguageHindiAdapter$MyViewHolder_ViewBinding(LanguageHindiAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain both ids with these view types, or the lookup throws an
    // exception naming the field.
    target.img_language = Utils.findRequiredViewAsType(source, R.id.img_language, "field 'img_language'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_langauge_name, "field 'name'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageHindiAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_language = null;
    target.name = null;
  }
}
