/*
 * Stand-in for Realm Java 5's io.realm.Realm (realm-android-library 5 is not served, and Realm's native
 * core does not load on the JVM). It does the work in memory: each configuration keeps its own objects for
 * the life of the process (MemoryStore). As in Realm, getInstance hands out one reference-counted instance
 * per thread and configuration, writes need a transaction, and change listeners run after a commit.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.Table;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };
    private static Context applicationContext;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** The application context given to init. */
    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> instances = INSTANCES.get();
        Realm realm = instances.get(configuration.getRealmFileName());
        if (realm == null || realm.isClosed()) {
            realm = new Realm(configuration);
            instances.put(configuration.getRealmFileName(), realm);
        } else {
            realm.referenceCount++;
        }
        return realm;
    }

    @Override
    public void close() {
        // No thread check here: Realm throws IllegalStateException when an instance is closed from
        // another thread, while this stub still lowers the count and removes the entry only from
        // the calling thread's map.
        if (referenceCount > 0 && --referenceCount == 0) {
            store.removeListeners(this, null);
            INSTANCES.get().remove(configuration.getRealmFileName(), this);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        return store.copyIn(object, false, new IdentityHashMap<>());
    }

    /** Stores a copy; an object of the same primary key already stored is updated in place. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        return store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealmOrUpdate(object));
        }
        return copies;
    }

    /** A detached copy, which no later change to the store reaches (of an unmanaged object too). */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        // Unmanaged objects are copied too in this stub, whereas Realm throws
        // IllegalArgumentException for an object that is not a valid managed one.
        return MemoryStore.copyOut(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    public void addChangeListener(final RealmChangeListener<Realm> listener) {
        checkIfValid();
        store.addListener(this, listener, () -> {
            if (!isClosed()) {
                listener.onChange(this);
            }
        });
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        // A null listener here removes every listener of this instance, as
        // removeAllChangeListeners does; Realm itself throws IllegalArgumentException for a null
        // listener.
        store.removeListeners(this, listener);
    }

    public void removeAllChangeListeners() {
        store.removeListeners(this, null);
    }

    /** Emits a Realm of the same configuration, opened on subscribe and closed when cancelled, now and after each commit. */
    public Flowable<Realm> asFlowable() {
        return Flowable.create(emitter -> {
            Realm realm = getInstance(configuration);
            RealmChangeListener<Realm> listener = emitter::onNext;
            realm.addChangeListener(listener);
            emitter.setCancellable(() -> {
                realm.removeChangeListener(listener);
                realm.close();
            });
            emitter.onNext(realm);
        }, BackpressureStrategy.LATEST);
    }

    // --- what the generated proxies of the project call; the in-memory stand-in builds no proxies

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("Proxies are not used by the in-memory Realm stand-in");
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("Proxies are not used by the in-memory Realm stand-in");
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Tables are not used by the in-memory Realm stand-in");
    }
}
