package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.db.inv.q.Q_StockIO;
import px.peasx.db.models.pos.InvVoucher;

public class StkIOSummaryList implements Q_StockIO {

    public ArrayList<InvVoucher> getItemSummary(long vchGrp, long from, long to) {
        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(ITEM_SUMMARY_LIST);
        db.bindParam(vchGrp);
        db.bindParam(from);
        db.bindParam(to);
        return db.getAll();
    }

    ArrayList<InvVoucher> itemList = new ArrayList<>();

}
