/*
 * Wraps the response whose "Details" JSON array Gson parses into AdDetails objects. The list stays
 * null when the key is absent.
 */
package com.cafe.filmy.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdDetailsModel extends ResponseModel {

    @SerializedName("Details")
    @Expose
    private List<AdDetails> details = null;

    public void setDetails(List<AdDetails> details) {
        this.details = details;
    }

    public List<AdDetails> getDetails() {
        return details;
    }
}
