/*
 * Gson fills status and message through ResponseModel and categoryDetails here; the list stays
 * null when the reply has no such key.
 */
package com.cafe.filmy.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Category list reply; the list sits under "categoryDetails".
 */
public class CategoryModel extends ResponseModel {

    @SerializedName("categoryDetails")
    @Expose
    private List<Category> categoryDetails = null;

    public List<Category> getCategoryDetails() {
        return categoryDetails;
    }
}
