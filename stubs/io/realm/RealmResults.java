/*
 * Stand-in for Realm Java 5's io.realm.RealmResults: live results of a query. They run the query again
 * whenever the store has changed, so they always show what the configuration holds; their listeners and
 * flowables get each commit.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private long version = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        MemoryStore store = query.realm.store;
        if (rows == null || version != store.modCount) {
            version = store.modCount;
            rows = query.run();
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return !query.realm.isClosed();
    }

    public RealmResults<E> sort(String field, Sort sort) {
        return new RealmResults<>(query.copyWithOrder(RealmQuery.comparator(field, sort)));
    }

    public boolean deleteAllFromRealm() {
        query.realm.checkIfValid();
        boolean any = !isEmpty();
        for (E row : rows()) {
            query.realm.store.delete(row);
        }
        return any;
    }

    public void addChangeListener(final RealmChangeListener<RealmResults<E>> listener) {
        // A null listener is accepted here, unlike Realm, which throws IllegalArgumentException
        // for one.
        query.realm.checkIfValid();
        query.realm.store.addListener(this, listener, () -> {
            if (isValid()) {
                listener.onChange(this);
            }
        });
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.store.removeListeners(this, listener);
    }

    /**
     * Emits these results now and again after each commit to the store, until cancelled. As Realm's
     * does, it holds its own instance of the Realm while subscribed, so closing the caller's does not
     * end it.
     */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            Realm realm = Realm.getInstance(query.realm.configuration);
            RealmChangeListener<RealmResults<E>> listener = emitter::onNext;
            addChangeListener(listener);
            emitter.setCancellable(() -> {
                removeChangeListener(listener);
                realm.close();
            });
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }
}
