/*
 * Maps one row of INV_VOUCHER_SETUP onto a plain bean through the db2 schema annotations, exposed
 * as the T__InvVoucherSetup table type. Eleven fields, id through isActive, carry a @Fields
 * mapping on the field and an @Column mapping on the setter, while the remaining ten are mapped
 * only through their setters. Those ten use the column names that VoucherMaster maps in
 * VOUCHER_MASTER, so a setup object can also hold its voucher master's details when a result
 * supplies those columns. Getters and setters only copy values and check nothing.
 */
package px.peasx.db.models.pos;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.invvch.T__InvVoucherSetup;

@Table(tableName = "INV_VOUCHER_SETUP")
public class InvVoucherType implements T__InvVoucherSetup {

    @Identity
    @Fields(column = "ID")
    long id = 0;
    /**
     * GROUP_ID is held as an int while every other id here is a long, so group values must fit in
     * 32 bits.
     */
    @Fields(column = "GROUP_ID")
    int groupId = 0;
    @Fields(column = "VOUCHER_ID")
    long voucherId = 0;

    /**
     * Starts at 1 rather than 0, unlike every other id field, so a setup saved without a chosen
     * godown stores 1.
     */
    @Fields(column = "DEFAULT_GODOWN")
    long defaultGodown = 1;

    /**
     * The six ledger ids from here to ROUND_OFF_LEDGER_ID all start at 0 and are stored as given,
     * with nothing here tying them to existing ledger rows.
     */
    @Fields(column = "PARTY_LEDGER_ID")
    long partyLedgerId = 0;
    @Fields(column = "AC_LEDGER_ID")
    long acLedgerId = 0;
    @Fields(column = "TAX_LEDGER_ID")
    long taxLedgerId = 0;
    @Fields(column = "EXTRA_CHARGE_LEDGER_ID")
    long extChargeLedgerId = 0;
    @Fields(column = "ADJUSTMENT_LEDGER_ID")
    long adjustmentLedgerId = 0;
    @Fields(column = "ROUND_OFF_LEDGER_ID")
    long roundOffLedgerId = 0;
    /**
     * This flag defaults to the letter "Y", whereas VoucherMaster defaults its other yes/no
     * columns to the word "YES", so comparisons must use the exact form each column holds.
     */
    @Fields(column = "IS_ACTIVE")
    String isActive = "Y";
    String voucherName = "";
    String parentType = "";
    String printName = "";
    String autoNum = "";
    int startNum = 0;
    String addFy = "";
    String vchPrefix = "";
    String isDefault = "";
    String affectLedger = "";
    String affectStock = "";

    /**
     * Each setter names its column so the annotation reader can pass in that column's value; Java
     * names and column names differ in places, for example extChargeLedgerId takes
     * EXTRA_CHARGE_LEDGER_ID.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "GROUP_ID")
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Column(name = "VOUCHER_ID")
    public void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
    }

    @Column(name = "DEFAULT_GODOWN")
    public void setDefaultGodown(long defaultGodown) {
        this.defaultGodown = defaultGodown;
    }

    @Column(name = "PARTY_LEDGER_ID")
    public void setPartyLedgerId(long partyLedgerId) {
        this.partyLedgerId = partyLedgerId;
    }

    @Column(name = "AC_LEDGER_ID")
    public void setAcLedgerId(long acLedgerId) {
        this.acLedgerId = acLedgerId;
    }

    @Column(name = "TAX_LEDGER_ID")
    public void setTaxLedgerId(long taxLedgerId) {
        this.taxLedgerId = taxLedgerId;
    }

    @Column(name = "EXTRA_CHARGE_LEDGER_ID")
    public void setExtChargeLedgerId(long extChargeLedgerId) {
        this.extChargeLedgerId = extChargeLedgerId;
    }

    @Column(name = "ADJUSTMENT_LEDGER_ID")
    public void setAdjustmentLedgerId(long adjustmentLedgerId) {
        this.adjustmentLedgerId = adjustmentLedgerId;
    }

    @Column(name = "ROUND_OFF_LEDGER_ID")
    public void setRoundOffLedgerId(long roundOffLedgerId) {
        this.roundOffLedgerId = roundOffLedgerId;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @Column(name = "VOUCHER_NAME")
    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    @Column(name = "PARENT_TYPE")
    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    @Column(name = "PRINT_NAME")
    public void setPrintName(String printName) {
        this.printName = printName;
    }

    @Column(name = "AUTO_NUM")
    public void setAutoNum(String autoNum) {
        this.autoNum = autoNum;
    }

    /**
     * START_NUM is the only one of the setter-only fields that takes a number rather than a
     * string.
     */
    @Column(name = "START_NUM")
    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    @Column(name = "ADD_FY")
    public void setAddFy(String addFy) {
        this.addFy = addFy;
    }

    @Column(name = "VCH_PREFIX")
    public void setVchPrefix(String vchPrefix) {
        this.vchPrefix = vchPrefix;
    }

    @Column(name = "IS_DEFAULT")
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    @Column(name = "AFFECT_LEDGER")
    public void setAffectLedger(String affectLedger) {
        this.affectLedger = affectLedger;
    }

    @Column(name = "AFFECT_STOCK")
    public void setAffectStock(String affectStock) {
        this.affectStock = affectStock;
    }

    /**
     * Getters return stored values unchanged, so an object never read or set reports the defaults
     * above, such as godown 1 and active "Y".
     */
    public long getId() {
        return id;
    }

    public int getGroupId() {
        return groupId;
    }

    public long getVoucherId() {
        return voucherId;
    }

    public long getDefaultGodown() {
        return defaultGodown;
    }

    public long getPartyLedgerId() {
        return partyLedgerId;
    }

    public long getAcLedgerId() {
        return acLedgerId;
    }

    public long getTaxLedgerId() {
        return taxLedgerId;
    }

    public long getExtChargeLedgerId() {
        return extChargeLedgerId;
    }

    public long getAdjustmentLedgerId() {
        return adjustmentLedgerId;
    }

    public long getRoundOffLedgerId() {
        return roundOffLedgerId;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public String getParentType() {
        return parentType;
    }

    public String getPrintName() {
        return printName;
    }

    public String getAutoNum() {
        return autoNum;
    }

    public int getStartNum() {
        return startNum;
    }

    public String getAddFy() {
        return addFy;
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

}
