/*
 * A callback with no argument, run by ReplyCommand.execute.
 */
package com.basic.library.command;

public interface Action {
    void call();
}
