// Stand-in for the Kaltura player SDK's KPPlayerConfig (com.kaltura.playersdk): the server, player
// UI, partner, entry, session and extra settings a PlayerViewController is started with.
// Written from the app's calls only.
package com.kaltura.playersdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class KPPlayerConfig {

    final String serverUrl;
    final String uiConfId;
    final String partnerId;
    final Map<String, String> configs = new LinkedHashMap<>();
    String entryId;
    String ks;
    boolean autoPlay;

    public KPPlayerConfig(String serverUrl, String uiConfId, String partnerId) {
        this.serverUrl = serverUrl;
        this.uiConfId = uiConfId;
        this.partnerId = partnerId;
    }

    public KPPlayerConfig setEntryId(String entryId) {
        this.entryId = entryId;
        return this;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setKS(String ks) {
        this.ks = ks;
    }

    public void addConfig(String key, String value) {
        configs.put(key, value);
    }
}
