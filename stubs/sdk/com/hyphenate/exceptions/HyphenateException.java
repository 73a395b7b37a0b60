// Stand-in for the Hyphenate chat SDK's checked exception (the SDK is not served by any registry).
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
