// Stand-in for Firebase Remote Config: keeps the defaults; fetch reads the "remote" values from the properties file named by the system property remoteconfig.file (none named: no remote values).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, Object> defaults = new HashMap<>();
    private final Properties fetched = new Properties();
    private final Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new Task<>(true);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        defaults.putAll(defaultsMap);
        return new Task<>(true);
    }

    /**
     * Reads values from the file named by remoteconfig.file and ignores the interval; the real
     * fetch goes to Firebase's servers and throttles by that interval.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        fetched.clear();
        String file = System.getProperty("remoteconfig.file");
        if (file != null) {
            try (Reader reader = new FileReader(file)) {
                fetched.load(reader);
            } catch (IOException e) {
                return new Task<>(false);
            }
        }
        return new Task<>(true);
    }

    public Task<Boolean> activate() {
        active.clear();
        active.putAll(fetched);
        return new Task<>(true);
    }

    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.getProperty(key);
        }
        return defaults.containsKey(key) ? String.valueOf(defaults.get(key)) : "";
    }
}
