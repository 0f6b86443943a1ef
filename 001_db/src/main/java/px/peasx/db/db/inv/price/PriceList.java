/*
 * Loads every INVENTORY_PRICING row for one item as InvPrice objects. byInv must be called before
 * get, because get uses the loader that byInv builds.
 */
package px.peasx.db.db.inv.price;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.inv.InvPrice;

public class PriceList {

    public PriceList byInv(long invId) {
        loader = new DbLoader().setQuery(QUERY_BY_INV)
                .bindParam(1, invId);
        return this;
    }

    public ArrayList<InvPrice> get() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                // Result maps the rows onto InvPrice. get returns whatever this callback last
                // stored, or the initial empty list if the callback never runs.
                Result<InvPrice> res = new Result<>(InvPrice.class, rs).build();
                prices = res.getList();
            }
        });
        return prices;
    }

    String QUERY_BY_INV = "SELECT * FROM INVENTORY_PRICING WHERE INV_ID = ? ";
    DbLoader loader;

    ArrayList<InvPrice> prices = new ArrayList<>();
}
