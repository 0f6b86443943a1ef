/*
 * Reads inventory voucher line rows from the VIEW_INV_VOUCHER view, either as raw rows or as
 * totals grouped by item, item group, category or stock direction. Each selector method builds a
 * new DbLoader with one SQL string and its positional parameters, stores it in the shared dbLoader
 * field and returns this. The caller then finishes the chain with get() for one row or getList()
 * for many, so a selector must run before either is called. byJMasterId is separate: it skips that
 * state and returns the rows as JSON.
 */
package px.peasx.db.db.pos.vchitems;

import com.peasx.desktop.db2.query.DbJSON;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import org.json.JSONArray;

import px.peasx.db.models.pos.InvVoucher;

/**
 * Not built for concurrent use: dbLoader, master and iList are per-instance fields that each
 * selector and fetch call overwrites.
 */
public class VchItemLoader {

	/**
	 * Raw-row lookups by a single key; these three have no date filter and no ordering.
	 */
	String QUERY_BY_ID = "SELECT * FROM VIEW_INV_VOUCHER WHERE ID = ? ";
	String QUERY_BY_MASTER_ID = "SELECT * FROM VIEW_INV_VOUCHER WHERE MASTER_ID = ? ";
	String QUERY_BY_ITEM_ID = "SELECT * FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? ";
	/**
	 * Both dated raw-row queries treat the range as inclusive at both ends, and ORDER BY ID DESC
	 * puts the highest ID first.
	 */
	String QUERY_BY_PARTY_VCH_TYPE = "SELECT * FROM VIEW_INV_VOUCHER WHERE LEDGER_ID = ? AND VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";
	String QUERY_BY_PARTY_VCH_TYPE_BY_ITEM = "SELECT * FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND LEDGER_ID = ? AND VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";
	
	/**
	 * The same item filter as QUERY_BY_ITEM_ID, limited to the inclusive LONGDATE range.
	 */
	String QUERY_BY_ITEM = "SELECT * FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";

	/**
	 * Aggregates keep the source column names as aliases, so a summary row has the same columns as
	 * a plain row, and ID holds a line count. For example, two lines of one item with QNTY_BILLED
	 * 3 and 5 become one row with ID 2 and QNTY_BILLED 8.
	 */
	String QUERY_VCH_ITEM_SUMMARY =
			"SELECT ITEM_ID, ITEM_CODE, ITEM_NAME,  " + 
			"ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE,  " + 
			"COUNT(ID) AS ID, SUM(QNTY_BILLED) AS QNTY_BILLED,  " + 
			"SUM(QNTY_UNBILLED) AS QNTY_UNBILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  " + 
			"SUM(MRP_TOTAL) AS MRP_TOTAL,  " + 
			"SUM(BILLED_AMOUNT_EXCL_TAX) AS BILLED_AMOUNT_EXCL_TAX,  " + 
			"SUM(TOTAL_DISC_AMOUNT_EXCL_TAX) AS TOTAL_DISC_AMOUNT_EXCL_TAX,  " + 
			"SUM(TOTAL_TAX_AMOUNT ) AS TOTAL_TAX_AMOUNT,  " + 
			"SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX,  " + 
			"SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX  " + 
			"FROM VIEW_INV_VOUCHER  " + 
			"WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?)  " + 
			"GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME,  " + 
			"ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE ";
	
	/**
	 * Per-item totals for one party ledger. Unlike the plain item summary, there is no COUNT
	 * column, and trade and cash discount totals are summed separately.
	 */
	String QUERY_VCH_ITEM_TO_PARTY_SUMMARY =
			"SELECT ITEM_ID, ITEM_CODE, ITEM_NAME,  " + 
			"ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE,  " + 
			"SUM(QNTY_BILLED) AS QNTY_BILLED,  " + 
			"SUM(QNTY_UNBILLED) AS QNTY_UNBILLED,  " + 
			"SUM(MRP_TOTAL) AS MRP_TOTAL, SUM(BILLED_AMOUNT) AS BILLED_AMOUNT,  " + 
			"SUM(BILLED_AMOUNT_EXCL_TAX) AS BILLED_AMOUNT_EXCL_TAX,  " + 
			"SUM(TOTAL_TREAD_DISC_EXCL_TAX) AS TOTAL_TREAD_DISC_EXCL_TAX,  " + 
			"SUM(TOTAL_CASH_DISC_EXCL_TAX) AS TOTAL_CASH_DISC_EXCL_TAX,  " + 
			"SUM(TOTAL_DISC_AMOUNT_EXCL_TAX) AS TOTAL_DISC_AMOUNT_EXCL_TAX,  " + 
			"SUM(TOTAL_TAX_AMOUNT ) AS TOTAL_TAX_AMOUNT,  " + 
			"SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX,  " + 
			"SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX  " + 
			"FROM VIEW_INV_VOUCHER  " + 
			"WHERE VCH_GROUP = ? AND LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)  " + 
			"GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME,  " + 
			"ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE ";
	
	/**
	 * Only lines with TOTAL_DISC_AMOUNT above zero count, so items never sold at a discount are
	 * left out. The MIN, MAX and AVG columns cover the spread of discount percentages among the
	 * lines that remain.
	 */
	String QUERY_VCH_ITEM_DISCOUNT_SUMMARY =
			"SELECT ITEM_ID, ITEM_CODE, ITEM_NAME,  " + 
			"ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION,  " + 
			"COUNT(ID) AS ID,  " + 
			"SUM(QNTY_BILLED) AS QNTY_BILLED,  " + 
			"SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  " + 
			"SUM(QNTY_UNBILLED) AS QNTY_UNBILLED,  " + 
			"SUM(BILLED_AMOUNT) AS BILLED_AMOUNT,  " + 
			"MIN(TREAD_DISC_PERCENTAGE) AS MIN_TREAD_DISC_PERCENTAGE,  " + 
			"MAX(TREAD_DISC_PERCENTAGE) AS MAX_TREAD_DISC_PERCENTAGE,  " + 
			"AVG(TREAD_DISC_PERCENTAGE) AS AVG_TREAD_DISC_PERCENTAGE,  " + 
			"MIN(CASH_DISC_PERCENTAGE) AS MIN_CASH_DISC_PERCENTAGE,  " + 
			"MAX(CASH_DISC_PERCENTAGE) AS MAX_CASH_DISC_PERCENTAGE,  " + 
			"AVG(CASH_DISC_PERCENTAGE) AS AVG_CASH_DISC_PERCENTAGE,  " + 
			"SUM(TOTAL_DISC_AMOUNT_INCL_TAX) AS TOTAL_DISC_AMOUNT_INCL_TAX  " + 
			"FROM VIEW_INV_VOUCHER  " + 
			"WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) AND TOTAL_DISC_AMOUNT > 0  " + 
			"GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME,  " + 
			"ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION ";
	
	/**
	 * Raw lines for one item within one voucher group and date range, newest ID first.
	 */
	String QUERY_SELECT_ITEM_IN_VOUCHER = "SELECT * FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";
	
	/**
	 * Groups by item group rather than by item. PRICE and the discount amounts are averaged per
	 * line, while quantities and amounts are summed.
	 */
	String QUERY_SELECT_ITEM_IN_VOUCHER_GROUP_SUMMARY =
			"SELECT GROUP_ID AS ITEM_GROUP_ID, GROUP_NAME AS ITEM_GROOUP_NAME,  " + 
			"COUNT(ID) AS ID,  " + 
			"SUM(QNTY_BILLED) AS QNTY_BILLED,  " + 
			"SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  " + 
			"SUM(QNTY_UNBILLED) AS QNTY_UNBILLED,  " + 
			"AVG(PRICE) AS PRICE,  " + 
			"AVG(PRICE_WT) AS PRICE_WT,  " + 
			"SUM(BILLED_AMOUNT) AS BILLED_AMOUNT,  " + 
			"SUM(TOTAL_TAX_AMOUNT) AS TAX_AMOUNT,  " + 
			"AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT,  " + 
			"AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT,  " + 
			"SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX,  " + 
			"SUM(TOTAL_AMOUNT_INCL_TAX) AS TOTAL_AMOUNT  " + 
			"FROM VIEW_INV_VOUCHER  " + 
			"WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?)  " + 
			"GROUP BY GROUP_ID, GROUP_NAME ";
	
	/**
	 * Adding CATEGORY_ID to the grouping gives one row per category and group pair, so a category
	 * that spans two groups yields two rows.
	 */
	String QUERY_SELECT_ITEM_IN_VOUCHER_CATEGORY_SUMMARY =
			"SELECT CATEGORY_ID AS ITEM_CATEGORY_ID, CATEGORY_NAME AS ITEM_CATEGORY_NAME, " + 
			"GROUP_ID AS ITEM_GROUP_ID, GROUP_NAME AS ITEM_GROOUP_NAME,  " + 
			"COUNT(ID) AS ID,  " + 
			"SUM(QNTY_BILLED) AS QNTY_BILLED,  " + 
			"SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  " + 
			"SUM(QNTY_UNBILLED) AS QNTY_UNBILLED,  " + 
			"AVG(PRICE) AS PRICE,  " + 
			"AVG(PRICE_WT) AS PRICE_WT,  " + 
			"SUM(BILLED_AMOUNT) AS BILLED_AMOUNT,  " + 
			"SUM(TOTAL_TAX_AMOUNT) AS TAX_AMOUNT,  " + 
			"AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT,  " + 
			"AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT,  " + 
			"SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX,  " + 
			"SUM(TOTAL_AMOUNT_INCL_TAX) AS TOTAL_AMOUNT  " + 
			"FROM VIEW_INV_VOUCHER  " + 
			"WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?)  " + 
			"GROUP BY CATEGORY_ID, CATEGORY_NAME, GROUP_ID, GROUP_NAME ";
	
	/**
	 * This variant aliases UNIT_CONVERSION as ITEM_UNIT_CONVERSION and sums TAX_AMOUNT, where the
	 * other by-group query sums TOTAL_TAX_AMOUNT.
	 */
	String QUERY_SELECT_ITEM_IN_VOUCHER_BY_GROUP_SUMMARY =
			"SELECT ITEM_ID, ITEM_CODE, ITEM_NAME,  " + 
			"ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION AS ITEM_UNIT_CONVERSION,  " + 
			"COUNT(ID) AS ID,  " + 
			"SUM(QNTY_BILLED) AS QNTY_BILLED,  " + 
			"SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  " + 
			"SUM(QNTY_UNBILLED) AS QNTY_UNBILLED,  " + 
			"AVG(PRICE) AS PRICE,  " + 
			"AVG(PRICE_WT) AS PRICE_WT,  " + 
			"SUM(BILLED_AMOUNT) AS BILLED_AMOUNT,  " + 
			"SUM(TAX_AMOUNT) AS TAX_AMOUNT,  " + 
			"AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT,  " + 
			"AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT,  " + 
			"SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX,  " + 
			"SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT  " + 
			"FROM VIEW_INV_VOUCHER  " + 
			"WHERE GROUP_ID = ? AND VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?)  " + 
			"GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME,  " + 
			"ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION ";
	
	/**
	 * Per-item totals within one item group. TOTAL_TAX_AMOUNT is summed twice, once under the
	 * alias TAX_AMOUNT and once under its own name, so both columns carry the same value.
	 */
	String QUERY_SELECT_ITEM_IN_VOUCHER_BY_GROUP =
			"SELECT ITEM_ID, ITEM_CODE, ITEM_NAME,  " + 
			"ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION,  " + 
			"COUNT(ID) AS ID,  " + 
			"SUM(QNTY_BILLED) AS QNTY_BILLED,  " + 
			"SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  " + 
			"SUM(QNTY_UNBILLED) AS QNTY_UNBILLED,  " + 
			"AVG(PRICE) AS PRICE,  " + 
			"AVG(PRICE_WT) AS PRICE_WT,  " + 
			"AVG(PRICE_INCL_TAX) AS PRICE_INCL_TAX,  " + 
			"AVG(PRICE_EXCL_TAX) AS PRICE_EXCL_TAX,  " + 
			"SUM(BILLED_AMOUNT) AS BILLED_AMOUNT,  " + 
			"SUM(TOTAL_TAX_AMOUNT) AS TAX_AMOUNT,  " + 
			"AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT,  " + 
			"AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT,  " + 
			"SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX,  " + 
			"SUM(TOTAL_TAX_AMOUNT) AS TOTAL_TAX_AMOUNT,  " + 
			"SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT,  " + 
			"SUM(TOTAL_AMOUNT_INCL_TAX) AS TOTAL_AMOUNT_INCL_TAX,  " + 
			"SUM(TOTAL_AMOUNT_EXCL_TAX) AS TOTAL_AMOUNT_EXCL_TAX  " + 
			"FROM VIEW_INV_VOUCHER  " + 
			"WHERE GROUP_ID = ? AND VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?)  " + 
			"GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME,  " + 
			"ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION ";
	
	
	/**
	 * Filters on both GROUP_ID and CATEGORY_ID, so an item must match both to appear. The
	 * placeholder order is group, category, voucher group, date from, date to.
	 */
	String QUERY_SELECT_ITEM_IN_VOUCHER_BY_CATEGORY_SUMMARY =
			"SELECT ITEM_ID, ITEM_CODE, ITEM_NAME,  " + 
			"ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION,  " + 
			"COUNT(ID) AS ID,  " + 
			"SUM(QNTY_BILLED) AS QNTY_BILLED,  " + 
			"SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  " + 
			"SUM(QNTY_UNBILLED) AS QNTY_UNBILLED,  " + 
			"AVG(PRICE) AS PRICE,  " + 
			"AVG(PRICE_WT) AS PRICE_WT,  " + 
			"AVG(PRICE_INCL_TAX) AS PRICE_INCL_TAX,  " + 
			"AVG(PRICE_EXCL_TAX) AS PRICE_EXCL_TAX,  " + 
			"SUM(BILLED_AMOUNT) AS BILLED_AMOUNT,  " + 
			"SUM(TOTAL_TAX_AMOUNT) AS TAX_AMOUNT,  " + 
			"AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT,  " + 
			"AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT,  " + 
			"SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX,  " + 
			"SUM(TOTAL_TAX_AMOUNT) AS TOTAL_TAX_AMOUNT,  " + 
			"SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT,  " + 
			"SUM(TOTAL_AMOUNT_INCL_TAX) AS TOTAL_AMOUNT_INCL_TAX,  " + 
			"SUM(TOTAL_AMOUNT_EXCL_TAX) AS TOTAL_AMOUNT_EXCL_TAX  " + 
			"FROM VIEW_INV_VOUCHER  " + 
			"WHERE GROUP_ID = ? AND CATEGORY_ID = ? AND VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?)  " + 
			"GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME,  " + 
			"ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION ";
	
	/**
	 * Per-item totals for one party ledger with price averages. The party ledger is the second
	 * placeholder, after the voucher group.
	 */
	String QUERY_SELECT_ITEM_IN_VOUCHER_BY_LEDGER_SUMMARY =
			"SELECT ITEM_ID, ITEM_CODE, ITEM_NAME,  " + 
			"ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION,  " + 
			"COUNT(ID) AS ID,  " + 
			"SUM(QNTY_BILLED) AS QNTY_BILLED,  " + 
			"SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  " + 
			"SUM(QNTY_UNBILLED) AS QNTY_UNBILLED,  " + 
			"AVG(PRICE) AS PRICE,  " + 
			"AVG(PRICE_WT) AS PRICE_WT,  " + 
			"AVG(PRICE_INCL_TAX) AS PRICE_INCL_TAX,  " + 
			"AVG(PRICE_EXCL_TAX) AS PRICE_EXCL_TAX,  " + 
			"SUM(BILLED_AMOUNT) AS BILLED_AMOUNT,  " + 
			"SUM(TAX_AMOUNT) AS TAX_AMOUNT,  " + 
			"AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT,  " + 
			"AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT,  " + 
			"SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX,  " + 
			"SUM(TOTAL_TAX_AMOUNT) AS TOTAL_TAX_AMOUNT,  " + 
			"SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT,  " + 
			"SUM(TOTAL_AMOUNT_INCL_TAX) AS TOTAL_AMOUNT_INCL_TAX,  " + 
			"SUM(TOTAL_AMOUNT_EXCL_TAX) AS TOTAL_AMOUNT_EXCL_TAX  " + 
			"FROM VIEW_INV_VOUCHER  " + 
			"WHERE VCH_GROUP = ? AND LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ?)  " + 
			"GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME,  " + 
			"ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION ";

	
	/**
	 * Stock movement has no voucher-group filter and drops lines whose INVENTORY_IO is 'N/A'.
	 * Because INVENTORY_IO, GODOWN_ID and BATCH_NO are in the grouping, one item gives one row for
	 * each godown, batch and direction value it has.
	 */
	String QUERY_STOCK_IO_DATEWISE =
		"SELECT ITEM_ID, ITEM_CODE, GODOWN_ID, ITEM_NAME, BATCH_NO, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO,  " + 
		"SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,  " + 
		"AVG(PRICE) AS PRICE,  " + 
		"AVG(PRICE_WT) AS PRICE_WT,  " + 
		"SUM(BILLED_AMOUNT) AS BILLED_AMOUNT,  " + 
		"SUM(TAX_AMOUNT) AS TAX_AMOUNT,  " + 
		"AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT,  " + 
		"AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT,  " + 
		"SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX,  " + 
		"SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT  " + 
		"FROM VIEW_INV_VOUCHER  " + 
		"WHERE INVENTORY_IO != 'N/A' AND (LONGDATE >= ? AND LONGDATE <= ? )  " + 
		"GROUP BY ITEM_ID, ITEM_CODE, GODOWN_ID, ITEM_NAME, BATCH_NO, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO ";
	
	/**
	 * The same movement totals rolled up to item group and direction, without a quantity column.
	 */
	String QUERY_STOCK_IO_GROUP_DATEWISE =
			"SELECT GROUP_ID AS ITEM_GROUP_ID, GROUP_NAME AS ITEM_GROOUP_NAME, INVENTORY_IO, AVG(PRICE) AS PRICE,  " + 
			"AVG(PRICE_WT) AS PRICE_WT,  " + 
			"SUM(BILLED_AMOUNT) AS BILLED_AMOUNT,  " + 
			"SUM(TAX_AMOUNT) AS TAX_AMOUNT,  " + 
			"AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT,  " + 
			"AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT,  " + 
			"SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX,  " + 
			"SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT  " + 
			"FROM VIEW_INV_VOUCHER  " + 
			"WHERE INVENTORY_IO != 'N/A' AND (LONGDATE >= ? AND LONGDATE <= ? )  " + 
			"GROUP BY GROUP_ID, GROUP_NAME, INVENTORY_IO ";

	
	/**
	 * Movement totals per category, group and direction, with the same 'N/A' exclusion as the
	 * item-level query.
	 */
	String QUERY_STOCK_IO_CATEGORY_DATEWISE =
			"SELECT CATEGORY_ID AS ITEM_CATEGORY_ID, CATEGORY_NAME AS ITEM_CATEGORY_NAME, GROUP_ID AS ITEM_GROUP_ID, GROUP_NAME AS ITEM_GROOUP_NAME, INVENTORY_IO, AVG(PRICE) AS PRICE,  " + 
			"AVG(PRICE_WT) AS PRICE_WT,  " + 
			"SUM(BILLED_AMOUNT) AS BILLED_AMOUNT,  " + 
			"SUM(TAX_AMOUNT) AS TAX_AMOUNT,  " + 
			"AVG(TREAD_DISC_AMOUNT) AS TREAD_DISC_AMOUNT,  " + 
			"AVG(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT,  " + 
			"SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX,  " + 
			"SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT  " + 
			"FROM VIEW_INV_VOUCHER  " + 
			"WHERE INVENTORY_IO != 'N/A' AND (LONGDATE >= ? AND LONGDATE <= ? )  " + 
			"GROUP BY CATEGORY_ID, CATEGORY_NAME, GROUP_ID, GROUP_NAME, INVENTORY_IO ";

	
	
	/**
	 * Raw movement lines for one item, newest first. This has the same SQL as QUERY_BY_ITEM.
	 */
	String QUERY_STOCK_IO_BY_ITEM = "SELECT * FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ?  AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";
	/**
	 * Set by the most recent selector. It stays null until one runs, and get() or getList() uses
	 * whichever query was chosen last.
	 */
	DbLoader dbLoader;
	/**
	 * Holds the last single-row result. It starts as an empty InvVoucher, so get() returns that
	 * object, or an earlier result, if the load callback never assigns it.
	 */
	InvVoucher master = new InvVoucher();
	/**
	 * Replaced, not appended to, on each getList() call. It starts as an empty list.
	 */
	ArrayList<InvVoucher> iList = new ArrayList<>();

	/**
	 * Binds the single ID placeholder. It is usually paired with get(), because at most the
	 * matched row is expected.
	 */
	public VchItemLoader byId(long id) {
		dbLoader = new DbLoader().setQuery(QUERY_BY_ID).bindParam(1, id);
		return this;
	}

	/**
	 * Selects every line of one voucher master. Pair it with getList() to receive all the lines.
	 */
	public VchItemLoader byMasterId(long masterId) {
		dbLoader = new DbLoader().setQuery(QUERY_BY_MASTER_ID).bindParam(1, masterId);
		return this;
	}

	/**
	 * Returns the same rows as byMasterId as a JSONArray straight from DbJSON. It leaves dbLoader,
	 * master and iList untouched.
	 */
	public JSONArray byJMasterId(long masterId) {
		DbJSON json = new DbJSON();
		json.setQuery(QUERY_BY_MASTER_ID);
		// DbJSON's bindParam takes no index here, so the single placeholder gets masterId.
		json.bindParam(masterId);

		return json.getAll();
	}

	/**
	 * No date bound, so every line of the item across all vouchers matches.
	 */
	public VchItemLoader byItemId(long itemId) {
		dbLoader = new DbLoader().setQuery(QUERY_BY_ITEM_ID).bindParam(1, itemId);
		return this;
	}

	/**
	 * Runs the query held in dbLoader and maps it with Result into an InvVoucher. The return reads
	 * master after load returns, so it gives whatever the callback stored by then.
	 */
	public InvVoucher get() {
		dbLoader.load(new OnLoad() {

			@Override
			public void result(ResultSet rs) {

				Result<InvVoucher> res = new Result<InvVoucher>(InvVoucher.class)
						.setResult(rs)
						.build();

				// Assigns the field rather than a local, because the anonymous class cannot assign
				// a local variable of the enclosing method.
				master = res.getModel();

			}

		});

		return master;
	}
	
	/**
	 * Binds the item first and then the inclusive date bounds, matching the placeholder order in
	 * QUERY_BY_ITEM.
	 */
	public VchItemLoader vchItemByItem(long itemId, long dateFrom, long dateTo) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_BY_ITEM)
				.bindParam(1, itemId)
				.bindParam(2, dateFrom)
				.bindParam(3, dateTo);
		return this;
	}
	
	/**
	 * The arguments come in as date from, date to, voucher type, but the SQL needs the voucher
	 * type first, so it is bound at index 1. Reordering the binds would compare VCH_GROUP against
	 * a date.
	 */
	public VchItemLoader vchItemSummary(long dateFrom, long dateTo, int vchType) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_VCH_ITEM_SUMMARY)
				.bindParam(1, vchType)
				.bindParam(2, dateFrom)
				.bindParam(3, dateTo);
		return this;
	}
	
	/**
	 * The bind order is the same as in vchItemSummary. Only discounted lines contribute, as the
	 * query filters on TOTAL_DISC_AMOUNT.
	 */
	public VchItemLoader vchItemDiscount(long dateFrom, long dateTo, int vchType) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_VCH_ITEM_DISCOUNT_SUMMARY)
				.bindParam(1, vchType)
				.bindParam(2, dateFrom)
				.bindParam(3, dateTo);
		return this;
	}
	
	/**
	 * Three parameters in voucher, from, to order, giving one row per item group.
	 */
	public VchItemLoader vchItemGroupSummary(long dateFrom, long dateTo, int vchType) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_SELECT_ITEM_IN_VOUCHER_GROUP_SUMMARY)
				.bindParam(1, vchType)
				.bindParam(2, dateFrom)
				.bindParam(3, dateTo);
		return this;
	}
	
	/**
	 * groupId comes third in the argument list but is bound at index 1, because the SQL filters
	 * GROUP_ID before VCH_GROUP.
	 */
	public VchItemLoader vchItemByGroupSummary(long dateFrom, long dateTo, long groupId, int vchType) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_SELECT_ITEM_IN_VOUCHER_BY_GROUP_SUMMARY)
				.bindParam(1, groupId)
				.bindParam(2, vchType)
				.bindParam(3, dateFrom)
				.bindParam(4, dateTo);
		return this;
	}
	
	/**
	 * Takes vchType before groupId, the reverse of vchItemByGroupSummary's argument order, though
	 * both bind groupId first. Callers must pass the arguments in each method's own order.
	 */
	public VchItemLoader vchItemByGroup(long dateFrom, long dateTo, int vchType, long groupId) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_SELECT_ITEM_IN_VOUCHER_BY_GROUP)
				.bindParam(1, groupId)
				.bindParam(2, vchType)
				.bindParam(3, dateFrom)
				.bindParam(4, dateTo);
		return this;
	}
	
	
	/**
	 * No group or category filter; it returns every category and group pair that has lines in the
	 * range.
	 */
	public VchItemLoader vchItemCategorySummary(long dateFrom, long dateTo, int vchType) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_SELECT_ITEM_IN_VOUCHER_CATEGORY_SUMMARY)
				.bindParam(1, vchType)
				.bindParam(2, dateFrom)
				.bindParam(3, dateTo);
		return this;
	}
	
	
	
	/**
	 * Five binds: group, category, voucher type, then the inclusive dates. The argument order
	 * differs from the bind order.
	 */
	public VchItemLoader vchItemByCategorySummary(long dateFrom, long dateTo,int vchType, long groupId, long categoryId) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_SELECT_ITEM_IN_VOUCHER_BY_CATEGORY_SUMMARY)
				.bindParam(1, groupId)
				.bindParam(2, categoryId)
				.bindParam(3, vchType)
				.bindParam(4, dateFrom)
				.bindParam(5, dateTo);
		return this;
	}
	
	
	/**
	 * Returns raw lines, not totals, so it pairs naturally with getList() for an item's history
	 * within one voucher group.
	 */
	public VchItemLoader ItemInVoucher(long itemId, int vchType, long dateFrom, long dateTo) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_SELECT_ITEM_IN_VOUCHER)
				.bindParam(1, itemId)
				.bindParam(2, vchType)
				.bindParam(3, dateFrom)
				.bindParam(4, dateTo);
		return this;
	}
	
	/**
	 * The voucher type is bound before the ledger, following the WHERE clause of
	 * QUERY_VCH_ITEM_TO_PARTY_SUMMARY.
	 */
	public VchItemLoader ByPartyByVoucherSummary(int vchType, long ledgerId, long dateFrom, long dateTo) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_VCH_ITEM_TO_PARTY_SUMMARY)
				.bindParam(1, vchType)
				.bindParam(2, ledgerId)
				.bindParam(3, dateFrom)
				.bindParam(4, dateTo);
		return this;
	}
	
	
	/**
	 * Raw lines of one item for one party and voucher group, newest first. The binds follow the
	 * item, ledger, group, from, to order of the WHERE clause.
	 */
	public VchItemLoader ByPartyByVoucherByItem(long itemId, long ledgerId, int VCH_TYPE, long dateFrom, long dateTo) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_BY_PARTY_VCH_TYPE_BY_ITEM)
				.bindParam(1, itemId)
				.bindParam(2, ledgerId)
				.bindParam(3, VCH_TYPE)
				.bindParam(4, dateFrom)
				.bindParam(5, dateTo);
		return this;
			}
	
	/**
	 * Like ByPartyByVoucherByItem but without the item filter, so it returns all of the party's
	 * lines in that voucher group.
	 */
	public VchItemLoader byPartyAllItems(long ledgerId, int VCH_TYPE, long dateFrom, long dateTo) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_BY_PARTY_VCH_TYPE)
				.bindParam(1, ledgerId)
				.bindParam(2, VCH_TYPE)
				.bindParam(3, dateFrom)
				.bindParam(4, dateTo);
		return this;
	}
	
	/**
	 * Only two placeholders, the inclusive dates, because the 'N/A' exclusion is written into the
	 * SQL.
	 */
	public VchItemLoader StockIoDatewise(long dateFrom, long dateTo) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_STOCK_IO_DATEWISE)
				.bindParam(1, dateFrom)
				.bindParam(2, dateTo);
		return this;
	}
	
	/**
	 * Same date binding as StockIoDatewise, applied to the group-level movement query.
	 */
	public VchItemLoader StockIoDatewiseByGroup(long dateFrom, long dateTo) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_STOCK_IO_GROUP_DATEWISE)
				.bindParam(1, dateFrom)
				.bindParam(2, dateTo);
		return this;
	}
	
	/**
	 * Same date binding, applied to the category-level movement query.
	 */
	public VchItemLoader StockIoDatewiseByCategory(long dateFrom, long dateTo) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_STOCK_IO_CATEGORY_DATEWISE)
				.bindParam(1, dateFrom)
				.bindParam(2, dateTo);
		return this;
	}
	
	
	
	
	
	/**
	 * Raw movement lines, including those with INVENTORY_IO 'N/A', since QUERY_STOCK_IO_BY_ITEM
	 * has no INVENTORY_IO filter.
	 */
	public VchItemLoader StockIoByItem(long itemId, long dateFrom, long dateTo) {
		dbLoader = new DbLoader()
				.setQuery(QUERY_STOCK_IO_BY_ITEM)
				.bindParam(1, itemId)
				.bindParam(2, dateFrom) 
				.bindParam(3, dateTo);
		return this;
	}

	/**
	 * Runs the selected query and maps every row with Result into InvVoucher objects. For summary
	 * queries the aggregate aliases land in the same-named columns.
	 */
	public ArrayList<InvVoucher> getList() {

		dbLoader.load((rs) -> {

			Result<InvVoucher> res = new Result<InvVoucher>(InvVoucher.class)
					.setResult(rs)
					.build();

			// Replaces the list stored in the field, so a list returned by an earlier call is not
			// modified by this one.
			iList = res.getList();

		});

		// If the load callback did not run, this returns the list from the previous call, or the
		// initial empty list.
		return iList;
	}


}
