package px.peasx.db.schema.ddata;

import com.peasx.desktop.db2.query.DbUpdater;

public class Default_Data__PrintFormats {

    String INSERT = "INSERT INTO PRINT_FORMATS (ID, FILE_TYPE, FORMAT_NAME, FILE_NAME, IS_DEFAULT) VALUES ";

    // print types of POS_Print, each with the plain invoice template as default
    String[] TYPES = { "invoice", "purchase_inv", "sale_return_inv", "purchase_return_inv", "sale_order",
            "purchase_order", "challan", "proforma", "quotation" };

    public void InsertDefaultData() {
        if (new Default_Data_Exists("PRINT_FORMATS").dataExists() > 0) {
            return;
        }
        for (int i = 0; i < TYPES.length; i++) {
            new DbUpdater().setQuery(INSERT + "(" + (i + 1) + ", '" + TYPES[i] + "', 'INVOICE', 'invoice.jasper', 'Y')").execute();
        }
    }
}
