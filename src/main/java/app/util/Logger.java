/*
 * Offers a static log entry point that accepts any object and discards it, producing no output.
 */
package app.util;

public class Logger {
    public static void log(Object msg) {
    }
}
