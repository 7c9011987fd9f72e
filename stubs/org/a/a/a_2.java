package org.a.a;

/**
 * Stand-in for the list-adapter library's multi-item-type contract, under the names the app calls
 * (the library is not served by the registries here): a() = how many view types, a(viewType) =
 * the layout of a type, a(position, item) = the type of a row.
 */
public interface a_2<T> {
    int a();

    int a(int viewType);

    int a(int position, T item);
}
