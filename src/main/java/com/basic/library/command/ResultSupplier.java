/*
 * Supplies a value on demand; ReplyCommand uses it as a Boolean gate before running its action.
 */
package com.basic.library.command;

public interface ResultSupplier<T> {
    T call();
}
