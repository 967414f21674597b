package com.jaltenix.android.utils;

public class ApiConfig {


        /**
         * AppConfig.baseUrl copies this reference at class load. Reassigning this field later does
         * not change AppConfig.baseUrl.
         */
        public static String baseUrl = "https://data.citybuzz.example/";

}
