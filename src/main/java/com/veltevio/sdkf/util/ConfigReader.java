/*
 * Parses the INI file from the app's assets once, on first use, into a map from section name to
 * key-value map. getString searches every section, while getValue looks in one.
 */
package com.veltevio.sdkf.util;

import com.veltevio.sdkf.init.SdkCore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the SDK's config file from the assets: "[SECTION]" lines open a section, "KEY=VALUE" lines
 * fill it.
 */
public class ConfigReader {

    private static final String CONFIG_FILE = "gpsdk_config.ini";
    /**
     * Null until the first load, then set even when reading failed, so a failed read is not
     * retried.
     */
    private static Map<String, Map<String, String>> sections;

    public static String getString(String key, String defaultValue) {
        // Searches in HashMap iteration order, so a key found in several sections may come from
        // any of them.
        for (Map<String, String> section : load().values()) {
            if (section.containsKey(key)) {
                return section.get(key);
            }
        }
        return defaultValue;
    }

    public static String getValue(String section, String key) {
        Map<String, String> values = load().get(section);
        return values == null ? null : values.get(key);
    }

    /**
     * Reads assets through SdkCore's stored context, so SdkCore.init must have run first;
     * synchronized so that only one thread parses.
     */
    private static synchronized Map<String, Map<String, String>> load() {
        if (sections == null) {
            Map<String, Map<String, String>> read = new HashMap<String, Map<String, String>>();
            Map<String, String> section = new HashMap<String, String>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    SdkCore.getInstance().getContext().getAssets().open(CONFIG_FILE), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.startsWith("[") && line.endsWith("]")) {
                        section = new HashMap<String, String>();
                        // A repeated header starts a new map that replaces the earlier one. Keys
                        // before the first header go into a map that is never stored.
                        read.put(line.substring(1, line.length() - 1), section);
                    } else if (line.indexOf('=') > 0) {
                        section.put(line.substring(0, line.indexOf('=')).trim(),
                                line.substring(line.indexOf('=') + 1).trim());
                    }
                }
            } catch (IOException e) {
                Logger.log("GPApi", "config not read: " + e);
            }
            sections = read;
        }
        return sections;
    }
}
