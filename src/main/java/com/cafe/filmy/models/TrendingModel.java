/*
 * Wraps the response whose "Details" array becomes a list of TrendingVideo. The explicit null
 * initializer is what callers get when the key is missing.
 */
package com.cafe.filmy.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrendingModel extends ResponseModel {
    @SerializedName("Details")
    @Expose
    private List<TrendingVideo> details = null;

    public List<TrendingVideo> getDetails() {
        return details;
    }

    public void setDetails(List<TrendingVideo> details) {
        this.details = details;
    }
}
