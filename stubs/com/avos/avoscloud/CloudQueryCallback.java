// Stand-in for the LeanCloud (AVOS Cloud) Android SDK's CloudQueryCallback, which no registry
// serves: answered on the main thread with the CQL result or an AVException.
package com.avos.avoscloud;

public abstract class CloudQueryCallback<T extends AVCloudQueryResult> {
    public abstract void done(T result, AVException e);
}
