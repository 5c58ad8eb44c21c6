/*
 * A callback taking one value, run by ReplyCommand.executeWith with that value.
 */
package com.basic.library.command;

public interface ParamAction<T> {
    void call(T param);
}
