/*
 * Stand-in for Realm Java 5's io.realm.RealmObject: the base of the stored classes. An object that a
 * configuration holds (returned by a query or by copyToRealm) is managed; it stays valid until it is
 * deleted. An object made with new is unmanaged and always valid. A model that implements RealmModel
 * without extending this class is handed to the static methods.
 */
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public abstract class RealmObject implements RealmModel {
    /** Realm's bookkeeping of this object (its store, whether it is loaded); not a persisted field. */
    transient MemoryStore.State state;

    public static boolean isValid(RealmModel object) {
        return MemoryStore.isObjectValid(object);
    }

    public static boolean isManaged(RealmModel object) {
        return MemoryStore.storeOf(object) != null;
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public static boolean isLoaded(RealmModel object) {
        return MemoryStore.state(object).loaded;
    }

    public final boolean isLoaded() {
        return isLoaded(this);
    }

    /** Called after each commit to the store that holds this object; nothing for an unmanaged one. */
    public final <E extends RealmModel> void addChangeListener(final RealmChangeListener<E> listener) {
        addListener(this, listener);
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> void addListener(RealmModel object, RealmChangeListener<E> listener) {
        MemoryStore store = MemoryStore.storeOf(object);
        // An unmanaged object is skipped here, unlike Realm, which throws IllegalArgumentException
        // when a listener is added to one.
        if (store != null) {
            store.addListener(object, listener, () -> {
                RealmQuery<?> query = MemoryStore.state(object).query;
                if (query != null) {
                    query.load(object);
                }
                listener.onChange((E) object);
            });
        }
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        removeListener(this, listener);
    }

    private static void removeListener(RealmModel object, RealmChangeListener<?> listener) {
        MemoryStore store = MemoryStore.storeOf(object);
        if (store != null) {
            store.removeListeners(object, listener);
        }
    }

    /** Emits this object now and again after each commit to its store, until cancelled. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Flowable<E> asFlowable() {
        return asFlowable((E) this);
    }

    /** Emits the object now and again after each commit to its store, until cancelled. */
    public static <E extends RealmModel> Flowable<E> asFlowable(E object) {
        return Flowable.create(emitter -> {
            RealmChangeListener<E> listener = emitter::onNext;
            addListener(object, listener);
            emitter.setCancellable(() -> removeListener(object, listener));
            emitter.onNext(object);
        }, BackpressureStrategy.LATEST);
    }
}
