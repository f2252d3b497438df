/*
 * Links ActivityRegister's view fields to views in its layout and clears them again. Each field is
 * looked up by id, required and type-checked, so a missing or wrongly typed view fails at bind
 * time with a message naming the field. unbind nulls every field and the target, and a second call
 * throws.
 */
package com.cafe.filmy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.common.SignInButton;

public class ActivityRegister_ViewBinding implements Unbinder {
  private ActivityRegister target;

  @UiThread
  public ActivityRegister_ViewBinding(ActivityRegister target) {
    // Uses the activity window's decor view as the search root, so any view in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRegister_ViewBinding(ActivityRegister target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class; the string names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.btn_send_otp = Utils.findRequiredViewAsType(source, R.id.btn_send_otp, "field 'btn_send_otp'", AppCompatButton.class);
    target.btn_otp_verfiy = Utils.findRequiredViewAsType(source, R.id.btn_otp_verfiy, "field 'btn_otp_verfiy'", AppCompatButton.class);
    target.ll_send_otp = Utils.findRequiredViewAsType(source, R.id.ll_send_otp, "field 'll_send_otp'", LinearLayout.class);
    target.ll_otp_verify = Utils.findRequiredViewAsType(source, R.id.ll_otp_verify, "field 'll_otp_verify'", LinearLayout.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", AppCompatEditText.class);
    target.et_otp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'et_otp'", AppCompatEditText.class);
    target.ll_facebbok = Utils.findRequiredViewAsType(source, R.id.ll_facebbok, "field 'll_facebbok'", LinearLayout.class);
    target.ll_google = Utils.findRequiredViewAsType(source, R.id.ll_google, "field 'll_google'", LinearLayout.class);
    target.list_language = Utils.findRequiredViewAsType(source, R.id.list_language, "field 'list_language'", RecyclerView.class);
    target.ll_language = Utils.findRequiredViewAsType(source, R.id.ll_language, "field 'll_language'", LinearLayout.class);
    target.signInButton = Utils.findRequiredViewAsType(source, R.id.sign_in_button, "field 'signInButton'", SignInButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRegister target = this.target;
    // target is nulled just below, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.rootView = null;
    target.btn_send_otp = null;
    target.btn_otp_verfiy = null;
    target.ll_send_otp = null;
    target.ll_otp_verify = null;
    target.et_mobile = null;
    target.et_otp = null;
    target.ll_facebbok = null;
    target.ll_google = null;
    target.list_language = null;
    target.ll_language = null;
    target.signInButton = null;
  }
}
