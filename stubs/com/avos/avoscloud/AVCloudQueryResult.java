// Stand-in for the LeanCloud (AVOS Cloud) Android SDK's AVCloudQueryResult, which no registry
// serves: the objects a CQL query answered with.
package com.avos.avoscloud;

import java.util.List;

public class AVCloudQueryResult {
    private final List<AVObject> results;

    AVCloudQueryResult(List<AVObject> results) {
        this.results = results;
    }

    public List<AVObject> getResults() {
        return results;
    }
}
