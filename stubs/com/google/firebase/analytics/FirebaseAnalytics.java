// A plain stand-in for Firebase Analytics, which reports to its maker's servers and which this app
// has no configuration for: each event and its parameters are written to the log instead.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder event = new StringBuilder(name);
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                event.append(' ').append(key).append('=')
                        .append(value instanceof char[] ? new String((char[]) value) : value);
            }
        }
        Log.i("FirebaseAnalytics", event.toString());
    }
}
