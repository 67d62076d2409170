// Stand-in for the LeanCloud (AVOS Cloud) Android SDK's com.avos.avoscloud.AVException, which no
// registry serves: an error answer with a code and a message.
package com.avos.avoscloud;

public class AVException extends Exception {
    /** Code of the answer to a get for an objectId the class does not hold. */
    public static final int OBJECT_NOT_FOUND = 101;

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
