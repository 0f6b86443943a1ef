package com.peasx.desktop.db2.log;

import com.peasx.desktop.db2.query.DbUpdater;

public class LogSave {

    // marks the row as saved on the server and keeps the payload that was sent
    public int notifyServerSave(LogModel lm) {
        return new DbUpdater()
                .setQuery("UPDATE DB_LOG SET SAVED_SERVER = 1, LOG_VAL = ? WHERE ID = ?")
                .bindParam(lm.getLogVal())
                .bindParam(lm.getId())
                .execute();
    }
}
