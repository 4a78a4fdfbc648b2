/*
 * Stand-in for Umeng's remote configuration, whose servers are out of reach here: no value is
 * ever fetched, so every key answers null.
 */
package com.umeng.cconfig;

public class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getConfigValue(String key) {
        return null;
    }
}
