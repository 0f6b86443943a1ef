/*
 * Inserts or updates a single InvGodown through DbUpdater. Unlike the category save, neither
 * method sets an active flag or returns a row count.
 */
package px.peasx.db.db.inv.godown;

import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.inv.InvGodown;

public class GodownSave {

    public GodownSave(InvGodown godown) {
        this.godown = godown;
    }

    public void insert() {
        new DbUpdater().insert(this.godown);
    }

    public void udpate() {
        new DbUpdater().update(this.godown);
    }

    InvGodown godown;
}
