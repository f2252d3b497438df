package com.cafe.filmy.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One language the catalogue is offered in; selected is the list's own state, not the server's.
 */
public class Language {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("language_image")
    @Expose
    private String lanuageImage;

    private boolean selected;

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanuageImage() {
        return lanuageImage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
