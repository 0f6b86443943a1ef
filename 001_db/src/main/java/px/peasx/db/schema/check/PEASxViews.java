/*
 * Defines the database views that the rest of the program reads for inventory, vouchers, tax
 * summaries, ledgers and profit-and-loss figures. It builds one CREATE VIEW statement at a time
 * and passes it, with the view's name, to DbTables.CreateTable. The single method check runs every
 * statement in a fixed order, reusing one DbTables object and one string. The order matters
 * because some views select from views made earlier: VIEW_STOCK_STATEMENT reads VIEW_STOCK_IO,
 * VIEW_INV_VOUCHER_HSN_SUMMARY reads VIEW_INV_VOUCHER, and VIEW_LEDGER_LIST and
 * VIEW_LEDGER_ACCOUNT read VIEW_LEDGER_GROUP. Most views join a base table to its item, category,
 * godown or ledger rows and keep only rows with IS_ACTIVE = 'Y'.
 */
package px.peasx.db.schema.check;

import com.peasx.desktop.db2.schema.DbTables;

/**
 * The class holds no fields, so a fresh instance behaves the same as any other, and check is its
 * only entry point.
 */
public class PEASxViews {
    /**
     * Issues one CreateTable call for each view, top to bottom, with the inventory views first,
     * then the account views, then the profit-and-loss views. When a new view selects from another
     * view, its statement must go after the one that creates that view. A view that references a
     * view which does not yet exist cannot be created in SQL.
     */
    public void check() {
        // One DbTables instance serves every call below, so any state it keeps between calls is
        // shared across all the views.
        DbTables table = new DbTables();
        // qa holds the current statement and is reassigned before each CreateTable call, so each
        // call sees only its own view's SQL.
        String qa = "";
        // The inventory category table is joined to itself. IC_2 is the category row, and IC_1 is
        // the row whose ID equals IC_2.P_ID, which supplies GROUP_NAME. Because the join is inner,
        // a category whose P_ID matches no row is left out of the view. Only the child's IS_ACTIVE
        // is tested, so an active child of an inactive parent still appears.
        qa = " CREATE VIEW VIEW_INV_CATEGORY AS "
                + " SELECT IC_2.ID, "
                + " IC_2.P_ID AS GROUP_ID , "
                + " IC_1.CATEGORY_NAME AS GROUP_NAME, "
                + " IC_2.CATEGORY_NAME, IC_2.P_ID, IC_2.SUPPLY_TYPE, IC_2.MAINTAIN_STOCK, "
                + " IC_2.IS_ACTIVE "
                + " FROM INVENTORY_CATEGORY AS IC_2 "
                + " INNER JOIN INVENTORY_CATEGORY AS IC_1 ON IC_2.P_ID = IC_1.ID "
                + " WHERE IC_2.IS_ACTIVE = 'Y' ";
        // The name passed here is the same name used in the CREATE VIEW text. Every call below
        // follows this pairing.
        table.CreateTable("VIEW_INV_CATEGORY", qa);

        // Produces one row per stock row, that is, per item, pricing row and godown, with its
        // price and item details. CLOSING_STOCK_VALUE multiplies COST_WITHOUT_TAX_SU by
        // CLOSING_STOCK. PRODUCT_VALUE divides COST_WITHOUT_TAX by UNIT_CONVERSION: a cost of 120
        // with a conversion of 12 gives 10. All five joins are inner, so a stock row missing its
        // item, pricing row, group, category or godown does not appear.
        qa = "CREATE VIEW VIEW_INVENTORY AS "
                + "SELECT "
                + " STK.ID, STK.PRICING_ID, STK.GODOWN_ID, GOD.GODOWN_NAME, "
                + " STK.CLOSING_STOCK, "
                + " IP.INV_ID, IP.BATCH_NO, IP.MFG_DATE, IP.EXP_DATE, IP.TAX_CLASS, IP.TAX_TYPE, IP.TAX_PERCENTAGE, IP.CESS_PERCENTAGE, IP.IS_GST_RCM, "
                + " IP.MRP, IP.MRP_SU, "
                + " IP.COST_WITH_TAX, IP.COST_WITH_TAX_SU, IP.COST_WITHOUT_TAX, IP.COST_WITHOUT_TAX_SU, IP.PRICE_WITH_TAX, IP.PRICE_WITH_TAX_SU, IP.PRICE_WITHOUT_TAX, IP.PRICE_WITHOUT_TAX_SU, "
                + " IP.COST_WITHOUT_TAX_SU * STK.CLOSING_STOCK AS CLOSING_STOCK_VALUE, IP.COST_WITHOUT_TAX / IM.UNIT_CONVERSION AS PRODUCT_VALUE, "
                + " IP.DEFAULT_PURCHASE_DISCOUNT, IP.DEFAULT_SALE_DISCOUNT, IP.MIN_MARGIN_P, IP.CURRENCY, IP.APPLY_FROM, "
                + " IM.ITEM_CODE, IM.ITEM_NAME, IM.PART_NO, IM.GROUP_ID, "
                + " IM.CATEGORY_ID, IM.LEDGER_ID, IM.HSN_CODE, IM.PACKING, IM.RACK_NO, IM.DESCRIPTION, "
                + " IM.SUPPLY_TYPE, IM.BILL_SUNDRY_IS_INCOME, IM.MAINTAIN_STOCK, IM.MAINTAIN_BATCH, IM.ENABLE_TAX, IM.INV_STATUS, "
                + " IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, "
                + " IM.DEFAULT_SALE_UNIT, IM.DEFAULT_PURCHASE_UNIT, IM.PKGING_UNIT, "
                + " IM.ROL_MIN_QNTY, IM.ROL_MAX_QNTY, IM.ROL_MIN_TIME, "
                + " IM.IS_ACTIVE, "
                + " GRP.CATEGORY_NAME AS GROUP_NAME, CAT.CATEGORY_NAME AS CATEGORY_NAME"
                + " FROM APP.INVENTORY_STOCKS STK "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID "
                + "INNER JOIN INVENTORY_PRICING IP ON IP.ID = STK.PRICING_ID "
                + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = IM.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = IM.CATEGORY_ID "
                + " INNER JOIN INVENTORY_GODOWN GOD ON GOD.ID = STK.GODOWN_ID "
                + " WHERE IM.IS_ACTIVE = 'Y' ";

        // VIEW_INVENTORY must be created before any code queries it. None of the later statements
        // in this method select from it.
        table.CreateTable("VIEW_INVENTORY", qa);

        // Collapses the stock rows of each active item into one row by summing CLOSING_STOCK over
        // its godowns and pricing rows. For example, 5 units in one godown and 7 in another give
        // one row with 12. STK.INV_ID is exposed both as ID and as INV_ID. Every non-aggregated
        // column also appears in GROUP BY, and SQL requires this before the SUM can be computed.
        qa = "CREATE VIEW VIEW_INVENTORY_MIN_LIST AS "
                + "SELECT "
                + " SUM(STK.CLOSING_STOCK) AS CLOSING_STOCK, "
                + " STK.INV_ID AS ID, STK.INV_ID, IM.ITEM_CODE, IM.ITEM_NAME, IM.CATEGORY_ID, IM.GROUP_ID, "
                + " IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, "
                + " GRP.CATEGORY_NAME AS GROUP_NAME, CAT.CATEGORY_NAME AS CATEGORY_NAME "
                + " FROM APP.INVENTORY_STOCKS STK "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID "
                + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = IM.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = IM.CATEGORY_ID "
                + " WHERE IM.IS_ACTIVE = 'Y' "
                + " GROUP BY "
                + " STK.INV_ID, IM.ITEM_CODE, IM.ITEM_NAME, IM.CATEGORY_ID, IM.GROUP_ID, "
                + " IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, "
                + " GRP.CATEGORY_NAME, CAT.CATEGORY_NAME";

        // Godown and pricing are not joined here, so a stock row is counted even if its godown or
        // pricing row is missing. Rows without an item, group or category are still dropped.
        table.CreateTable("VIEW_INVENTORY_MIN_LIST", qa);

        // Gives one row per stock row with quantities and derived values. OPENING_VALUE and
        // CLOSING_VALUE both multiply the per-unit cost, COST_WITHOUT_TAX / UNIT_CONVERSION, by
        // the matching stock figure. A cost of 240, a conversion of 24 and an opening stock of 3
        // give an opening value of 30. INWARD_VALUE and OUTWARD_VALUE are passed through from the
        // stock table rather than recomputed.
        qa = "CREATE VIEW VIEW_STOCK AS "
                + "SELECT "
                + " STK.ID, STK.PRICING_ID, STK.INV_ID, STK.BATCH_NO, STK.GODOWN_ID,  GOD.GODOWN_NAME, "
                + " STK.OPENING_STOCK, "
                + " ( PRICE.COST_WITHOUT_TAX / IM.UNIT_CONVERSION ) * STK.OPENING_STOCK AS OPENING_VALUE, "
                + " STK.INWARD_STOCK, STK.INWARD_VALUE, "
                + " STK.OUTWARD_STOCK, STK.OUTWARD_VALUE, "
                + " STK.CLOSING_STOCK, "
                + " ( PRICE.COST_WITHOUT_TAX / IM.UNIT_CONVERSION ) * STK.CLOSING_STOCK AS CLOSING_VALUE, "
                + " PRICE.COST_WITHOUT_TAX/IM.UNIT_CONVERSION AS PRODUCT_VALUE, "
                + " STK.CREATE_ON, STK.CREATE_BY, STK.MODIFY_ON, STK.MODIFY_BY, "
                + " IM.ITEM_CODE, IM.ITEM_NAME, "
                + " IM.UNIT, IM.ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, "
                + " IM.PACKING, IM.SUPPLY_TYPE, IM.MAINTAIN_STOCK, "
                + " IM.GROUP_ID, IC.CATEGORY_NAME AS GROUP_NAME, "
                + " IM.CATEGORY_ID, ICC.CATEGORY_NAME AS CATEGORY_NAME "
                + " FROM INVENTORY_STOCKS STK "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID "
                + " INNER JOIN INVENTORY_CATEGORY IC ON IC.ID = IM.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY ICC ON ICC.ID = IM.CATEGORY_ID "
                + " INNER JOIN INVENTORY_GODOWN GOD ON GOD.ID = STK.GODOWN_ID "
                + " INNER JOIN INVENTORY_PRICING PRICE ON PRICE.ID = STK.PRICING_ID "
                + " WHERE IM.IS_ACTIVE = 'Y' ";

        // VIEW_STOCK and VIEW_INVENTORY draw on the same joins. A change to the join keys in one
        // may need the same change in the other to keep their row sets aligned.
        table.CreateTable("VIEW_STOCK", qa);

        // Lists each inventory voucher line together with its voucher header, party ledger, item
        // and category. Only lines and headers that are both active are kept, and only those whose
        // INVENTORY_IO is not 'N/A'. A NULL INVENTORY_IO also fails the != test in SQL, so those
        // rows drop out as well. The item's UNIT and ALT_UNIT are renamed ITEM_UNIT and
        // ITEM_ALT_UNIT so they do not clash with the voucher line's own UNIT column, which VCH.*
        // brings in.
        qa = "CREATE VIEW VIEW_STOCK_IO AS "
                + "SELECT"
                + " VCH.*,"
                + " MASTER.INVENTORY_IO, MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VCH_NO,  "
                + " MASTER.LONGDATE, MASTER.LEDGER_ID, "
                + " LM.LEDGER_NAME, "
                + " IM.ITEM_CODE, "
                + " IM.ITEM_NAME, IM.PART_NO, IM.HSN_CODE, IM.PACKING, "
                + " IM.UNIT AS ITEM_UNIT, IM.ALT_UNIT AS ITEM_ALT_UNIT, IM.UNIT_CONVERSION, IM.UNIT_DECIMAL_SCALE, "
                + " GRP.ID AS GROUP_ID, "
                + " CAT.ID AS CATEGORY_ID, "
                + " GRP.CATEGORY_NAME AS GROUP_NAME, CAT.CATEGORY_NAME AS CATEGORY_NAME "
                + " FROM APP.INV_VOUCHER_ITEM VCH "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID "
                + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = IM.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = IM.CATEGORY_ID "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID "
                + " WHERE MASTER.IS_ACTIVE = 'Y' AND VCH.IS_ACTIVE = 'Y' AND MASTER.INVENTORY_IO != 'N/A' ";

        // VIEW_STOCK_STATEMENT below selects from this view, so this call must come before that
        // one.
        table.CreateTable("VIEW_STOCK_IO", qa);

        // Builds a running-stock ledger as a union of two parts. The first part gives one opening
        // row per stock row, with IO_TYPE 'OP' and LONGDATE fixed at 0. The second part gives one
        // row per voucher movement from VIEW_STOCK_IO, positive when INVENTORY_IO is 'I' and
        // negated otherwise. For an opening of 10, an 'I' of 4 and another movement of 3, the rows
        // are 10, 4 and -3, which sum to 11. UNION ALL keeps repeated rows: a plain UNION would
        // merge two identical movements into one and undercount.
        qa = "CREATE VIEW VIEW_STOCK_STATEMENT AS "
                + "SELECT "
                + " STK.INV_ID AS ITEM_ID , IP.COST_WITHOUT_TAX/IM.UNIT_CONVERSION AS ITEM_VALUE , 'OP' AS IO_TYPE , STK.OPENING_STOCK AS STOCK , 0 AS LONGDATE "
                + " FROM INVENTORY_STOCKS STK "
                + " INNER JOIN INVENTORY_PRICING IP ON IP.ID = STK.PRICING_ID "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID "
                + " UNION ALL "
                + " SELECT IO.ITEM_ID AS ITEM_ID , "
                + " IP.COST_WITHOUT_TAX/IM.UNIT_CONVERSION AS ITEM_VALUE, IO.INVENTORY_IO AS IO_TYPE , "
                + " CASE WHEN IO.INVENTORY_IO = 'I' THEN IO.QNTY_SHIPPED ELSE IO.QNTY_SHIPPED * -1 END AS STOCK , "
                + " LONGDATE AS LONGDATE "
                + " FROM VIEW_STOCK_IO IO "
                + " INNER JOIN INVENTORY_PRICING IP ON IP.ID = IO.PRICING_ID "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = IO.ITEM_ID";

        // This view depends on VIEW_STOCK_IO existing, and the ordering above guarantees it.
        table.CreateTable("VIEW_STOCK_STATEMENT", qa);

        // Pairs each active voucher setup row with its VOUCHER_MASTER row to give its names,
        // numbering and effect flags. Only the setup's IS_ACTIVE is tested, and the inner join
        // drops a setup whose VOUCHER_ID has no match.
        qa = "CREATE VIEW VIEW_INV_VOUCHER_SETUP AS "
                + "SELECT "
                + " IVS.ID, IVS.GROUP_ID, IVS.VOUCHER_ID, IVS.DEFAULT_GODOWN, "
                + " IVS.PARTY_LEDGER_ID, IVS.AC_LEDGER_ID, "
                + " IVS.TAX_LEDGER_ID, IVS.EXTRA_CHARGE_LEDGER_ID, "
                + " IVS.ADJUSTMENT_LEDGER_ID, IVS.ROUND_OFF_LEDGER_ID, "
                + " IVS.IS_ACTIVE, "
                + " VM.PARENT_ID, VM.PARENT_TYPE, VM.VOUCHER_NAME, "
                + " VM.PRINT_NAME, VM.DESCRIPTION, VM.AUTO_NUM, VM.START_NUM, "
                + " VM.ADD_FY, VM.VCH_PREFIX, VM.IS_DEFAULT, VM.AFFECT_LEDGER, VM.AFFECT_STOCK "
                + " FROM APP.INV_VOUCHER_SETUP IVS "
                + " INNER JOIN VOUCHER_MASTER VM ON VM.ID = IVS.VOUCHER_ID WHERE IVS.IS_ACTIVE = 'Y' ";

        // Creates VIEW_INV_VOUCHER_SETUP. None of the later statements in this method select from
        // it.
        table.CreateTable("VIEW_INV_VOUCHER_SETUP", qa);

        // The main voucher-line view. It takes every column of an active line under an active
        // header and adds the header, ledger, godown, item and category details. Unlike
        // VIEW_STOCK_IO, it does not exclude INVENTORY_IO = 'N/A', and it also requires a matching
        // godown. So the two views can differ in row count for the same voucher.
        qa = "CREATE VIEW VIEW_INV_VOUCHER AS "
                + "SELECT "
                + " VCH.* , "
                + " MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VCH_NO, MASTER.LONGDATE, MASTER.LEDGER_ID, LM.LEDGER_NAME,  "
                + " MASTER.INVENTORY_IO, MASTER.TAX_IO, MASTER.IS_INTERSTATE, "
                + " GDN.GODOWN_NAME, "
                + " INV.ITEM_CODE, "
                + " INV.ITEM_NAME, "
                + " INV.HSN_CODE, "
                + " INV.PACKING, "
                + " INV.SUPPLY_TYPE AS ITEM_SUPPLY_TYPE, "
                + " GRP.ID AS GROUP_ID, GRP.CATEGORY_NAME AS GROUP_NAME, CAT.ID AS CATEGORY_ID, CAT.CATEGORY_NAME AS CATEGORY_NAME, "
                + " INV.UNIT AS ITEM_UNIT, "
                + " INV.ALT_UNIT AS ITEM_ALT_UNIT, "
                + " INV.UNIT_CONVERSION, "
                + " INV.UNIT_DECIMAL_SCALE "
                + " FROM APP.INV_VOUCHER_ITEM VCH "
                + " INNER JOIN INVENTORY_MASTER INV ON INV.ID = VCH.ITEM_ID "
                + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = INV.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = INV.CATEGORY_ID "
                + " INNER JOIN INVENTORY_GODOWN GDN ON GDN.ID = VCH.GODOWN_ID "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID "
                + " WHERE MASTER.IS_ACTIVE = 'Y' AND VCH.IS_ACTIVE = 'Y' ";

        // VIEW_INV_VOUCHER_HSN_SUMMARY below reads this view, so this call must come before it.
        table.CreateTable("VIEW_INV_VOUCHER", qa);

        // Summarises each voucher's active lines by tax class, type and rates. TAXABLE equals
        // TOTAL_AMOUNT because the discount columns are the constant 0. IGST_TOTAL and CESS_TOTAL
        // apply the group's percentages to the summed amount: lines of 100 and 200 at 18% with 1%
        // cess give TAXABLE 300, IGST_TOTAL 54 and CESS_TOTAL 3. The rates can be used outside an
        // aggregate only because they appear in GROUP BY.
        qa = " CREATE VIEW VIEW_INV_VOUCHER_TAX AS "
                + " SELECT VCH.MASTER_ID, VCH.TAX_CLASS , "
                + " VCH.TAX_TYPE, VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, "
                + " SUM(VCH.ITEM_TOTAL_EXCL_TAX) AS TOTAL_AMOUNT, "
                + " 0 AS CASH_DISC_PERCENTAGE, "
                + " 0 AS DISCOUNT, "
                + " SUM(VCH.ITEM_TOTAL_EXCL_TAX) AS TAXABLE, "
                + " (SUM(VCH.ITEM_TOTAL_EXCL_TAX)) * (VCH.TAX_PERCENTAGE * 0.01) AS IGST_TOTAL, "
                + " (SUM(VCH.ITEM_TOTAL_EXCL_TAX)) * (VCH.CESS_PERCENTAGE * 0.01) AS CESS_TOTAL "
                + " FROM INV_VOUCHER_ITEM VCH "
                + " WHERE VCH.IS_ACTIVE = 'Y' "
                + " GROUP BY VCH.MASTER_ID, VCH.TAX_CLASS, VCH.TAX_TYPE, "
                + " VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE";

        // Creates VIEW_INV_VOUCHER_TAX. None of the later statements in this method select from
        // it.
        table.CreateTable("VIEW_INV_VOUCHER_TAX", qa);

        // Groups VIEW_INV_VOUCHER rows by voucher, HSN code, unit, rates, date and interstate
        // flag, and sums quantities and the stored tax amounts. It does not recompute them.
        // Because the source is VIEW_INV_VOUCHER, the active-row and join filters of that view
        // already apply. The LEFT JOIN keeps codes that have no HSN master row, and for those
        // HSN_DESCRIPTION is NULL.
        qa = "CREATE VIEW VIEW_INV_VOUCHER_HSN_SUMMARY AS "
                + " SELECT VCH.MASTER_ID, VCH.HSN_CODE, VCH.UNIT, HSN.HSN_DESCRIPTION, "
                + " VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, VCH.LONGDATE, VCH.IS_INTERSTATE, "
                + " SUM(VCH.QNTY_BILLED) AS QNTY_BILLED, "
                + " SUM(VCH.TOTAL_AMOUNT_EXCL_TAX) AS TAXABLE, "
                + " SUM(VCH.TOTAL_TAX_AMOUNT) AS IGST_TOTAL, "
                + " SUM(VCH.TOTAL_CESS_AMOUNT) AS CESS_TOTAL, "
                + " SUM(VCH.TOTAL_TAX) AS TAX_TOTAL "
                + " FROM VIEW_INV_VOUCHER VCH "
                + " LEFT JOIN INVENTORY_HSN_MASTER HSN ON HSN.HSN_NO = VCH.HSN_CODE "
                + " GROUP BY VCH.MASTER_ID, VCH.HSN_CODE, VCH.UNIT, HSN.HSN_DESCRIPTION, "
                + " VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, VCH.LONGDATE, VCH.IS_INTERSTATE";

        // Must stay after the VIEW_INV_VOUCHER call, because this view selects from it.
        table.CreateTable("VIEW_INV_VOUCHER_HSN_SUMMARY", qa);

        // Gives one row per active voucher line, with the HSN code taken from the item master, not
        // from the line. It also adds the party's address and tax registration fields. The
        // ADDRESS_BOOK join is inner and keyed on LEDGER_ID, so a party with no address row drops
        // out, and a party with two address rows yields each line twice. VAT_TOTAL is the constant
        // 0.
        qa = " CREATE VIEW VIEW_INV_VOUCHER_HSN AS "
                + " SELECT VCH.MASTER_ID, VCH.TAX_CLASS, INV.HSN_CODE, HSN.HSN_DESCRIPTION, VCH.QNTY_BILLED, VCH.UNIT, VCH.GST_UQC, "
                + " LEZER.LEDGER_NAME, ADDR.STATE_CODE, ADDR.STATE, ADDR.GSTN, ADDR.GST_REG_TYPE, "
                + " VCH.TAX_TYPE, VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, "
                + " VCH.TOTAL_AMOUNT_EXCL_TAX AS TAXABLE, VCH.TOTAL_TAX_AMOUNT AS IGST_TOTAL, VCH.TOTAL_CESS_AMOUNT AS CESS_TOTAL, "
                + " VCH.IS_GST_RCM, "
                + " MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VCH_NO, MASTER.LEDGER_ID, MASTER.LONGDATE, MASTER.GRAND_TOTAL, "
                + " 0 AS VAT_TOTAL "
                + " FROM INV_VOUCHER_ITEM VCH "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LEZER ON LEZER.ID = MASTER.LEDGER_ID "
                + " INNER JOIN ADDRESS_BOOK ADDR ON ADDR.LEDGER_ID = MASTER.LEDGER_ID "
                + " INNER JOIN INVENTORY_MASTER INV ON INV.ID = VCH.ITEM_ID "
                + " LEFT JOIN INVENTORY_HSN_MASTER HSN ON HSN.HSN_NO = INV.HSN_CODE"
                + " WHERE VCH.IS_ACTIVE = 'Y' ";

        // Creates VIEW_INV_VOUCHER_HSN. None of the later statements in this method select from
        // it.
        table.CreateTable("VIEW_INV_VOUCHER_HSN", qa);

        // Has the same line, header, ledger and address shape as VIEW_INV_VOUCHER_HSN, but without
        // the item and HSN joins. It adds PAN_IT_NO and SALES_TAX_NO. It keeps the same inner
        // address join, so its row count per line follows the number of address rows in the same
        // way.
        qa = " CREATE VIEW VIEW_INV_VOUCHER_GST AS "
                + " SELECT VCH.MASTER_ID, VCH.TAX_CLASS , "
                + " LEZER.LEDGER_NAME, ADDR.STATE_CODE, ADDR.STATE, ADDR.GSTN, ADDR.PAN_IT_NO, ADDR.SALES_TAX_NO, ADDR.GST_REG_TYPE, "
                + " VCH.TAX_TYPE, VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, "
                + " VCH.TOTAL_AMOUNT_EXCL_TAX AS TAXABLE, VCH.TOTAL_TAX_AMOUNT AS IGST_TOTAL, VCH.TOTAL_CESS_AMOUNT AS CESS_TOTAL, "
                + " VCH.IS_GST_RCM, "
                + " MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VCH_NO, MASTER.LEDGER_ID, MASTER.LONGDATE, MASTER.GRAND_TOTAL, "
                + " 0 AS VAT_TOTAL "
                + " FROM INV_VOUCHER_ITEM VCH "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LEZER ON LEZER.ID = MASTER.LEDGER_ID "
                + " INNER JOIN ADDRESS_BOOK ADDR ON ADDR.LEDGER_ID = MASTER.LEDGER_ID "
                + " WHERE VCH.IS_ACTIVE = 'Y' ";

        // Creates VIEW_INV_VOUCHER_GST. None of the later statements in this method select from
        // it.
        table.CreateTable("VIEW_INV_VOUCHER_GST", qa);

        // Takes every active voucher header and adds the party's LEDGER_NAME. The views that
        // follow reuse this exact query and add only a VCH_GROUP test.
        qa = "CREATE VIEW VIEW_INV_VOUCHER_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' ";

        // Creates VIEW_INV_VOUCHER_MASTER. None of the later statements in this method select from
        // it.
        table.CreateTable("VIEW_INV_VOUCHER_MASTER", qa);

        // Same as VIEW_INV_VOUCHER_MASTER, restricted to headers with VCH_GROUP = 1.
        qa = "CREATE VIEW VIEW_SALE_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 1";

        // Each header-filter view is independent of the others, so these calls can be reordered
        // among themselves.
        table.CreateTable("VIEW_SALE_MASTER", qa);

        // Same header query, restricted to VCH_GROUP = 3.
        qa = "CREATE VIEW VIEW_PURCHASE_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 3";

        // Creates VIEW_PURCHASE_MASTER. None of the later statements in this method select from
        // it.
        table.CreateTable("VIEW_PURCHASE_MASTER", qa);

        // Same header query, restricted to VCH_GROUP = 2.
        qa = "CREATE VIEW VIEW_SALE_RETURN_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 2";

        // Creates VIEW_SALE_RETURN_MASTER. None of the later statements in this method select from
        // it.
        table.CreateTable("VIEW_SALE_RETURN_MASTER", qa);

        // Same header query, restricted to VCH_GROUP = 5.
        qa = "CREATE VIEW VIEW_PURCHASE_RETURN_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 5";

        // Creates VIEW_PURCHASE_RETURN_MASTER. None of the later statements in this method select
        // from it.
        table.CreateTable("VIEW_PURCHASE_RETURN_MASTER", qa);

        // Same header query, restricted to VCH_GROUP = 9.
        qa = "CREATE VIEW VIEW_SALE_ORDER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 9";

        // Creates VIEW_SALE_ORDER. None of the later statements in this method select from it.
        table.CreateTable("VIEW_SALE_ORDER", qa);

        // Same header query, restricted to VCH_GROUP = 10.
        qa = "CREATE VIEW VIEW_PURCHASE_ORDER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 10";

        // Creates VIEW_PURCHASE_ORDER. None of the later statements in this method select from it.
        table.CreateTable("VIEW_PURCHASE_ORDER", qa);

        // Same header query, restricted to VCH_GROUP = 7.
        qa = "CREATE VIEW VIEW_CHALLAN AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 7";

        // Creates VIEW_CHALLAN. None of the later statements in this method select from it.
        table.CreateTable("VIEW_CHALLAN", qa);

        // Same header query, restricted to VCH_GROUP = 8.
        qa = "CREATE VIEW VIEW_PROFORMA AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 8 ";

        // Creates VIEW_PROFORMA. None of the later statements in this method select from it.
        table.CreateTable("VIEW_PROFORMA", qa);

        // Same header query, restricted to VCH_GROUP = 25.
        qa = "CREATE VIEW VIEW_QUOTATION AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 25 ";

        // Creates VIEW_QUOTATION. None of the later statements in this method select from it.
        table.CreateTable("VIEW_QUOTATION", qa);

        // The only header view that accepts two groups, 13 or 14. The parentheses are required:
        // without them, AND binds tighter than OR, and every group-14 header would pass regardless
        // of IS_ACTIVE.
        qa = "CREATE VIEW VIEW_STOCK_JOURNAL AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' AND ( IVM.VCH_GROUP = 13 OR IVM.VCH_GROUP = 14 ) ";

        // This is the last inventory view. The account views that follow use different base
        // tables.
        table.CreateTable("VIEW_STOCK_JOURNAL", qa);

        // CREATE AC VIEWS ..................................

        qa = " CREATE VIEW VIEW_LEDGER_GROUP AS "
                + " SELECT LG_2.ID, "
                + " LG_2.PARENT_ID , "
                + " LG_1.GROUP_NAME AS PARENT_GROUP_NAME, "
                + " LG_2.GROUP_NAME, "
                + " LG_2.NATURE, "
                + " LG_2.HAS_ADDRESS, "
                + " LG_2.INTEREST FROM LEDGER_GROUP AS LG_2 "
                + " INNER JOIN LEDGER_GROUP AS LG_1 ON LG_2.PARENT_ID = LG_1.ID ";

        // Joins each ledger group to its parent group row to add PARENT_GROUP_NAME. A group whose
        // PARENT_ID matches no row is left out by the inner join. VIEW_LEDGER_LIST and
        // VIEW_LEDGER_ACCOUNT select from this view, so it must be created first.
        table.CreateTable("VIEW_LEDGER_GROUP", qa);

        // Gives one row per active ledger, with its group's nature and name and its address
        // fields. The address join is a LEFT JOIN, so a ledger with no address row still appears
        // with NULL address columns. A ledger with several address rows appears once per row.
        qa = " CREATE VIEW VIEW_LEDGER_MASTER AS "
                + " SELECT "
                + " LM.ID, LM.LEDGER_NAME, LM.LEDGER_ALIAS, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID  AS LEDGER_GROUP, "
                + " LM.CREATE_ON, LM.CREATE_BY, LM.MODIFY_ON, LM.MODIFY_BY, LM.IS_ACTIVE, "
                + " LM.IS_VISIBLE, LM.INVENTORY_VALUE, LM.LEDGER_TYPE, LM.GST_APPLICABLE, "
                + " LM.COST_CENTER, LM.TAX_RATE, LM.INTEREST_RATE, LM.CREDIT_LIMIT, "
                + " LM.CAN_EDIT_FROM_LEDGER_MASTER, LM.SHOW_IN_LEDGER_MASTER, "
                + " LM.SHOW_IN_SALE, LM.TOTAL_DEBIT, LM.TOTAL_CREDIT, LM.BALANCE, "
                + " LG.NATURE, LG.GROUP_NAME, "
                + " A.ADDRESS, A.STATE, A.STATE_CODE, A.CITY, A.ZIP, A.PHONE_NO, A.EMAIL, "
                + " A.GSTN, A.PAN_IT_NO, A.SALES_TAX_NO, A.CST_NO, A.LICENCE_NO "
                + " FROM LEDGER_MASTER LM  "
                + " INNER JOIN LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " LEFT JOIN ADDRESS_BOOK A ON A.LEDGER_ID = LM.ID "
                + " WHERE LM.IS_ACTIVE = 'Y' ";

        // Creates VIEW_LEDGER_MASTER. None of the later statements in this method select from it.
        table.CreateTable("VIEW_LEDGER_MASTER", qa);

        // Totals CREDIT and DEBIT per ledger over its active account entries. For example, credits
        // of 100 and 50 and a debit of 30 give CREDIT 150 and DEBIT 30. Although LEDGER_MASTER is
        // left-joined, the WHERE test on LM.IS_ACTIVE removes entries with no matching ledger,
        // since their LM columns are NULL and NULL never equals 'Y'.
        qa = " CREATE VIEW VIEW_LEDGER_LIST AS "
                + " SELECT "
                + " LA.LEDGER_ID AS ID, "
                + " LM.LEDGER_NAME, "
                + " LM.PARENT_GROUP_ID, "
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
                + " LG.GROUP_NAME, "
                + " LG.NATURE, "
                + " SUM(LA.CREDIT) AS CREDIT, "
                + " SUM(LA.DEBIT) AS DEBIT "
                + " FROM LEDGER_ACCOUNT LA  "
                + " LEFT JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
                + " LEFT JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " WHERE LM.IS_ACTIVE = 'Y' AND LA.IS_ACTIVE = 'Y' "
                + " GROUP BY LA.LEDGER_ID, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID, LG.GROUP_NAME, LG.NATURE";

        // Depends on VIEW_LEDGER_GROUP, created earlier in this method.
        table.CreateTable("VIEW_LEDGER_LIST", qa);

        // Gives one row per active account entry of an active ledger, with group details from
        // VIEW_LEDGER_GROUP. BALANCE is DEBIT minus CREDIT for that single entry: a credit of 250
        // with no debit gives -250. ACTIVE_LEDGER is always 'Y' here, because the WHERE clause
        // keeps only active ledgers.
        qa = "CREATE VIEW VIEW_LEDGER_ACCOUNT AS "
                + " SELECT "
                + " LA.ID, LA.SL_NO, LA.LONGDATE, LA.PARTICULARS, LA.NOTE, "
                + " LA.VOUCHER_TYPE, LA.VOUCHER_GROUP, LA.VOUCHER_NO, LA.REF_TYPE, LA.REF_DUE_DATE, "
                + " LA.LEDGER_ID, "
                + " LA.CREDIT, "
                + " LA.DEBIT, "
                + " LA.CRDR, "
                + " LA.DEBIT - LA.CREDIT AS BALANCE,  "
                + " LA.REF_PAID_TOTAL, LA.REF_BALANCE_TOTAL, "
                + " LM.LEDGER_NAME, "
                + " LM.LEDGER_ALIAS, "
                + " LM.PARENT_GROUP_ID, "
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
                + " LM.IS_ACTIVE AS ACTIVE_LEDGER, "
                + " LG.GROUP_NAME, "
                + " LG.PARENT_GROUP_NAME, "
                + " LG.NATURE, "
                + " LA.CREATE_ON, "
                + " LA.CREATE_BY, "
                + " LA.MODIFY_ON, "
                + " LA.MODIFY_BY, "
                + " LA.IS_ACTIVE "
                + " FROM LEDGER_ACCOUNT LA  "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
                + " INNER JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " WHERE LM.IS_ACTIVE = 'Y' AND LA.IS_ACTIVE = 'Y' ";

        // Depends on VIEW_LEDGER_GROUP as well, so it must stay after that call.
        table.CreateTable("VIEW_LEDGER_ACCOUNT", qa);

        // Joins LEDGER_MASTER twice under two aliases, LM for the debit ledger and LM2 for the
        // credit ledger, so that each side gets its own name and group. A voucher is dropped if
        // either ledger ID has no match. Only the voucher's IS_ACTIVE is tested, so vouchers on
        // inactive ledgers still appear.
        qa = " CREATE VIEW VIEW_AC_VOUCHER AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.IS_ACTIVE = 'Y' ";

        // The six views that follow repeat this query and add a VCH_TYPE literal.
        table.CreateTable("VIEW_AC_VOUCHER", qa);

        // Same as VIEW_AC_VOUCHER, restricted to VCH_TYPE = 'PAYMENT'. Rows match only if the
        // stored value equals the literal as the database compares strings.
        qa = " CREATE VIEW PAYMENT AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'PAYMENT' AND VCH.IS_ACTIVE = 'Y' ";

        // This view name has no VIEW_ prefix, and queries must use it exactly as created here.
        table.CreateTable("PAYMENT", qa);

        // Same debit/credit ledger query, restricted to VCH_TYPE = 'RECEIPT'.
        qa = " CREATE VIEW RECEIPT AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'RECEIPT' AND VCH.IS_ACTIVE = 'Y' ";

        // Creates the view named RECEIPT. None of the later statements in this method select from
        // it.
        table.CreateTable("RECEIPT", qa);

        // Same debit/credit ledger query, restricted to VCH_TYPE = 'JOURNAL'.
        qa = " CREATE VIEW JOURNAL AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'JOURNAL' AND VCH.IS_ACTIVE = 'Y' ";

        // Creates the view named JOURNAL. None of the later statements in this method select from
        // it.
        table.CreateTable("JOURNAL", qa);

        // Same query, restricted to VCH_TYPE = 'CREDIT NOTE'. The literal contains a space, which
        // must match the stored value.
        qa = " CREATE VIEW CR_NOTE AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'CREDIT NOTE' AND VCH.IS_ACTIVE = 'Y' ";

        // Creates the view named CR_NOTE. None of the later statements in this method select from
        // it.
        table.CreateTable("CR_NOTE", qa);

        // Same query, restricted to VCH_TYPE = 'DEBIT NOTE'. The literal also contains a space.
        qa = " CREATE VIEW DR_NOTE AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'DEBIT NOTE' AND VCH.IS_ACTIVE = 'Y' ";

        // Creates the view named DR_NOTE. None of the later statements in this method select from
        // it.
        table.CreateTable("DR_NOTE", qa);

        // Same query, restricted to VCH_TYPE = 'CONTRA'.
        qa = " CREATE VIEW CONTRA AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'CONTRA' AND VCH.IS_ACTIVE = 'Y' ";

        // This is the last account view. The V_PNLAC_ views that follow read the base tables
        // directly.
        table.CreateTable("CONTRA", qa);

        // V_PNLAC_
        // FOR PROFIT AND LOSS A/C
        qa = "CREATE VIEW V_PNLAC_OPENING_STOCK AS "
                + " SELECT IM.ID, IM.MAINTAIN_STOCK, STK.OPENING_STOCK, ( PRICE.COST_WITHOUT_TAX / IM.UNIT_CONVERSION ) * STK.OPENING_STOCK AS OPENING_VALUE"
                + " FROM INVENTORY_MASTER IM"
                + " INNER JOIN INVENTORY_PRICING PRICE ON PRICE.INV_ID = IM.ID "
                + " INNER JOIN INVENTORY_STOCKS STK ON STK.INV_ID = IM.ID AND STK.PRICING_ID = PRICE.ID "
                + " WHERE IM.MAINTAIN_STOCK = 'YES' AND IM.IS_ACTIVE = 'Y' ";

        // Creates V_PNLAC_OPENING_STOCK. None of the later statements in this method select from
        // it.
        table.CreateTable("V_PNLAC_OPENING_STOCK", qa);

        // Signs each stock-tracked voucher movement the same way as VIEW_STOCK_STATEMENT: positive
        // when INVENTORY_IO is 'I' and negative otherwise. It reads the base tables rather than
        // VIEW_STOCK_IO, so it skips the ledger and category joins. The value is priced from the
        // line's own PRICING_ID, and ITEM_VALUE is the per-unit cost.
        qa = "CREATE VIEW V_PNLAC_STOCK_IO AS "
                + " SELECT VCH.ID, VCH.ITEM_ID, MASTER.LONGDATE, MASTER.INVENTORY_IO,  "
                + " CASE WHEN MASTER.INVENTORY_IO = 'I' THEN VCH.QNTY_SHIPPED ELSE VCH.QNTY_SHIPPED * -1 "
                + " END AS IO_QNTY, "
                + " IM.MAINTAIN_STOCK, "
                + " PRICE.COST_WITHOUT_TAX/IM.UNIT_CONVERSION AS ITEM_VALUE "
                + " FROM INV_VOUCHER_ITEM VCH "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID "
                + " INNER JOIN INVENTORY_PRICING PRICE ON PRICE.ID = VCH.PRICING_ID "
                + " WHERE MASTER.IS_ACTIVE = 'Y' AND VCH.IS_ACTIVE = 'Y' "
                + " AND MASTER.INVENTORY_IO != 'N/A' AND IM.MAINTAIN_STOCK = 'YES' ";

        // Creates V_PNLAC_STOCK_IO. None of the later statements in this method select from it.
        table.CreateTable("V_PNLAC_STOCK_IO", qa);

        // Gives a minimal per-entry form of VIEW_LEDGER_ACCOUNT, with date, amounts, DEBIT minus
        // CREDIT and ledger group IDs. It omits the VIEW_LEDGER_GROUP join, so an entry is kept
        // even if its ledger's group row is missing.
        qa = "CREATE VIEW V_PNLAC_LEDGERS AS "
                + " SELECT LA.LONGDATE, LA.CREDIT, LA.DEBIT, "
                + " LA.DEBIT - LA.CREDIT AS BALANCE, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, "
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP "
                + " FROM LEDGER_ACCOUNT LA  "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
                + " WHERE LM.IS_ACTIVE = 'Y' AND LA.IS_ACTIVE = 'Y' ";

        // This is the final statement. Any view added after it may select from every view created
        // above.
        table.CreateTable("V_PNLAC_LEDGERS", qa);
    }
}
