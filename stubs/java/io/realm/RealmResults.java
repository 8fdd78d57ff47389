package io.realm;

import java.util.AbstractList;
import java.util.List;

/** Stand-in for Realm: the objects a query found (a snapshot taken at findAll). */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<E> mItems;

    RealmResults(Realm realm, Class<E> clazz, List<E> items) {
        mRealm = realm;
        mClass = clazz;
        mItems = items;
    }

    @Override
    public E get(int index) {
        return mItems.get(index);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    public E first() {
        return mItems.get(0);
    }

    public E last() {
        return mItems.get(mItems.size() - 1);
    }

    /** Deletes these objects from the store (inside a transaction); false when there was none. */
    public boolean deleteAllFromRealm() {
        mRealm.checkInTransaction();
        boolean removed = mRealm.store().remove(mClass, mItems);
        mItems.clear();
        return removed;
    }
}
