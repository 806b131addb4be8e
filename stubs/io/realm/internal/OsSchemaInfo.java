/*
 * Stand-in for Realm Java 5's io.realm.internal.OsSchemaInfo, with the members that the project's generated
 * io/realm proxies call. Those proxies work on native rows and tables, which the in-memory io.realm
 * stand-in does not have: it never builds a proxy, so these members are not reached.
 */
package io.realm.internal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> classes = new HashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfoList) {
        for (OsObjectSchemaInfo info : objectSchemaInfoList) {
            classes.put(info.getClassName(), info);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        return classes.get(className);
    }
}
