/*
 * One content item as Gson reads it: each field takes the JSON key named in its SerializedName,
 * and a key absent from the reply leaves the field null. Only id, categoryId, contentName and
 * contentLink have setters; contentImage and contentLink1 can only be read.
 */
package com.cafe.filmy.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One playable item; contentLink1 is an optional second link to the same item.
 */
public class Content {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("content_name")
    @Expose
    private String contentName;
    /**
     * The image source that ContentListAdapter passes to Utility.loadImage.
     */
    @SerializedName("content_image")
    @Expose
    private String contentImage;
    @SerializedName("content_link")
    @Expose
    private String contentLink;
    @SerializedName("content_link1")
    @Expose
    private String contentLink1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentImage() {
        return contentImage;
    }

    /**
     * The link ContentListAdapter hands to FragmentFullVideo when the item is tapped.
     */
    public String getContentLink() {
        return contentLink;
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }

    public String getContentLink1() {
        return contentLink1;
    }
}
