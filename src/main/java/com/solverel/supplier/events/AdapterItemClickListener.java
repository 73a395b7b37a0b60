/*
 * Single-method generic callback that is handed the data object of type T on a click.
 */
package com.solverel.supplier.events;

public interface AdapterItemClickListener<T> {

    void onClick(T data);
}
