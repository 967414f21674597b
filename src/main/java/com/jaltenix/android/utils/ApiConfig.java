package com.jaltenix.android.utils;

public class ApiConfig {


        /**
         * Read from the system property api.base.url when set, else the given URL.
         * AppConfig.baseUrl copies this reference at class load. Reassigning this field later does
         * not change AppConfig.baseUrl.
         */
        public static String baseUrl = System.getProperty("api.base.url", "https://data.citybuzz.example/");

}
