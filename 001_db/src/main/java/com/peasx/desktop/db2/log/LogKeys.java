/*
 * Operation codes that the triggers write to LOG_KEY.
 */
package com.peasx.desktop.db2.log;

// DB_LOG.LOG_KEY values
public interface LogKeys {

    int INSERT = 1;
    int UPDATE = 2;
    int DELETE = 3;
}
