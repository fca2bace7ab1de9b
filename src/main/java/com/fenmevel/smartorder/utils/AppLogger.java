/*
 * Static logging entry points that take any value, with or without a tag; every method body is
 * empty, so calls have no effect and produce no output.
 */
package com.fenmevel.smartorder.utils;

import android.annotation.SuppressLint;

@SuppressLint("LogConditional")
public class AppLogger {
    public static <T> void logError(T error) { }

    public static <T> void logInfo(T info) {
    }

    public static <T> void logInfo(String tag, T info) {
    }

    public static <T> void logDebug(T debug) {
    }

    public static <T> void logDebug(String tag, T debug) {
    }

    public static <T> void logError(String tag, T error) {
    }
}
