/*
 * Static app-wide settings read directly by other classes; storageDirectory is fixed once, at
 * class load, from the external storage path plus a whatshot subfolder.
 */
package com.jaltenix.android.utils;

import android.os.Environment;

public class AppConfig {


    public static String locationKey = "location";

    public static String packageName = "com.phdmobi.timescitywhatshot";

    public static int  defaultCount = 5;

    public static String baseUrl = ApiConfig.baseUrl;

    static String storageDirectory = Environment.getExternalStorageDirectory().getPath() + "/whatshot/";


}
