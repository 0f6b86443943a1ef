/*
 * Caches the active godowns in a static list, loading them from the database on first use while
 * the list is empty; setList replaces the cache.
 */
package px.peasx.db.db.inv.godown;

import java.util.ArrayList;

import px.peasx.db.models.inv.InvGodown;

public class Godowns {

    public static ArrayList<InvGodown> getList() {

        if(godowns.isEmpty()) {
            godowns = new GodownLoader().getActiveGodowns();
        }
        return godowns;
    }

    public static void setList(ArrayList<InvGodown> gList) {
        godowns = gList;
    }
    
    static ArrayList<InvGodown> godowns = new ArrayList<>();
}
