/*
 * Holds the server host, the API path prefix, an HTML style block and social-media profile links.
 * It implements ServerCode, so those codes can also be reached through Constant.
 */
package com.cafe.filmy.servers;

public final class Constant implements ServerCode{

    public static final String PATH = "/CafeFilmyApi/";
    public static final String HOST_URL = "https://www.samplemovies.example/";

    /**
     * A complete <style> element that sets a dark background, white text and links, and images
     * capped at full width.
     */
    public static final String CSS_PROPERTIES_DETAILS = "<style>body{width:100%;margin:0;background:#2b2f3b;font-size:14px;color:#fff;line-height:20px;font-family: 'Montserrat', sans-serif;}body a{color:#ffffff}img {max-width:100%;height:auto;} iframe{width:97%;}</style>";

  public static final String YOUTUBE = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
    public static final String INSTAGRAM="https://www.instagram.com/samplemovies";
    public static final String TWITTER="https://www.twitter.com/samplemovies";
    public static final String FACEBOOK="https://www.facebook.com/SampleMovies/";
}
