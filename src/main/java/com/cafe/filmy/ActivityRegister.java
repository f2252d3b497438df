/*
 * Runs the sign-in screen, where the user picks a language and then signs in with Facebook, Google
 * or a mobile-number OTP. Every path sends its request through a Requestor tagged with a
 * ServerCode id. Replies come back to success, which switches on that id to decide what to do. A
 * successful social reply stores a login flag and user id in preferences, then opens MainActivity
 * and closes this screen. selectedLanguage is shared by all paths and must be set, either from the
 * tile or the grid, before any sign-in request is sent.
 */
package com.cafe.filmy;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cafe.filmy.abstractactivity.MyAbstractActivity;
import com.cafe.filmy.adapter.LanguageAdapter;
import com.cafe.filmy.models.Language;
import com.cafe.filmy.models.LanguageModel;
import com.cafe.filmy.models.LoginModel;
import com.cafe.filmy.models.ResponseModel;
import com.cafe.filmy.models.SocialModel;
import com.cafe.filmy.servers.Requestor;
import com.cafe.filmy.servers.ServerCode;
import com.cafe.filmy.servers.ServerResponse;
import com.cafe.filmy.sharedpref.PrefKeys;
import com.cafe.filmy.sharedpref.PreferenceManger;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ActivityRegister extends MyAbstractActivity implements ServerResponse ,LanguageAdapter.OnLanguageSelected {
    /**
     * Passed to startActivityForResult in signIn and matched in onActivityResult, so that only the
     * Google result reaches handleSignInResult.
     */
    private static final int RC_SIGN_IN = 100;
    
    @BindView(R.id.rootView)
    FrameLayout rootView;
    @BindView(R.id.btn_send_otp)
    AppCompatButton btn_send_otp;
    @BindView(R.id.btn_otp_verfiy)
    AppCompatButton btn_otp_verfiy;
    @BindView(R.id.ll_send_otp)
    LinearLayout ll_send_otp;
    @BindView(R.id.ll_otp_verify)
    LinearLayout ll_otp_verify;
    @BindView(R.id.et_mobile)
    AppCompatEditText et_mobile;
    @BindView(R.id.et_otp)
    AppCompatEditText et_otp;
    @BindView(R.id.ll_facebbok)
    LinearLayout ll_facebbok;
    @BindView(R.id.ll_google)
    LinearLayout ll_google;
    @BindView(R.id.list_language)
    RecyclerView list_language;
    @BindView(R.id.ll_language)
    LinearLayout ll_language;
    /**
     * Built only once the language list arrives in success, and null until then; the tile click
     * listener checks for that.
     */
    LanguageAdapter languageAdapter;
    String mobileNumber=null;
    /**
     * First language from the server reply, held apart from the grid and shown in the ll_language
     * tile; its selected flag is cleared when a grid item is picked.
     */
    Language language_hindi;
    
    /**
     * One progress dialog is created in initview and reused by every request; both success and
     * error dismiss it.
     */
    ProgressDialog dialog;
    CallbackManager callbackManager;
    LoginButton loginButton;
    GoogleSignInClient mGoogleSignInClient;
    @BindView(R.id.sign_in_button)
    SignInButton signInButton;
    
    /**
     * Holds the id of the chosen language and stays null until the tile or a grid item is tapped;
     * isLanguageSelected blocks the sign-in paths while it is null, and its value is sent with OTP
     * and social requests.
     */
    String selectedLanguage;
    
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
        listners();
    }
    
    @Override public void initview() {
        setContentView(R.layout.activity_register);
        // Has to follow setContentView, because the bound views are looked up in the inflated
        // layout; every @BindView field is null before this call.
        ButterKnife.bind(this);
        // Only creates the dialog; it is shown later by loginWithOtp and socialRegister.
        dialog=DialogWindow.showProgressDialog(this,"Register","Please wait...");
        list_language.setLayoutManager(new GridLayoutManager(this,3));

        // Google
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getResources().getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        
        // Facebook
        callbackManager=CallbackManager.Factory.create();
        loginButton= findViewById(R.id.login_button);
        loginButton.setReadPermissions(Arrays.asList("public_profile"));
        // On success a Graph "me" request fetches id, name and email asynchronously, and its
        // callback hands them to socialRegister.
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>(){
            @Override public void onSuccess(LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // object is null when the Graph request fails, and in that case no
                        // registration request is sent.
                        if(object!=null) {
                            Log.d("facebook",object.toString());
                            socialRegister(object.optString("id"),object.optString("name"),object.optString("email"));
                        }
                    }
                });
                // optString below does not throw for a missing key, so a profile without email
                // still reaches socialRegister.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }
            @Override public void onCancel() {
                
            }
            @Override public void onError(FacebookException error) {
                
            }
        });
    
        // Selects the first language: marks it selected, highlights the tile, clears the grid
        // selection with -1 and records its id; taps before the list has loaded are ignored.
        ll_language.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if(languageAdapter!=null&&language_hindi!=null) {
                    language_hindi.setSelected(true);
                    ll_language.setBackgroundDrawable(getResources().getDrawable(R.drawable.language_bg));
                    languageAdapter.setSelection(-1);
                    selectedLanguage=language_hindi.getId();
                }
            }
        });
        
        ll_facebbok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(isLanguageSelected()) {
                    // Clicking the Facebook LoginButton starts its flow, and the result returns
                    // through onActivityResult to callbackManager.
                    loginButton.performClick();
                }
            }
        });
        
        ll_google.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // When an account from an earlier Google sign-in is cached, it is registered
                // directly without showing the account chooser.
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(ActivityRegister.this);
        
                if(isLanguageSelected()) {
                    if(account==null) {
                        signIn();
                    }else{
                        socialRegister(account.getId(),account.getDisplayName(),account.getEmail());
                    }
                }
            }
        });
        
        btn_send_otp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Checks run in order: empty, then Patterns.PHONE, then exactly 10 characters; an
                // 11-character entry is rejected by the last check whatever the pattern decides.
                if(TextUtils.isEmpty(et_mobile.getText().toString())) {
                    et_mobile.setError("Enter mobile number");
                    et_mobile.requestFocus();
                }else if(!Patterns.PHONE.matcher(et_mobile.getText().toString()).matches()) {
                    et_mobile.setError("Enter valid mobile number");
                    et_mobile.requestFocus();
                }else if(et_mobile.getText().length()!=10) {
                    et_mobile.setError("Enter valid mobile number");
                    et_mobile.requestFocus();
                }else {

                    loginWithOtp(et_mobile.getText().toString());
                }
            }
        });
        // Sent last, after all listeners are set; its reply fills the grid in the LANGUAGECODE
        // branch of success.
        loadLangauge();
    }
    
    private void signIn()
    {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }
    
    /**
     * Asks the server to generate an OTP for the number with the selected language; the reply is
     * tagged SOCIALID, so success handles it as a SocialModel in that branch.
     */
    private void loginWithOtp(String mobile)
    {
        if(isLanguageSelected()) {
            dialog.show();
            // The dialog is shared, so this title stays in place for later requests too.
            dialog.setTitle("Login");
            Requestor requestor = new Requestor(ServerCode.SOCIALID, this);
            requestor.setClassOf(SocialModel.class);
            requestor.requestSendToServer(Requestor.apis.otpGenerate(mobile, selectedLanguage));
        }
    }
    
    /**
     * Dismisses the dialog first, then casts result according to apiId to the model class set with
     * setClassOf for that request.
     */
    @Override public void success(Object result, int apiId) {
        if(dialog!=null) {
            dialog.dismiss();
        }
        switch(apiId)
        {
            case ServerCode.REQUESTCODE:
                ResponseModel responseModel=(ResponseModel)result;
                if(responseModel!=null) {
                    if(responseModel.isStatus()) {
                        // TransitionManager exists from KitKat (API 19) on, so older devices
                        // switch panels without animation.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            TransitionManager.beginDelayedTransition(rootView);
                            ll_send_otp.setVisibility(View.GONE);
                            ll_otp_verify.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            ll_send_otp.setVisibility(View.GONE);
                            ll_otp_verify.setVisibility(View.VISIBLE);
                        }
                    }else{
                        DialogWindow.showToast(this,responseModel.getMessage());
                    }
                }
                break;
            case ServerCode.LOGIN_CODE:
                LoginModel loginModel=(LoginModel)result;
                if(loginModel!=null) {
                    // The login is stored only when status is true and at least one user detail is
                    // present; the first detail's user id is used, and an empty list does nothing
                    // and shows no message.
                    if(loginModel.isStatus()) {
                        if(loginModel.getUserDetails()!=null){
                            if(loginModel.getUserDetails().size()>0) {
                                PreferenceManger preferenceManger=PreferenceManger.getPreferenceManger();
                                preferenceManger.setBoolean(PrefKeys.ISLOGIN,true);
                                preferenceManger.setString(PrefKeys.USERID,loginModel.getUserDetails().get(0).getUserId());
                                launchActivity(MainActivity.class);
                                // finish removes this screen, so Back from MainActivity does not
                                // return here.
                                finish();
                            }
                        }
                    }else{
                        DialogWindow.showToast(this,loginModel.getMessage());
                    }
                }
                break;
            case ServerCode.SOCIALID:
                SocialModel socialModel=(SocialModel)result;
                if(socialModel!=null) {
                    // Needs both status true and a user id; otherwise the server message is shown.
                    if(socialModel.isStatus()&&socialModel.getUser_id()!=null) {
                        String userId=socialModel.getUser_id();
                        PreferenceManger preferenceManger=PreferenceManger.getPreferenceManger();
                        preferenceManger.setBoolean(PrefKeys.ISLOGIN,true);
                        preferenceManger.setString(PrefKeys.USERID,userId);
                        launchActivity(MainActivity.class);
                        finish();
                    }else{
                        DialogWindow.showToast(this,socialModel.getMessage());
                    }
                }
                break;
            case ServerCode.LANGUAGECODE:
                LanguageModel languageModel=(LanguageModel)result;
                if(languageModel!=null) {
                    if (languageModel.isStatus()) {
                        List<Language> languageList = languageModel.getData();
                        if (languageList != null) {
                            // The first entry is taken out before the list goes to the adapter, so
                            // it appears only in the tile and not in the grid.
                            language_hindi=languageList.get(0);
                            languageList.remove(0);
                            languageAdapter = new LanguageAdapter(languageList, this,this);
                            list_language.setAdapter(languageAdapter);
                        }
                    }
                }
                break;
        }
    }
    
    /**
     * Errors only dismiss the dialog; no message reaches the user.
     */
    @Override public void error(Object result, int apiId) {
        if(dialog!=null) {
            dialog.dismiss();
        }
    }
    
    @Override public void listners() {
    
    }
    
    // Facebook and Google sign-in results
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // callbackManager sees every result, which lets the Facebook login button finish its flow;
        // the Google result is handled only when the request code matches.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN)
        {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }
    
    /**
     * getResult throws ApiException when Google sign-in failed or was cancelled; only the status
     * code is logged and nothing is sent.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if(account!=null) {
                socialRegister(account.getId(),account.getDisplayName(),account.getEmail());
            }
        } catch (ApiException e) {
            Log.w("google", "signInResult:failed code=" + e.getStatusCode());
        }
    }
    
    private void loadLangauge() {
        Requestor requestor=new Requestor(ServerCode.LANGUAGECODE,this);
        requestor.setClassOf(LanguageModel.class);
        requestor.requestSendToServer(Requestor.apis.language());
    }
    
    /**
     * Called by the adapter when a grid item is picked: it deselects the tile if it was selected
     * and records the item's id.
     */
    @Override public void onLanguageSelected(String lang, String id)
    {
        if(language_hindi!=null&&language_hindi.isSelected()){
            language_hindi.setSelected(false);
            ll_language.setBackgroundDrawable(getResources().getDrawable(R.drawable.language_bg_unselect));
        }
        selectedLanguage=id;
    }
    /**
     * Sends the social id, selected language, name and email under SOCIALID; it does not check the
     * language itself, since its callers do that before starting sign-in.
     */
    private void socialRegister(String id,String name,String email){
        dialog.show();
        Requestor requestor = new Requestor(ServerCode.SOCIALID, this);
        requestor.setClassOf(SocialModel.class);
        requestor.requestSendToServer(Requestor.apis.userSocialRegister(id,selectedLanguage,name,email));
    }
    /**
     * Shows an alert and returns false while no language is chosen, and the caller then stops.
     */
    private boolean isLanguageSelected() {
        if(selectedLanguage==null) {
            DialogWindow.showAlertDialog(this, "Language", "Select language", "Okay", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            return false;
        }
        return true;
    }
    
}
