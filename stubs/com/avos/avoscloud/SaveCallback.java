// Stand-in for the LeanCloud (AVOS Cloud) Android SDK's SaveCallback, which no registry serves:
// answered on the main thread with null or an AVException.
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);
}
