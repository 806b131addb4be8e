/*
 * Stand-in for Realm Java 5's io.realm.RealmQuery: conditions on Realm field names ("mId", "mUser.mId"),
 * run over the objects that one configuration holds in memory. Conditions are joined by AND unless or()
 * comes between two of them (each joining what came before).
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    final BaseRealm realm;
    final Class<E> clazz;
    private Predicate<Object> condition = o -> true;
    private boolean nextOr;
    private Comparator<Object> order;

    RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(final String field, final Predicate<Object> test) {
        Predicate<Object> term = object -> test.test(MemoryStore.valueOf(object, field));
        condition = nextOr ? condition.or(term) : condition.and(term);
        nextOr = false;
        return this;
    }

    public RealmQuery<E> or() {
        nextOr = true;
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> lessThan(String field, int value) {
        return add(field, v -> v != null && compare(v, value) < 0);
    }

    /** Nulls first; numbers by value, other values by their natural order. */
    static Comparator<Object> comparator(final String field, Sort sort) {
        Comparator<Object> ascending = (a, b) -> compare(MemoryStore.valueOf(a, field), MemoryStore.valueOf(b, field));
        return sort == Sort.DESCENDING ? ascending.reversed() : ascending;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    /** The matching objects of the store now, in the query's order. */
    @SuppressWarnings("unchecked")
    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (RealmModel object : realm.store.objectsOf(clazz)) {
            if (condition.test(object)) {
                rows.add((E) object);
            }
        }
        if (order != null) {
            rows.sort((Comparator<? super E>) (Comparator<?>) order);
        }
        return rows;
    }

    public E findFirst() {
        realm.checkIfValid();
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * As Realm's: the object is not loaded (nor valid) when this returns; the query runs on this thread's
     * looper, then the object holds the first match's values (it stays invalid with no match), is loaded
     * and its listeners are told; it follows the match after each commit. A copy, not the stored object:
     * read it, don't change it.
     */
    public E findFirstAsync() {
        realm.checkIfValid();
        E object = MemoryStore.emptyPlaceholder(clazz);
        MemoryStore.State pending = MemoryStore.state(object);
        pending.loaded = false;
        pending.store = realm.store;
        pending.query = this;
        Runnable load = () -> {
            load(object);
            realm.store.deliverTo(object);
        };
        // With no looper this stub loads at once; Realm throws IllegalStateException for an async
        // query on such a thread.
        if (Looper.myLooper() != null) {
            new Handler(Looper.myLooper()).post(load);
        } else {
            load.run();
        }
        return object;
    }

    void load(Object object) {
        List<E> rows = run();
        if (!rows.isEmpty()) {
            for (Field field : MemoryStore.fields(clazz)) {
                MemoryStore.write(field, object, MemoryStore.read(field, rows.get(0)));
            }
        }
        MemoryStore.state(object).removed = rows.isEmpty();
        MemoryStore.state(object).loaded = true;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(this);
    }

    /** Runs at once: the results are loaded when this returns. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    RealmQuery<E> copyWithOrder(Comparator<Object> newOrder) {
        RealmQuery<E> copy = new RealmQuery<>(realm, clazz);
        copy.condition = condition;
        copy.order = newOrder;
        return copy;
    }
}
