/*
 * Maps one VOUCHER_MASTER row onto a bean exposed as the T__VoucherMaster table type. Unlike the
 * other models here, its fields are private, and only the fields carry column mappings: the
 * setters have no @Column annotations, so column names come only from the @Fields entries. The
 * accessors copy values without any checks.
 */
package px.peasx.db.models.xtra;

import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.invvch.T__VoucherMaster;

@Table(tableName = "VOUCHER_MASTER")
public class VoucherMaster implements T__VoucherMaster {

    @Identity
    @Fields(column = "ID")
    private long id = 0;

    @Fields(column = "PARENT_ID")
    private long parentId = 0;
    @Fields(column = "PARENT_TYPE")
    private String parentType = "";
    @Fields(column = "VOUCHER_NAME")
    private String voucherName = "";
    @Fields(column = "PRINT_NAME")
    private String printName = "";
    @Fields(column = "DESCRIPTION")
    private String description = "";
    /**
     * The yes/no columns from AUTO_NUM to AFFECT_STOCK default to the word "YES", while IS_ACTIVE
     * below defaults to "Y"; code comparing them must use the matching form.
     */
    @Fields(column = "AUTO_NUM")
    private String autoNum = "YES";
    /**
     * START_NUM starts at 0 and is stored as given, with no bound applied here.
     */
    @Fields(column = "START_NUM")
    private int startNum = 0;
    /**
     * Here the accessors spell this column AddFY, while InvVoucherType spells the same ADD_FY
     * column AddFy, so code copying values between the two must use both names.
     */
    @Fields(column = "ADD_FY")
    private String addFY = "YES";
    @Fields(column = "VCH_PREFIX")
    private String vchPrefix = "";
    @Fields(column = "IS_DEFAULT")
    private String isDefault = "YES";
    @Fields(column = "AFFECT_LEDGER")
    private String affectLedger = "YES";
    @Fields(column = "AFFECT_STOCK")
    private String affectStock = "YES";
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public String getParentType() {
        return parentType;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public String getPrintName() {
        return printName;
    }

    public String getDescription() {
        return description;
    }

    public String getAutoNum() {
        return autoNum;
    }

    public int getStartNum() {
        return startNum;
    }

    public String getAddFY() {
        return addFY;
    }

    public String getVchPrefix() {
        return vchPrefix;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getAffectLedger() {
        return affectLedger;
    }

    public String getAffectStock() {
        return affectStock;
    }

    public String getIsActive() {
        return isActive;
    }

    /**
     * Setters assign without validation, so null or any other text can replace the "YES" and "Y"
     * defaults.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAutoNum(String autoNum) {
        this.autoNum = autoNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public void setAddFY(String addFY) {
        this.addFY = addFY;
    }

    public void setVchPrefix(String vchPrefix) {
        this.vchPrefix = vchPrefix;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setAffectLedger(String affectLedger) {
        this.affectLedger = affectLedger;
    }

    public void setAffectStock(String affectStock) {
        this.affectStock = affectStock;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
