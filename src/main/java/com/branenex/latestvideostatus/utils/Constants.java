/*
 * Holds the base URL of the web service that the app calls.
 */
package com.branenex.latestvideostatus.utils;

public class Constants {
    public static final String BASE_URL = "http://service-host.example/webservice/";
}
