/*
 * Declares, for a multi-type adapter, how many view types there are, the layout of each type and
 * the type of each row.
 */
package org.byteam.superadapter;

/**
 * Stand-in for the SuperAdapter library's multi-item-type contract (the library is not served by
 * the registries here): how many view types, the layout of a type, and the type of a row.
 */
public interface IMulItemViewType<T> {
    int getViewTypeCount();

    int getLayoutId(int viewType);

    int getItemViewType(int position, T item);
}
