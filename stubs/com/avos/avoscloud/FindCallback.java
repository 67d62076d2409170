// Stand-in for the LeanCloud (AVOS Cloud) Android SDK's FindCallback, which no registry serves:
// answered on the main thread with the objects found or an AVException.
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> {
    public abstract void done(List<T> avObjects, AVException e);
}
