/*
 * Each call makes a new Logger whose log tag is the name.
 */
package net.lorrivel;

public class LoggerFactory {

    public static Logger getLogger(String name) {
        return new Logger(name);
    }
}
