/*
 * Abstract data-access base that declares the insert, update and delete operations for one row
 * type and builds a full replace from them.
 */
package com.is.android.favorites.repository.local.db.dao;

import java.util.List;

public abstract class BaseDao<T> {

    public abstract long insert(T obj);

    public abstract void insertAll(List<T> items);

    public abstract void update(T obj);

    public abstract void updateAll(List<T> items);

    public abstract void delete(T obj);

    public abstract int deleteAll();

    // Replaces all stored rows with the given list
    public void updateData(List<T> objList) {
        // Delete has to run first; inserting first would let deleteAll wipe the new rows as well.
        deleteAll();
        insertAll(objList);
    }
}
