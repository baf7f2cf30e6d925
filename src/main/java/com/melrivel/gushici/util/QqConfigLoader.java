package com.melrivel.gushici.util;

/**
 * The customer-service QQ number, filled from the app's resources when the app starts.
 */
public class QqConfigLoader {
    public static String qqNumber = "";
}
