/*
 * Holds shared strings for the network code: the API base URL, the message shown when offline, and
 * the key values passed with requests.
 */
package com.branenex.latestvideostatus.utils;

public class ApiConstants {
    /**
     * Set to "0" whenever the dashboard is created.
     */
    public static String startFlag = "0";
    public static final String BASE_URL = "https://api.dailymotion.com/";
    /**
     * Shown to the user word for word when a load is tried without a network connection.
     */
    public static final String NO_INTERNET = "No internet connection, please check your network";
    public static final String API_KEY = "api-key";
    public static final String YOUTUBE_API_KEY = "youtube-api-key";
}
