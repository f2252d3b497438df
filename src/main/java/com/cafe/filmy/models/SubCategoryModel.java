/*
 * Wraps the subcategory response, with Gson filling categoryDetails from the "categoryDetails"
 * array. SubcategoryFragment null-checks both the model and this list before building an adapter.
 */
package com.cafe.filmy.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryModel extends ResponseModel {

    @SerializedName("categoryDetails")
    @Expose
    private List<SubCategory> categoryDetails = null;

    public List<SubCategory> getCategoryDetails() {
        return categoryDetails;
    }

    public void setCategoryDetails(List<SubCategory> categoryDetails) {
        this.categoryDetails = categoryDetails;
    }

}
