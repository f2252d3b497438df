/*
 * Holds one trending video entry, filled by Gson from the JSON keys named in @SerializedName and
 * exposed through getters and setters.
 */
package com.cafe.filmy.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrendingVideo {

    @SerializedName("film_pramot_id")
    @Expose
    private String filmPramotId;
    @SerializedName("film_pramot_name")
    @Expose
    private String filmPramotName;
    @SerializedName("film_pramot_link")
    @Expose
    private String filmPramotLink;
    /**
     * This is the only int field, so it defaults to 0 when its key is absent, while the string
     * fields default to null. Its getter and setter keep the field's underscore name.
     */
    @SerializedName("type_video")
    @Expose
    private int type_video;

    public int getType_video() {
        return type_video;
    }

    public void setType_video(int type_video) {
        this.type_video = type_video;
    }


    public String getFilmPramotId() {
        return filmPramotId;
    }

    public void setFilmPramotId(String filmPramotId) {
        this.filmPramotId = filmPramotId;
    }

    public String getFilmPramotLink() {
        return filmPramotLink;
    }

    public void setFilmPramotLink(String filmPramotLink) {
        this.filmPramotLink = filmPramotLink;
    }

    public String getFilmPramotName() {
        return filmPramotName;
    }

    public void setFilmPramotName(String filmPramotName) {
        this.filmPramotName = filmPramotName;
    }

}
