package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/** Stand-in for Realm: a typed query over one stored class - conditions on fields, sorting and a limit. */
public class RealmQuery<E> {
    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<Predicate<Object>> mConditions = new ArrayList<>();
    private Comparator<Object> mOrder;
    private long mLimit = -1;

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    /**
     * Only the field's existence is checked when a condition is added. A value of another type
     * just fails to match in equalTo, or throws in lessThan once findAll runs, whereas Realm
     * rejects the type mismatch with IllegalArgumentException while the query is being built.
     */
    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        final Field field = RealmStore.field(mClass, fieldName);
        mConditions.add(o -> test.test(RealmStore.get(o, field)));
        return this;
    }

    private static int compare(Object fieldValue, Number value) {
        if (!(fieldValue instanceof Number)) {
            throw new IllegalArgumentException("Field is not a number: " + fieldValue);
        }
        return Double.compare(((Number) fieldValue).doubleValue(), value.doubleValue());
    }

    private static boolean same(Object fieldValue, Object value) {
        if (fieldValue instanceof Number && value instanceof Number) {
            return ((Number) fieldValue).doubleValue() == ((Number) value).doubleValue();
        }
        return Objects.equals(fieldValue, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return where(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return where(fieldName, v -> compare(v, value) < 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return where(fieldName, v -> v != null && v.toString().contains(value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return where(fieldName, Objects::isNull);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        final Field field = RealmStore.field(mClass, fieldName);
        Comparator<Object> order = Comparator.comparing(o -> (Comparable) RealmStore.get(o, field), Comparator.nullsFirst(Comparator.naturalOrder()));
        mOrder = sortOrder == Sort.DESCENDING ? order.reversed() : order;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        mLimit = limit;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        List<Object> rows = mRealm.store().rows(mClass);
        if (mOrder != null) {
            rows.sort(mOrder);
        }
        for (Object row : rows) {
            boolean match = true;
            for (Predicate<Object> c : mConditions) {
                if (!c.test(row)) {
                    match = false;
                    break;
                }
            }
            if (match) {
                found.add((E) row);
                if (mLimit > 0 && found.size() >= mLimit) {
                    break;
                }
            }
        }
        // The results here are a fixed list taken at this call, whereas Realm's RealmResults are
        // live and follow later changes to the store.
        return new RealmResults<>(mRealm, mClass, found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }
}
