/*
 * Part of the io.realm stand-in (Realm Java 5's native core does not load on the JVM): the data of one
 * Realm configuration, kept in memory for the life of the process. Stored objects are the "managed"
 * instances: queries return them, setters inside a transaction change them, copyFromRealm copies them out.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.internal.UnsafeAllocator;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class MemoryStore {
    private static final Map<String, MemoryStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final String name;
    /**
     * Stored objects are shared by every thread and Realm instance of the configuration, so a
     * write shows everywhere at once, before commit; Realm keeps uncommitted changes to the
     * writing thread.
     */
    private final Map<Class<?>, List<RealmModel>> tables = new ConcurrentHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /** Bumped on every added or removed object and on every commit; live results re-run their query on a change. */
    volatile long modCount;

    private MemoryStore(String name) {
        this.name = name;
    }

    static synchronized MemoryStore of(RealmConfiguration configuration) {
        // Keyed by file name alone, so configurations in different directories with one file name
        // share data; Realm keys on the full path.
        MemoryStore store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new MemoryStore(configuration.getRealmFileName());
            STORES.put(store.name, store);
        }
        return store;
    }

    /** Realm's bookkeeping of one object; not persisted. */
    static final class State {
        /** The store that holds the object while it does. */
        MemoryStore store;
        /** Deleted from its store, or the placeholder of an async query that found nothing. */
        boolean removed;
        /** False for the object of an async query (findFirstAsync) until its query has run. */
        boolean loaded = true;
        /** The async query whose first match this object shows, run again before each notification. */
        RealmQuery<?> query;
    }

    /** The states of the objects whose class implements RealmModel without extending RealmObject. */
    private static final Map<Object, State> STATES = Collections.synchronizedMap(new IdentityHashMap<>());

    /** A RealmObject holds its own state; any other model's is kept here. */
    static State state(Object object) {
        if (!(object instanceof RealmObject)) {
            return STATES.computeIfAbsent(object, o -> new State());
        }
        RealmObject realmObject = (RealmObject) object;
        if (realmObject.state == null) {
            realmObject.state = new State();
        }
        return realmObject.state;
    }

    /** The store that holds the object, null for an unmanaged one. */
    static MemoryStore storeOf(Object object) {
        return object == null ? null : state(object).store;
    }

    /** False for an object deleted from its store and for a placeholder of nothing found. */
    static boolean isObjectValid(Object object) {
        return object != null && !state(object).removed;
    }

    static <E> E emptyPlaceholder(Class<E> clazz) {
        E object = newInstance(clazz);
        state(object).removed = true;
        return object;
    }

    List<RealmModel> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, k -> new CopyOnWriteArrayList<>());
    }

    /** The stored objects of a class, those of its subclasses included. */
    List<RealmModel> objectsOf(Class<?> clazz) {
        List<RealmModel> objects = new ArrayList<>();
        for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
            if (clazz.isAssignableFrom(table.getKey())) {
                objects.addAll(table.getValue());
            }
        }
        return objects;
    }

    // --- transactions and listeners

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeLock.lock();
    }

    void commitTransaction() {
        checkInTransaction();
        modCount++;
        writeLock.unlock();
        for (Listener listener : listeners) {
            listener.deliver();
        }
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void addListener(Object owner, Object key, Runnable action) {
        listeners.add(new Listener(owner, key, action));
    }

    /** Tells the listeners of one object (an async query's, once it has loaded). */
    void deliverTo(Object owner) {
        for (Listener listener : listeners) {
            if (listener.owner == owner) {
                listener.deliver();
            }
        }
    }

    void removeListeners(Object owner, Object key) {
        for (Listener listener : listeners) {
            if (listener.owner == owner && (key == null || listener.key == key)) {
                listeners.remove(listener);
            }
        }
    }

    private static final class Listener {
        final Object owner;
        final Object key;
        final Runnable action;
        final Thread thread = Thread.currentThread();
        final Looper looper = Looper.myLooper();

        Listener(Object owner, Object key, Runnable action) {
            this.owner = owner;
            this.key = key;
            this.action = action;
        }

        void deliver() {
            // A listener added on a thread without a Looper runs on the committing thread; Realm
            // refuses to add a listener on such a thread.
            if (Thread.currentThread() != thread && looper != null) {
                new Handler(looper).post(action);
            } else {
                action.run();
            }
        }
    }

    // --- storing, deleting

    @SuppressWarnings("unchecked")
    <E> E copyIn(E object, boolean update, Map<Object, Object> done) {
        checkInTransaction();
        if (storeOf(object) == this) {
            return object;
        }
        Object copy = done.get(object);
        if (copy != null) {
            return (E) copy;
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        E target = null;
        if (key != null) {
            Object id = read(key, object);
            for (RealmModel stored : table(clazz)) {
                if (Objects.equals(read(key, stored), id)) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + id);
                    }
                    target = (E) stored;
                }
            }
        }
        if (target == null) {
            target = (E) newInstance(clazz);
            table(clazz).add((RealmModel) target);
            state(target).store = this;
            modCount++;
        }
        done.put(object, target);
        for (Field field : fields(clazz)) {
            write(field, target, copyValue(this, read(field, object), update, done));
        }
        return target;
    }

    /** Copies a field value into the store (store given) or out of it (store null). */
    private static Object copyValue(MemoryStore store, Object value, boolean update, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return store != null ? store.copyIn(value, update, done) : copyOut(value, done);
        } else if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(copyValue(store, item, update, done));
            }
            return list;
        } else if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        } else if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /** A detached copy of a stored object and of everything it links to. */
    @SuppressWarnings("unchecked")
    static <E> E copyOut(E object, Map<Object, Object> done) {
        Object copy = done.get(object);
        if (copy != null) {
            return (E) copy;
        }
        E target = (E) newInstance(object.getClass());
        done.put(object, target);
        for (Field field : fields(object.getClass())) {
            write(field, target, copyValue(null, read(field, object), false, done));
        }
        return target;
    }

    void delete(Object object) {
        checkInTransaction();
        List<RealmModel> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                removed(object);
                modCount++;
                return;
            }
        }
    }

    void deleteAll() {
        checkInTransaction();
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel object : table) {
                removed(object);
            }
            table.clear();
        }
        modCount++;
    }

    private static void removed(Object object) {
        state(object).store = null;
        state(object).removed = true;
    }

    // --- reflection

    static <E> E newInstance(Class<E> clazz) {
        // Without a no-argument constructor, the object is allocated without running any
        // constructor, so field initialisers are skipped; Realm rejects model classes that lack a
        // public no-argument constructor.
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            try {
                return UnsafeAllocator.create().newInstance(clazz);
            } catch (Exception e2) {
                throw new IllegalStateException("Cannot create " + clazz.getName(), e2);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }

    /** The persisted fields: all instance fields of the model class and its superclasses, less @Ignore and transient ones. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> cached = FIELDS.get(clazz);
        if (cached != null) {
            return cached;
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !field.isAnnotationPresent(Ignore.class) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        FIELDS.put(clazz, fields);
        return fields;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The value of a Realm field name ("mId", or a link path such as "mUser.mId"): through the model's
     * realmGet$ accessor of that name, else the Java field of that name.
     */
    static Object valueOf(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            value = property(value, name);
        }
        return value;
    }

    private static Object property(Object object, String name) {
        try {
            Method getter = object.getClass().getMethod("realmGet$" + name);
            return getter.invoke(object);
        } catch (NoSuchMethodException e) {
            for (Field field : fields(object.getClass())) {
                if (field.getName().equals(name)) {
                    return read(field, object);
                }
            }
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + object.getClass().getSimpleName());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
