/*
 * Maps module names to modules in a ConcurrentHashMap and tells SdkCore whenever a module arrives.
 */
package com.veltevio.sdkf.module;

import com.veltevio.sdkf.init.SdkCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleRegistry {

    private static final ModuleRegistry instance = new ModuleRegistry();
    private final Map<String, SdkModule> modules = new ConcurrentHashMap<String, SdkModule>();

    public static ModuleRegistry getInstance() {
        return instance;
    }

    /**
     * Registering wakes the init worker, so an init asked for before the module was here runs now.
     */
    public void register(String name, SdkModule module) {
        // A second register under the same name replaces the first; a null name or module throws
        // NullPointerException from ConcurrentHashMap.
        modules.put(name, module);
        SdkCore.getInstance().wake();
    }

    public boolean isRegistered(String name) {
        return modules.containsKey(name);
    }

    public SdkModule getModule(String name) {
        return modules.get(name);
    }
}
