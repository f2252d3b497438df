/*
 * Fills ActivityContact's five view fields from a view tree by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so it works only after
 * setContentView, which ActivityContact's initview calls before ButterKnife.bind. Each lookup
 * throws IllegalStateException, naming the field, when the id is missing or the view has another
 * type.
 */
package com.cafe.filmy.abstractactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cafe.filmy.R;

public class ActivityContact_ViewBinding implements Unbinder {
  private ActivityContact target;

  @UiThread
  public ActivityContact_ViewBinding(ActivityContact target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityContact_ViewBinding(ActivityContact target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", AppCompatEditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", AppCompatEditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", AppCompatEditText.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", AppCompatEditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityContact target = this.target;
    // unbind works once: target is nulled first, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_email = null;
    target.et_phone = null;
    target.et_description = null;
    target.btn_submit = null;
  }
}
