// Stand-in for the LeanCloud (AVOS Cloud) Android SDK's GetCallback, which no registry serves:
// answered on the main thread with the object or an AVException.
package com.avos.avoscloud;

public abstract class GetCallback<T extends AVObject> {
    public abstract void done(T object, AVException e);
}
