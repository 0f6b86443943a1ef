/*
 * Keeps the APP_PREFERENCE rows in one static list and looks values up by row ID. loadList runs
 * the query, maps the rows to AppPreference objects and hands them to setList. setList replaces
 * the list and publishes it through PrefObserver's subject, and getValue scans whatever list is
 * current at the time of the call.
 */
package px.peasx.db.db.xtra.prefs;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.data.PrefObserver;
import px.peasx.db.models.xtra.AppPreference;

public class Preference {

    public static ArrayList<AppPreference> PREFERENCE_LIST = new ArrayList<>();

    public static void loadList() {

        String Q = "SELECT * FROM APP_PREFERENCE ORDER BY ID ASC";

        DbLoader loader = new DbLoader().setQuery(Q);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<AppPreference> result = new Result(AppPreference.class).setResult(rs).build();
                setList(result.getList());
            }

        });

    }

    public static void setList(ArrayList<AppPreference> lst) {
        PREFERENCE_LIST = lst;
        PrefObserver.get().getPub().onNext(PREFERENCE_LIST);
    }

    public static ArrayList<AppPreference> getList() {
        return PREFERENCE_LIST;
    }

    /**
     * A linear scan that returns the config value of the first row whose ID equals index. With no
     * match, including before any list has been set, it returns the literal "N/A" rather than
     * null.
     */
    public static String getValue(int index) {

        for (AppPreference prf : PREFERENCE_LIST) {
            if (prf.getId() == index) {
                return prf.getConfigValue();
            }
        }
        return "N/A";

    }

}
