/*
 * Holds a public, non-final static base URL for the web service.
 */
package com.branenex.latestvideostatus.network;

public class ApiConfig {
    public static String baseUrl = "http://service-host.example/webservice/";

}
