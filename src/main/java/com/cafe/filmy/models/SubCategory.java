/*
 * One subcategory as Gson reads it; fields absent from the reply stay null. CategorySubListAdapter
 * shows its name and image and opens FragmentContent with its id.
 */
package com.cafe.filmy.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subcategory of a category.
 */
public class SubCategory {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("sub_category_name")
    @Expose
    private String subCategoryName;
    @SerializedName("sub_category_image")
    @Expose
    private String subCategoryImage;

    public String getId() {
        return id;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getSubCategoryImage() {
        return subCategoryImage;
    }
}
