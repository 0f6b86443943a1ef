/*
 * Gives the single spreadsheet path that every sheet-based seeder reads.
 */
package px.peasx.db.schema.ddata;

public class Default_DataFile {

    public static final String getFile() {
        return "info/files/samples/sample_data.xls";
    }

}
