// Stand-in for the iFlytek speech SDK (not served by any registry): the type of the
// listener argument of SpeechRecognizer.createRecognizer.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
