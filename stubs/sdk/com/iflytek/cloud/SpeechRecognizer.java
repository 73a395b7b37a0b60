// Stand-in for the iFlytek speech SDK (not served by any registry). There is no speech engine
// here: the recognizer accepts its parameters, and listening records nothing and reports nothing.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer();
    }

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    /** No engine: the listener is never called. */
    public void startListening(RecognizerListener listener) {
    }

    public void destroy() {
    }
}
