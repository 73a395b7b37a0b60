// Stand-in for the iFlytek speech SDK (not served by any registry). There is no speech engine
// here: the recognizer accepts its parameters, and what a listening recognizer hears is handed to
// it in words (hear), which it reports as one dictation result between the begin and the end of
// speech.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static RecognizerListener listening;
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer();
    }

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public void startListening(RecognizerListener listener) {
        listening = listener;
    }

    public void cancel() {
        listening = null;
    }

    public void destroy() {
        listening = null;
    }

    /** The words a listening recognizer hears, reported as {"sn":1,"ws":[{"cw":[{"w":words}]}]}. */
    public static void hear(String words) {
        RecognizerListener listener = listening;
        if (listener == null) {
            return;
        }
        listening = null;
        listener.onBeginOfSpeech();
        listener.onResult(new RecognizerResult("{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":\""
                + words.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}]}]}"), true);
        listener.onEndOfSpeech();
    }
}
