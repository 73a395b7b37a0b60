// Stand-in for the iFlytek speech SDK (not served by any registry).
package com.iflytek.cloud;

public class SpeechError extends Exception {

    public SpeechError(String description) {
        super(description);
    }
}
