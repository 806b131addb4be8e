/*
 * Stand-in for Realm Java 5's io.realm.RealmObject: the base of the stored classes. An object that a
 * configuration holds (returned by a query or by copyToRealm) is managed; it stays valid until it is
 * deleted. An object made with new is unmanaged and always valid.
 */
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public abstract class RealmObject implements RealmModel {
    /** The store that holds this object while it does (MemoryStore); not a persisted field. */
    transient MemoryStore store;
    /** Deleted from its store, or the placeholder of an async query that found nothing. */
    transient boolean removed;
    /** False for the object of an async query (findFirstAsync) until its query has run. */
    transient boolean loaded = true;
    /** The async query whose first match this object shows, run again before each notification. */
    transient RealmQuery<?> query;

    public static boolean isValid(RealmModel object) {
        return MemoryStore.isObjectValid(object);
    }

    public static boolean isManaged(RealmModel object) {
        return MemoryStore.storeOf(object) != null;
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isLoaded() {
        return loaded;
    }

    /** Called after each commit to the store that holds this object; nothing for an unmanaged one. */
    public final <E extends RealmModel> void addChangeListener(final RealmChangeListener<E> listener) {
        MemoryStore store = MemoryStore.storeOf(this);
        if (store != null) {
            store.addListener(this, listener, () -> notify(listener));
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> void notify(RealmChangeListener<E> listener) {
        if (query != null) {
            query.load(this);
        }
        listener.onChange((E) this);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        MemoryStore store = MemoryStore.storeOf(this);
        if (store != null) {
            store.removeListeners(this, listener);
        }
    }

    /** Emits this object now and again after each commit to its store, until cancelled. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Flowable<E> asFlowable() {
        return Flowable.create(emitter -> {
            RealmChangeListener<E> listener = emitter::onNext;
            addChangeListener(listener);
            emitter.setCancellable(() -> removeChangeListener(listener));
            emitter.onNext((E) this);
        }, BackpressureStrategy.LATEST);
    }
}
