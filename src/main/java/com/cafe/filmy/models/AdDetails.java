/*
 * Holds one advertisement entry parsed by Gson, with each JSON key mapped onto a field by
 * @SerializedName and read or written through plain getters and setters.
 */
package com.cafe.filmy.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdDetails {
        @SerializedName("manageads_id")
        @Expose
        private String manageadsId;
        @SerializedName("manageads_img")
        @Expose
        private String manageadsImg;
        @SerializedName("manageads_url")
        @Expose
        private String manageadsUrl;

        /**
         * The status arrives as a string, not a number or a boolean, so callers compare it as
         * text. A key missing from the JSON leaves that field null.
         */
        @SerializedName("manageads_status")
        @Expose
        private String manageadsStatus;

        public String getManageadsId() {
            return manageadsId;
        }

        public void setManageadsId(String manageadsId) {
            this.manageadsId = manageadsId;
        }

        public String getManageadsImg() {
            return manageadsImg;
        }

        public void setManageadsImg(String manageadsImg) {
            this.manageadsImg = manageadsImg;
        }

        public String getManageadsUrl() {
            return manageadsUrl;
        }

        public void setManageadsUrl(String manageadsUrl) {
            this.manageadsUrl = manageadsUrl;
        }

        public String getManageadsStatus() {
            return manageadsStatus;
        }

        public void setManageadsStatus(String manageadsStatus) {
            this.manageadsStatus = manageadsStatus;
        }

}
