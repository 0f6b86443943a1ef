/*
 * Rebuilds triggers on every table that DbTables lists by dropping and then creating them,
 * skipping three log tables.
 */
package px.peasx.db.schema.check;

import com.peasx.desktop.db2.schema.DbTables;
import com.peasx.desktop.db2.schema.DbTriggers;

import java.util.List;

public class PEASxTriggers {

    public void check() {
        List<String> tables = new DbTables().getTableList();
        for (String table : tables) {
            // Names are compared exactly, so the skip list works only if getTableList returns them
            // in this upper-case form.
            DbTriggers trigger = new DbTriggers(table);

            // log tables get no triggers
            if (!table.equals("SYNC_LOG")
                    && !table.equals("USER_LOGIN")
                    && !table.equals("DB_LOG")) {
                trigger.drop();
                trigger.create();
            }
        }
    }
}
