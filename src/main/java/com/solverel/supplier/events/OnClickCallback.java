/*
 * Generic one-method callback receiving a value of type T; shaped like AdapterItemClickListener.
 */
package com.solverel.supplier.events;

public interface OnClickCallback<T> {

    public void callback(T data);

}
