/*
 * Loads measurement units from INVENTORY_UNITS and keeps them in static fields that any caller can
 * read. loadUnits must run before the name and position lookups, which otherwise search the
 * initially empty list. getById runs its own query and stores its answer in the shared static
 * invUnit.
 */
package px.peasx.db.db.inv.units;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.inv.InvUnits;

public class UnitLoader {

    public static void loadUnits() {

        // Sorted by unit name, so a position passed to getUnit(int) follows alphabetical order.
        String Q = "SELECT * FROM INVENTORY_UNITS ORDER BY UNIT ASC";
        
        DbLoader loader = new DbLoader().setQuery(Q);       
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvUnits> result = new Result<>(InvUnits.class)
                        .setResult(rs)
                        .build();
                
                UnitLoader.setList(result.getList());
            }
        });

    }

    // obtain Unit by id
    public InvUnits getById(long id) {
        // The id is concatenated into the SQL text rather than bound as a parameter.
        String Q = "SELECT * FROM INVENTORY_UNITS WHERE ID = " + id;

        DbLoader loader = new DbLoader().setQuery(Q);        

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvUnits> result = new Result<>(InvUnits.class)
                        .setResult(rs)
                        .build();                
                
                // Stored in the static field and returned from there, so every instance shares the
                // last unit fetched.
                invUnit = result.getModel();
            }
        });

        return invUnit;
    }

    // SETTER GETTER
    public static void setList(ArrayList<InvUnits> list) {
        invUnits = list;
    }

    public static ArrayList<InvUnits> getInvUnits() {
        return invUnits;
    }

    /**
     * pos must lie within the loaded list, or ArrayList.get throws IndexOutOfBoundsException.
     */
    public static InvUnits getUnit(int pos) {
        return invUnits.get(pos);
    }

    /**
     * The match is exact and case-sensitive; when no unit matches, a new empty InvUnits is
     * returned rather than null.
     */
    public static InvUnits getUnit(String unitName) {
        InvUnits u = new InvUnits();

        for (InvUnits unit : invUnits) {

            if (unit.getUnit().equals(unitName)) {
                u = unit;

                break;
            }

        }

        return u;

    }

    public static ArrayList<InvUnits> invUnits = new ArrayList<>();
    public static InvUnits invUnit = new InvUnits();
    
}
