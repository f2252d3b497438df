package com.cafe.filmy.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Language list reply; the list sits under "data".
 */
public class LanguageModel extends ResponseModel {

    @SerializedName("data")
    @Expose
    private List<Language> data = null;

    public List<Language> getData() {
        return data;
    }
}
