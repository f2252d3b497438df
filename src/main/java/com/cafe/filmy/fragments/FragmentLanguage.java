/*
 * Lets the user pick an app language from a two-column grid. initViews requests the language list,
 * and success fills a LanguageHindiAdapter that reports taps back to onLanguageSelected. That
 * method sends the chosen id with the stored user id to the server. Two request codes share the
 * one success callback, and a successful change reply closes this screen and reloads home in the
 * host.
 */
package com.cafe.filmy.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cafe.filmy.MainActivity;
import com.cafe.filmy.R;
import com.cafe.filmy.abstractactivity.MyAbstractFragment;
import com.cafe.filmy.adapter.LanguageAdapter;
import com.cafe.filmy.adapter.LanguageHindiAdapter;
import com.cafe.filmy.models.Language;
import com.cafe.filmy.models.LanguageModel;
import com.cafe.filmy.models.ResponseModel;
import com.cafe.filmy.servers.Requestor;
import com.cafe.filmy.servers.ServerCode;
import com.cafe.filmy.servers.ServerResponse;
import com.cafe.filmy.sharedpref.PrefKeys;
import com.cafe.filmy.sharedpref.PreferenceManger;

import java.util.List;

public class FragmentLanguage extends MyAbstractFragment implements ServerResponse, LanguageAdapter.OnLanguageSelected {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language, container, false);
        initViews(view);
        initlistners();
        return view;
    }


    @Override
    public void initlistners() {

    }

    @Override
    public void initViews(View v) {
        ButterKnife.bind(this, v);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        loadLangauge();
    }

    @Override
    public void success(Object response, int request) {
        // LANGUAGECODE is the language list; REQUESTCODE is the reply to a language change.
        if (request == ServerCode.LANGUAGECODE) {
            LanguageModel languageModel = (LanguageModel) response;
            if (languageModel != null) {
                if (languageModel.isStatus()) {
                    List<Language> languages = languageModel.getData();
                    if (languages != null) {
                        // The fragment passes itself as the selection listener, so a tap lands in
                        // onLanguageSelected.
                        recyclerView.setAdapter(new LanguageHindiAdapter(getActivity(), languages, this));
                    }
                }
            }
        } else if (request == ServerCode.REQUESTCODE) {
            ResponseModel responseModel = (ResponseModel) response;
            if (responseModel != null) {
                MainActivity activity = (MainActivity) getActivity();
                if (responseModel.isStatus() && activity != null) {
                    // After a successful change the screen is popped first, then the host is asked
                    // to reload home; this assumes the host is MainActivity. A reply that comes
                    // after the user has left this screen changes nothing on screen.
                    activity.onBackPressed();
                    activity.loadHome();
                }
            }
        }
    }

    /**
     * Failed requests are ignored. No list appears, or the language stays unchanged and this
     * screen stays open.
     */
    @Override
    public void error(Object response, int request) {

    }

    /* -------------------Load the Launage-------------------- */

    private void loadLangauge() {
        // LANGUAGECODE routes the reply to the list branch of success.
        Requestor requestor = new Requestor(ServerCode.LANGUAGECODE, this);
        requestor.setClassOf(LanguageModel.class);
        requestor.requestSendToServer(Requestor.apis.language());
    }


    @Override
    public void onLanguageSelected(String name, String id) {
        Requestor requestor = new Requestor(ServerCode.REQUESTCODE, this);
        requestor.setClassOf(ResponseModel.class);
        requestor.requestSendToServer(Requestor.apis.afterLoginLanguageChange(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID), id));
    }
}
