/*
 * Reads per-item summaries and an invoice count for one voucher group over a date range. Both use
 * queries from Q_StockIO with positionally bound parameters.
 */
package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbLoader;

import java.util.ArrayList;

import px.peasx.db.db.inv.q.Q_StockIO;
import px.peasx.db.models.pos.InvVoucher;

public class StkIOSummaryList implements Q_StockIO {

    public ArrayList<InvVoucher> getItemSummary(long vchGrp, long from, long to) {
        DbList<InvVoucher> db = new DbList(InvVoucher.class);
        db.setQuery(ITEM_SUMMARY_LIST);
        // The binding order group, from, to must match the placeholders of ITEM_SUMMARY_LIST.
        db.bindParam(vchGrp);
        db.bindParam(from);
        db.bindParam(to);
        return db.getAll();
    }

    public int getInvoiceCount(long vchGrp, long from, long to) {
        // Binds the same three parameters in the same order and returns the count produced by
        // INVOICE_COUNT.
        return new DbLoader().setQuery(INVOICE_COUNT).bindParam(vchGrp).bindParam(from).bindParam(to).getCount();
    }

    ArrayList<InvVoucher> itemList = new ArrayList<>();

}
