/*
 * Caches the rows of VIEW_INV_VOUCHER_SETUP in a static list and answers lookups by voucher group.
 * loadAll maps the result set to InvVoucherType objects and replaces SETUP_LIST. getDefault and
 * getList only filter that list, so both find nothing until it has been filled.
 */
package px.peasx.db.db.xtra.vch;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucherType;

public class VoucherSetup {

    public static void loadAll() {

        String query = "SELECT * FROM VIEW_INV_VOUCHER_SETUP ORDER BY ID ASC";

        DbLoader loader = new DbLoader().setQuery(query);

        loader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {
                Result<InvVoucherType> res = new Result(InvVoucherType.class)
                        .setResult(rs)
                        .build();
                SETUP_LIST = res.getList();

            }
        });
    }

    /**
     * Returns the first setup in list order that has the given group and whose isDefault is
     * exactly "YES". When none matches, it returns a new empty InvVoucherType, never null. The
     * shared vchSetup field is overwritten on every call.
     */
    public static InvVoucherType getDefault(int groupId) {
        vchSetup = new InvVoucherType();
        for (InvVoucherType setup : SETUP_LIST) {
            if (setup.getGroupId() == groupId && setup.getIsDefault().equals("YES")) {
                vchSetup = setup;
                break;
            }
        }
        return vchSetup;
    }

    /**
     * Builds a new list on each call, empty when no setup has the group; the elements are the same
     * objects held in SETUP_LIST.
     */
    public static ArrayList<InvVoucherType> getList(int groupId) {
        ArrayList<InvVoucherType> lst = new ArrayList<>();
        for (InvVoucherType setup : SETUP_LIST) {
            if (setup.getGroupId() == groupId) {
                lst.add(setup);
            }
        }

        return lst;
    }

    public static ArrayList<InvVoucherType> SETUP_LIST = new ArrayList<>();
    private static InvVoucherType vchSetup = new InvVoucherType();
}
