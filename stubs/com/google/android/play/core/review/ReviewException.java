// Stand-in for Play Core's ReviewException: the failure of a review request, with the library's error code.
package com.google.android.play.core.review;

public class ReviewException extends Exception {
    public final int errorCode;

    public ReviewException(int errorCode) {
        super("Review Error(" + errorCode + "): " + (errorCode == -1
                ? "The Play Store app is either not installed or not the official version." : "Unknown error."));
        this.errorCode = errorCode;
    }
}
