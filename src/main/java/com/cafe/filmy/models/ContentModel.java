package com.cafe.filmy.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Content list reply; the list sits under "contentDetails", in the replies of both
 * contentBysubCategory and subCategoryByCategory.
 */
public class ContentModel extends ResponseModel {

    @SerializedName("contentDetails")
    @Expose
    private List<Content> contentList = null;

    public List<Content> getContentList() {
        return contentList;
    }
}
