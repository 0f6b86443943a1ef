package com.peasx.desktop.db2.log;

import com.peasx.desktop.db2.query.DbJSON;
import com.peasx.desktop.db2.query.DbModel;

public class LogLoader implements LogKeys {

    // the oldest DB_LOG row not yet on the server, its LOG_VAL filled with the row as JSON; id 0 when none
    public LogModel getForServer() {
        LogModel lm = new DbModel<>(LogModel.class)
                .setQuery("SELECT * FROM DB_LOG WHERE SAVED_SERVER = 0 ORDER BY ID FETCH FIRST 1 ROWS ONLY")
                .get();
        if (lm.getId() > 0 && lm.getLogVal().isEmpty() && lm.getTableName().matches("[A-Za-z0-9_]+")) {
            lm.setLogVal(new DbJSON()
                    .setQuery("SELECT * FROM " + lm.getTableName() + " WHERE ID = ?")
                    .bindParam(lm.getGenId())
                    .get().toString());
        }
        return lm;
    }
}
