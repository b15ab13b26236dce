/*
 * Writes debug lines to the Android log under one tag, each prefixed by a method name and a colon.
 */
package net.soltalia.wordjugglerbase.util;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void d(String method, String message) {
        Log.d(tag, method + ": " + message);
    }
}
