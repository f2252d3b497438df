/*
 * Shared integer codes: HTTP status values, and request codes that tag a request so success() can
 * tell replies apart.
 */
package com.cafe.filmy.servers;

public interface ServerCode {
    int REQEST_NO_CONTENT = 204;

    int REQUEST_BAD = 400;

    int REQUEST_FORBIDDEN = 403;

    int REQUEST_PAGE_NOT_FOUND = 404;

    int REQUEST_INTERNAL_SERVER_ERROR = 500;

    int REQUEST_OK = 200;

    /**
     * Request codes run from 1 to 16, skipping 12, and must stay distinct from one another.
     */
    int LOGIN_CODE = 1;

    int REGISTER_CODE = 2;

    int OTP = 3;

    int UPDATEPROFILEPIC = 4;

    int UPDATEPROFILE = 5;

    /**
     * The request code most screens send and check for in success().
     */
    int REQUESTCODE = 6;

    int ALLMATCH = 7;

    int ONGOING = 8;

    int COMPLETED = 9;
    int JOINMATCH = 10;

    int ADDAMOUNT = 11;

    int UPDATENAME = 13;

    int MATCHDETAILS = 14;
    int LANGUAGECODE = 15;
    int SOCIALID = 16;
}
