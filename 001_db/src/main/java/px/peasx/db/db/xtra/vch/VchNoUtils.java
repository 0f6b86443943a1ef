/*
 * loadMaxNum binds the fiscal year and the type as query parameters and passes the result set to
 * setNum, which keeps the first row's SL_NO in slNo. The other methods all derive their answers
 * from that one field: the current maximum, the next number and a year-prefixed voucher number.
 */
package px.peasx.db.db.xtra.vch;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbLoader;

import java.sql.ResultSet;

public class VchNoUtils {

    /**
     * Loads the highest active serial number of the given voucher type in the current fiscal year.
     */
    public void loadMaxNum(String vchTyp) {

        String lastNumber = "SELECT SL_NO FROM INV_VOUCHER_MASTER "
                + " WHERE SL_NO = "
                + "(SELECT MAX(SL_NO) FROM INV_VOUCHER_MASTER "
                + " WHERE FYEAR = ? AND VCH_TYPE = ? AND IS_ACTIVE = 'Y')";

        DbLoader loader = new DbLoader().setQuery(lastNumber)
                .bindParam(1, Application.FISCAL_YEAR)
                .bindParam(2, vchTyp);

        loader.load(rs -> setNum(rs));

    }

    /**
     * With no row, or on an exception (which is only printed), slNo keeps its earlier value, 0 on
     * a new instance. Then getNextNum gives 1 and getVchNo gives FISCAL_YEAR + "/1". With a stored
     * maximum of 41 they give 42 and FISCAL_YEAR + "/42".
     */
    private void setNum(ResultSet rs) {
        try {
            if (rs.next()) {
                slNo = rs.getInt("SL_NO");
            }
        } catch (Exception ex) {
            System.out.println("Error: VchNoUtils::setNum() ." + ex.toString());
        }
    }

    public int getMaxNum() {
        return slNo;
    }

    public int getNextNum() {
        return slNo + 1;
    }

    public String getVchNo() {
        return Application.FISCAL_YEAR + "/" + (slNo + 1);
    }

    int slNo = 0;
    String vchType = "";
    String vchNo = "";

}
