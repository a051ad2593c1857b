/*
 * Writes error messages to the Android log, tagged with the given class's simple name.
 */
package com.privador.android.sdk;

import android.util.Log;

class Logger {
    private final String tag;

    Logger(Class<?> cls) {
        tag = cls.getSimpleName();
    }

    void error(String message) {
        Log.e(tag, message);
    }
}
