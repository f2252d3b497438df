/*
 * Wraps the response holding the "Userdetail" JSON array as a list of UserDetail. If that key is
 * absent, Gson leaves the list null.
 */
package com.cafe.filmy.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModel extends ResponseModel {

    @SerializedName("Userdetail")
    @Expose
    private List<UserDetail> userDetails;

    public void setUserDetails(List<UserDetail> userDetails) {
        this.userDetails = userDetails;
    }

    public List<UserDetail> getUserDetails() {
        return userDetails;
    }

}
