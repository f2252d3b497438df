/*
 * A contact screen that posts the four form fields to the server and toasts the reply's message.
 * onCreate builds the views and the progress dialog in initview, then listners wires the submit
 * button. Each tap shows the shared dialog and hands a getContactUS call to a Requestor, which
 * parses the reply as ResponseModel and calls success or error on this activity, tagged
 * CONTACT_US. Both callbacks dismiss that same dialog.
 */
package com.cafe.filmy.abstractactivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cafe.filmy.DialogWindow;
import com.cafe.filmy.R;
import com.cafe.filmy.models.ResponseModel;
import com.cafe.filmy.servers.Requestor;
import com.cafe.filmy.servers.ServerResponse;

/**
 * The contact form: sends name, email, phone and message to the server and shows its reply.
 */
public class ActivityContact extends MyAbstractActivity implements ServerResponse {
    private static final int CONTACT_US = 1;

    @BindView(R.id.et_name)
    AppCompatEditText et_name;
    @BindView(R.id.et_email)
    AppCompatEditText et_email;
    @BindView(R.id.et_phone)
    AppCompatEditText et_phone;
    @BindView(R.id.et_description)
    AppCompatEditText et_description;
    @BindView(R.id.btn_submit)
    AppCompatButton btn_submit;

    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initview must come first: listners touches btn_submit and dialog, which are null until
        // it runs.
        initview();
        listners();
    }

    @Override
    public void initview() {
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        dialog = DialogWindow.showProgressDialog(this, "Contact", "Please wait...");
    }

    @Override
    public void listners() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                Requestor requestor = new Requestor(CONTACT_US, ActivityContact.this);
                requestor.setClassOf(ResponseModel.class);
                // Field text is sent as typed, with no check, so empty fields go as empty strings.
                requestor.requestSendToServer(Requestor.apis.getContactUS(et_name.getText().toString(),
                        et_email.getText().toString(), et_phone.getText().toString(),
                        et_description.getText().toString()));
            }
        });
    }

    @Override
    public void success(Object response, int requestCode) {
        dialog.dismiss();
        ResponseModel responseModel = (ResponseModel) response;
        // Gson yields null for an empty body, so a reply with no body closes the dialog without a
        // toast.
        if (responseModel != null) {
            DialogWindow.showToast(this, responseModel.getMessage());
        }
    }

    @Override
    public void error(Object response, int requestCode) {
        // A failed request only closes the dialog; the error text is not shown.
        dialog.dismiss();
    }
}
