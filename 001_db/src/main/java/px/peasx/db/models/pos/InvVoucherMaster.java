/*
 * Holds one row of the INV_VOUCHER_MASTER table as a mutable bean. Each persisted field carries
 * @Fields with its column name, and its setter carries @Column with the same name, so adding or
 * renaming a column touches both places. Every field starts at 0, an empty string, or one of two
 * non-empty text defaults, so a freshly built voucher holds no null until a setter stores one.
 * Getters and setters only read and write their field. Totals, counts and links are stored exactly
 * as the caller gives them and are never derived from one another here.
 */
package px.peasx.db.models.pos;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.invvch.T__InvVoucherMaster;

/**
 * The table name here and the column names on each field and setter together describe one voucher
 * row; the class has no constructor of its own, so instances start from the field defaults below.
 */
@Table(tableName = "INV_VOUCHER_MASTER")
public class InvVoucherMaster implements T__InvVoucherMaster  {
	@Identity
	@Fields(column = "ID")
	private long id = 0;

	/**
	 * The voucher is classified twice, by this numeric group and by the type string below, and
	 * neither is checked against the other.
	 */
	@Fields(column = "VCH_GROUP")
	private int vchGroup = 0;

	@Fields(column = "VCH_TYPE")
	private String vchType = "";

	/**
	 * Its accessors are spelled getfYear and setfYear with a lower-case f, so any caller or lookup
	 * by method name has to use that exact spelling.
	 */
	@Fields(column = "FYEAR")
	private String fYear = "";

	/**
	 * Serial number, prefix and voucher number are three separate columns; vchNo is never
	 * assembled from prefix and slNo in this class, so whoever sets one keeps the others
	 * consistent.
	 */
	@Fields(column = "SL_NO")
	private int slNo = 0;

	@Fields(column = "PREFIX")
	private String prefix = "";

	@Fields(column = "VCH_NO")
	private String vchNo = "";

	@Fields(column = "PRINT_NAME")
	private String printName = "";

	/**
	 * These direction and interstate flags are plain strings that default to empty, so an instance
	 * nobody has set can be told apart from any value a caller stores explicitly.
	 */
	@Fields(column = "INVENTORY_IO")
	private String inventoryIO = "";

	@Fields(column = "TAX_IO")
	private String taxIO = "";

	@Fields(column = "IS_INTERSTATE")
	private String isInterstate = "";

	/**
	 * Credit term and due date are independent; changing creditTerm does not recompute dueDate.
	 */
	@Fields(column = "CREDIT_TERM")
	private int creditTerm = 0;

	@Fields(column = "DUE_DATE")
	private long dueDate = 0;

	@Fields(column = "IS_INCLUSIVE_OF_TAX")
	private String isInclusiveOfTax = "";

	/**
	 * Defaults to "YES", unlike the other flag-like strings, which start empty, so a new instance
	 * reports "YES" here without any setter call.
	 */
	@Fields(column = "IS_DISC_IN_PERCENTAGE")
	private String isDiscountInPercentage = "YES";

	@Fields(column = "IS_GST_REGISTERED")
	private String isGSTRegistered = "";

	/**
	 * The voucher date is kept as a long, while the bill, order, reference and e-way bill dates
	 * further down are strings; no conversion between the two forms happens here.
	 */
	@Fields(column = "LONGDATE")
	private long longDate = 0;

	/**
	 * Six ledger references for the party, account, tax, extra charge, adjustment and round-off
	 * sides; each has an ACID_ counterpart below with a matching name, and the class keeps the two
	 * sets independent.
	 */
	@Fields(column = "LEDGER_ID")
	private long ledgerId = 0;

	@Fields(column = "AC_LEDGER")
	private long acLedger = 0;

	@Fields(column = "TAX_LEDGER")
	private long taxLedger = 0;

	@Fields(column = "EXTRA_CHARGE_LEDGER")
	private long extraChargeLedger = 0;

	@Fields(column = "ADJUSTMENT_LEDGER")
	private long adjustmentLedger = 0;

	@Fields(column = "ROUND_OFF_LEDGER")
	private long roundOffLedger = 0;

	/**
	 * Second set of six account ids, parallel by name to the ledger fields above; setting one does
	 * not change its partner.
	 */
	@Fields(column = "ACID_PARTY")
	private long acidParty = 0;

	@Fields(column = "ACID_ACCOUNT")
	private long acidAccount = 0;

	@Fields(column = "ACID_TAX")
	private long acidTax = 0;

	@Fields(column = "ACID_EXT_CHARGE")
	private long acidExtCharge = 0;

	@Fields(column = "ACID_ADJUSTMENT")
	private long acidAdjustment = 0;

	@Fields(column = "ACID_ROFF")
	private long acidRoff = 0;

	/**
	 * Links to a parent and a child voucher, each stored as id, type and number; nothing here
	 * keeps the three in step or checks that the linked record points back.
	 */
	@Fields(column = "PARENT_ID")
	private long parentId = 0;

	@Fields(column = "PARENT_TYPE")
	private String parentType = "";

	@Fields(column = "PARENT_VCH_NO")
	private String parentVchNo = "";

	@Fields(column = "CHILD_ID")
	private long childId = 0;

	@Fields(column = "CHILD_TYPE")
	private String childType = "";

	@Fields(column = "CHILD_VCH_NO")
	private String childVchNo = "";

	/**
	 * Return voucher link plus the amount and the adjustment columns; the amount is stored as
	 * given and is not subtracted from any total in this class.
	 */
	@Fields(column = "RETURN_VCH_ID")
	private long returnVchId = 0;

	@Fields(column = "RETURN_VCH_TYPE")
	private String returnVchType = "";

	@Fields(column = "RETURN_VCH_NO")
	private String returnVchNo = "";

	@Fields(column = "RETURN_VCH_AMOUNT")
	private double returnVchAmount = 0;

	@Fields(column = "RETURN_ADJUSTED_BY")
	private long returnAdjustedBy = 0;

	@Fields(column = "RETURN_ADJUSTED_ON")
	private long returnAdjustedOn = 0;

	/**
	 * totalPaid is its own column, not computed from cash and card; setting cash 300 and card 200
	 * on a new instance leaves totalPaid at 0 until setTotalPaid is called.
	 */
	@Fields(column = "CASH_PAID")
	private double cashPaid = 0;

	@Fields(column = "CARD_PAID")
	private double cardPaid = 0;

	@Fields(column = "TOTAL_PAID")
	private double totalPaid = 0;

	/**
	 * Bill, order and reference numbers and dates are free text, so no date parsing or format
	 * check happens when they are stored.
	 */
	@Fields(column = "BILL_NO")
	private String billNo = "";

	@Fields(column = "BILL_DATE")
	private String billDate = "";

	@Fields(column = "ORDER_NO")
	private String orderNo = "";

	@Fields(column = "ORDER_DATE")
	private String orderDate = "";

	/**
	 * The Java names name, address and phoneNo drop the BUYER_ prefix their columns carry; getName
	 * returns the buyer name from BUYER_NAME.
	 */
	@Fields(column = "BUYER_NAME")
	private String name = "";

	@Fields(column = "BUYER_ADDRESS")
	private String address = "";

	@Fields(column = "BUYER_PHONE_NO")
	private String phoneNo = "";

	@Fields(column = "BUYER_GSTN")
	private String buyerGSTN = "";

	/**
	 * refId is numeric while refBy, refNo and refDate are text; they are stored without any
	 * cross-check.
	 */
	@Fields(column = "REF_ID")
	private long refId = 0;

	@Fields(column = "REF_BY")
	private String refBy = "";

	@Fields(column = "REF_NO")
	private String refNo = "";

	@Fields(column = "REF_DATE")
	private String refDate = "";

	/**
	 * Delivery fields map to differently spelled columns: deliveryAddr to DELIVERY_ADDRESS, and
	 * transporter below to TRANSPORTER_NAME.
	 */
	@Fields(column = "DELIVERY_ADDRESS")
	private String deliveryAddr = "";

	@Fields(column = "DELIVERY_MODE")
	private String deliveryMode = "";

	@Fields(column = "TRANSPORTER_NAME")
	private String transporter = "";

	@Fields(column = "VEHICLE_NO")
	private String vehicleNo = "";

	@Fields(column = "EWAY_BILL_NO")
	private String ewayBillNo = "";

	@Fields(column = "EWAY_BILL_DATE")
	private String ewayBillDate = "";

	@Fields(column = "DELIVERY_NOTE")
	private String deliveryNote = "";

	@Fields(column = "OTHER_NOTE")
	private String otherNote = "";

	/**
	 * The label for the extra charge, kept apart from the extraCharge amount further down.
	 */
	@Fields(column = "EXTRA_CHARGE_HEAD")
	private String extraChargeHead = "";

	/**
	 * Item, packet and quantity counts are ints, but totalWeight is text, so no arithmetic on
	 * weight happens in this class.
	 */
	@Fields(column = "ITEM_COUNT")
	private int itemCount = 0;

	@Fields(column = "TOTAL_WEIGHT")
	private String totalWeight = "";

	@Fields(column = "PKT_COUNT")
	private int pktCount = 0;

	@Fields(column = "TOTAL_QNTY")
	private int totalQnty = 0;

	/**
	 * None of the sums and totals from here to payableAmount is derived inside the class; setting
	 * taxableValue 1000 and taxAmount 180 leaves totalAmount at its previous value until
	 * setTotalAmount is called.
	 */
	@Fields(column = "SUM_ITEM_TOTAL")
	private double sumItemTotal = 0;

	@Fields(column = "SUM_BILL_SUNDRY")
	private double sumBillSundry = 0;

	@Fields(column = "SUM_BILLED_AMOUNT")
	private double sumBilledAmount = 0;

	/**
	 * Held separately from sumBilledAmount; storing one does not adjust the other.
	 */
	@Fields(column = "SUM_BILLED_AMOUNT_INCL_TAX")
	private double sumBilledAmountInclTax = 0;
		
	@Fields(column = "SUM_MRP")
	private double sumMRP = 0;

	@Fields(column = "SUM_TREAD_DISCOUNT")
	private double sumTreadDiscount = 0;

	/**
	 * Percentage and amount are both stored; setting 5 here on a sumItemTotal of 2000 does not
	 * fill cashDiscAmount with 100, so the caller writes both.
	 */
	@Fields(column = "CASH_DISC_PERCENTAGE")
	private double cashDiscPercentage = 0;

	@Fields(column = "CASH_DISC_AMOUNT")
	private double cashDiscAmount = 0;

	@Fields(column = "TOTAL_DISC_AMOUNT")
	private double totalDiscAmount = 0;

	@Fields(column = "TAXABLE_VALUE")
	private double taxableValue = 0;

	@Fields(column = "TAX_AMOUNT")
	private double taxAmount = 0;

	@Fields(column = "TOTAL_AMOUNT")
	private double totalAmount = 0;

	@Fields(column = "EXTRA_CHARGE")
	private double extraCharge = 0;

	@Fields(column = "ADJUSTMENT")
	private double adjustment = 0;

	@Fields(column = "ROUND_OFF")
	private double roundOff = 0;

	/**
	 * Grand total and payable amount are two columns, each written by its own setter, so they can
	 * differ if only one is updated.
	 */
	@Fields(column = "GRAND_TOTAL")
	private double grandTotal = 0;

	@Fields(column = "PAYABLE_AMOUNT")
	private double payableAmount = 0;

	/**
	 * Mapped like the other columns, but its accessors sit at the end of the class.
	 */
	@Fields(column = "VCH_STATUS")
	private String vchStatus = "";

	/**
	 * Audit columns held as longs; nothing here stamps them automatically on create or modify.
	 */
	@Fields(column = "CREATE_ON")
	private long createOn = 0;

	@Fields(column = "CREATE_BY")
	private long createBy = 0;

	@Fields(column = "MODIFY_ON")
	private long modifyOn = 0;

	@Fields(column = "MODIFY_BY")
	private long modifyBy = 0;

	/**
	 * Defaults to "Y", so a new instance counts as active until setIsActive stores something else.
	 */
	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";
	
	private int invoiceCount = 0;

	private String ledgerName = "";
	
	
	/**
	 * Returns 0 for an instance whose identity has not been set.
	 */
	public long getId() {
		return id;
	}

	public int getVchGroup() {
		return vchGroup;
	}

	public String getVchType() {
		return vchType;
	}

	/**
	 * Keeps the lower-case f of the field name, matching setfYear.
	 */
	public String getfYear() {
		return fYear;
	}

	public int getSlNo() {
		return slNo;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getVchNo() {
		return vchNo;
	}

	public String getPrintName() {
		return printName;
	}

	public String getInventoryIO() {
		return inventoryIO;
	}

	public String getTaxIO() {
		return taxIO;
	}

	public String getIsInterstate() {
		return isInterstate;
	}

	public int getCreditTerm() {
		return creditTerm;
	}

	public long getDueDate() {
		return dueDate;
	}

	public String getIsInclusiveOfTax() {
		return isInclusiveOfTax;
	}

	public String getIsDiscountInPercentage() {
		return isDiscountInPercentage;
	}

	public String getIsGSTRegistered() {
		return isGSTRegistered;
	}

	public long getLongDate() {
		return longDate;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	public long getAcLedger() {
		return acLedger;
	}

	public long getTaxLedger() {
		return taxLedger;
	}

	public long getExtraChargeLedger() {
		return extraChargeLedger;
	}

	public long getAdjustmentLedger() {
		return adjustmentLedger;
	}

	public long getRoundOffLedger() {
		return roundOffLedger;
	}

	public long getAcidParty() {
		return acidParty;
	}

	public long getAcidAccount() {
		return acidAccount;
	}

	public long getAcidTax() {
		return acidTax;
	}

	public long getAcidExtCharge() {
		return acidExtCharge;
	}

	public long getAcidAdjustment() {
		return acidAdjustment;
	}

	public long getAcidRoff() {
		return acidRoff;
	}

	public long getParentId() {
		return parentId;
	}

	public String getParentType() {
		return parentType;
	}

	public String getParentVchNo() {
		return parentVchNo;
	}

	public long getChildId() {
		return childId;
	}

	public String getChildType() {
		return childType;
	}

	public String getChildVchNo() {
		return childVchNo;
	}

	public long getReturnVchId() {
		return returnVchId;
	}

	public String getReturnVchType() {
		return returnVchType;
	}

	public String getReturnVchNo() {
		return returnVchNo;
	}

	public double getReturnVchAmount() {
		return returnVchAmount;
	}

	public long getReturnAdjustedBy() {
		return returnAdjustedBy;
	}

	public long getReturnAdjustedOn() {
		return returnAdjustedOn;
	}

	public double getCashPaid() {
		return cashPaid;
	}

	public double getCardPaid() {
		return cardPaid;
	}

	public double getTotalPaid() {
		return totalPaid;
	}

	public String getBillNo() {
		return billNo;
	}

	public String getBillDate() {
		return billDate;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderDate() {
		return orderDate;
	}

	/**
	 * Returns the value mapped to BUYER_NAME, not a voucher or ledger name.
	 */
	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public String getBuyerGSTN() {
		return buyerGSTN;
	}

	public long getRefId() {
		return refId;
	}

	public String getRefBy() {
		return refBy;
	}

	public String getRefNo() {
		return refNo;
	}

	public String getRefDate() {
		return refDate;
	}

	public String getDeliveryMode() {
		return deliveryMode;
	}

	public String getDeliveryAddr() {
		return deliveryAddr;
	}

	public String getDeliveryNote() {
		return deliveryNote;
	}

	public String getOtherNote() {
		return otherNote;
	}

	public String getExtraChargeHead() {
		return extraChargeHead;
	}

	public int getItemCount() {
		return itemCount;
	}

	public int getPktCount() {
		return pktCount;
	}

	public int getTotalQnty() {
		return totalQnty;
	}
	
	
	/**
	 * Returns the stored text unchanged, an empty string on a new instance.
	 */
	public String getTotalWeight() {
		return totalWeight;
	}

	public double getSumItemTotal() {
		return sumItemTotal;
	}

	public double getSumBillSundry() {
		return sumBillSundry;
	}

	public double getSumBilledAmount() {
		return sumBilledAmount;
	}

	/**
	 * @deprecated
	 * @return Zero
	 */
	@Deprecated
	public double getSumShippedAmount() {
		// No field backs this value; it returns the constant 0 whatever the other sum fields hold.
		return 0;
	}

	public double getSumMRP() {
		return sumMRP;
	}

	public double getSumTreadDiscount() {
		return sumTreadDiscount;
	}

	public double getCashDiscPercentage() {
		return cashDiscPercentage;
	}

	public double getCashDiscAmount() {
		return cashDiscAmount;
	}

	public double getTotalDiscAmount() {
		return totalDiscAmount;
	}

	public double getTaxableValue() {
		return taxableValue;
	}

	public double getTaxAmount() {
		return taxAmount;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public double getExtraCharge() {
		return extraCharge;
	}

	public double getAdjustment() {
		return adjustment;
	}

	public double getRoundOff() {
		return roundOff;
	}

	/**
	 * Returns the stored grand total; it is not recalculated from the totals, extra charge,
	 * adjustment or round-off.
	 */
	public double getGrandTotal() {
		return grandTotal;
	}

	public double getPayableAmount() {
		return payableAmount;
	}

	public long getCreateOn() {
		return createOn;
	}

	public long getCreateBy() {
		return createBy;
	}

	public long getModifyOn() {
		return modifyOn;
	}

	public long getModifyBy() {
		return modifyBy;
	}

	public String getIsActive() {
		return isActive;
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	@Column(name = "VCH_GROUP")
	public void setVchGroup(int vchGroup) {
		this.vchGroup = vchGroup;
	}

	@Column(name = "VCH_TYPE")
	public void setVchType(String vchType) {
		// Stores the reference as given; passing null replaces the empty-string default, and
		// getVchType then returns null, as with every String setter here.
		this.vchType = vchType;
	}

	@Column(name = "FYEAR")
	public void setfYear(String fYear) {
		this.fYear = fYear;
	}

	@Column(name = "SL_NO")
	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}

	@Column(name = "PREFIX")
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	@Column(name = "VCH_NO")
	public void setVchNo(String vchNo) {
		this.vchNo = vchNo;
	}

	@Column(name = "PRINT_NAME")
	public void setPrintName(String printName) {
		this.printName = printName;
	}

	@Column(name = "INVENTORY_IO")
	public void setInventoryIO(String inventoryIO) {
		this.inventoryIO = inventoryIO;
	}

	@Column(name = "TAX_IO")
	public void setTaxIO(String taxIO) {
		this.taxIO = taxIO;
	}

	@Column(name = "IS_INTERSTATE")
	public void setIsInterstate(String isInterstate) {
		this.isInterstate = isInterstate;
	}

	@Column(name = "CREDIT_TERM")
	public void setCreditTerm(int creditTerm) {
		this.creditTerm = creditTerm;
	}

	@Column(name = "DUE_DATE")
	public void setDueDate(long dueDate) {
		this.dueDate = dueDate;
	}

	@Column(name = "IS_INCLUSIVE_OF_TAX")
	public void setIsInclusiveOfTax(String isInclusiveOfTax) {
		this.isInclusiveOfTax = isInclusiveOfTax;
	}

	@Column(name = "IS_DISC_IN_PERCENTAGE")
	public void setIsDiscountInPercentage(String isDiscountInPercentage) {
		// Accepts any string; after this call the "YES" default is gone, even when an empty string
		// is passed.
		this.isDiscountInPercentage = isDiscountInPercentage;
	}

	@Column(name = "IS_GST_REGISTERED")
	public void setIsGSTRegistered(String isGSTRegistered) {
		this.isGSTRegistered = isGSTRegistered;
	}

	/**
	 * The parameter is spelled longdate, but it is stored into longDate, so the field name is
	 * unaffected.
	 */
	@Column(name = "LONGDATE")
	public void setLongDate(long longdate) {
		this.longDate = longdate;
	}

	@Column(name = "LEDGER_ID")
	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	@Column(name = "AC_LEDGER")
	public void setAcLedger(long acLedger) {
		this.acLedger = acLedger;
	}

	@Column(name = "TAX_LEDGER")
	public void setTaxLedger(long taxLedger) {
		this.taxLedger = taxLedger;
	}

	@Column(name = "EXTRA_CHARGE_LEDGER")
	public void setExtraChargeLedger(long extraChargeLedger) {
		this.extraChargeLedger = extraChargeLedger;
	}

	@Column(name = "ADJUSTMENT_LEDGER")
	public void setAdjustmentLedger(long adjustmentLedger) {
		this.adjustmentLedger = adjustmentLedger;
	}

	@Column(name = "ROUND_OFF_LEDGER")
	public void setRoundOffLedger(long roundOffLedger) {
		this.roundOffLedger = roundOffLedger;
	}

	@Column(name = "ACID_PARTY")
	public void setAcidParty(long acidParty) {
		this.acidParty = acidParty;
	}

	@Column(name = "ACID_ACCOUNT")
	public void setAcidAccount(long acidAccount) {
		this.acidAccount = acidAccount;
	}

	@Column(name = "ACID_TAX")
	public void setAcidTax(long acidTax) {
		this.acidTax = acidTax;
	}

	@Column(name = "ACID_EXT_CHARGE")
	public void setAcidExtCharge(long acidExtCharge) {
		this.acidExtCharge = acidExtCharge;
	}

	@Column(name = "ACID_ADJUSTMENT")
	public void setAcidAdjustment(long acidAdjustment) {
		this.acidAdjustment = acidAdjustment;
	}

	@Column(name = "ACID_ROFF")
	public void setAcidRoff(long acidRoff) {
		this.acidRoff = acidRoff;
	}

	@Column(name = "PARENT_ID")
	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	@Column(name = "PARENT_TYPE")
	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

	@Column(name = "PARENT_VCH_NO")
	public void setParentVchNo(String parentVchNo) {
		this.parentVchNo = parentVchNo;
	}

	@Column(name = "CHILD_ID")
	public void setChildId(long childId) {
		this.childId = childId;
	}

	@Column(name = "CHILD_TYPE")
	public void setChildType(String childType) {
		this.childType = childType;
	}

	@Column(name = "CHILD_VCH_NO")
	public void setChildVchNo(String childVchNo) {
		this.childVchNo = childVchNo;
	}

	@Column(name = "RETURN_VCH_ID")
	public void setReturnVchId(long returnVchId) {
		this.returnVchId = returnVchId;
	}

	@Column(name = "RETURN_VCH_TYPE")
	public void setReturnVchType(String returnVchType) {
		this.returnVchType = returnVchType;
	}

	@Column(name = "RETURN_VCH_NO")
	public void setReturnVchNo(String returnVchNo) {
		this.returnVchNo = returnVchNo;
	}

	@Column(name = "RETURN_VCH_AMOUNT")
	public void setReturnVchAmount(double returnVchAmount) {
		this.returnVchAmount = returnVchAmount;
	}

	@Column(name = "RETURN_ADJUSTED_BY")
	public void setReturnAdjustedBy(long returnAdjustedBy) {
		this.returnAdjustedBy = returnAdjustedBy;
	}

	@Column(name = "RETURN_ADJUSTED_ON")
	public void setReturnAdjustedOn(long returnAdjustedOn) {
		this.returnAdjustedOn = returnAdjustedOn;
	}

	@Column(name = "CASH_PAID")
	public void setCashPaid(double cashPaid) {
		this.cashPaid = cashPaid;
	}

	@Column(name = "CARD_PAID")
	public void setCardPaid(double cardPaid) {
		this.cardPaid = cardPaid;
	}

	@Column(name = "TOTAL_PAID")
	public void setTotalPaid(double totalPaid) {
		// Writes only totalPaid; cashPaid and cardPaid keep their own values.
		this.totalPaid = totalPaid;
	}

	@Column(name = "BILL_NO")
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	@Column(name = "BILL_DATE")
	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	@Column(name = "ORDER_NO")
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	@Column(name = "ORDER_DATE")
	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	@Column(name = "BUYER_NAME")
	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "BUYER_ADDRESS")
	public void setAddress(String address) {
		this.address = address;
	}

	@Column(name = "BUYER_PHONE_NO")
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	@Column(name = "BUYER_GSTN")
	public void setBuyerGSTN(String buyerGSTN) {
		this.buyerGSTN = buyerGSTN;
	}

	@Column(name = "REF_ID")
	public void setRefId(long refId) {
		this.refId = refId;
	}

	@Column(name = "REF_BY")
	public void setRefBy(String refBy) {
		this.refBy = refBy;
	}

	@Column(name = "REF_NO")
	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	@Column(name = "REF_DATE")
	public void setRefDate(String refDate) {
		this.refDate = refDate;
	}

	@Column(name = "DELIVERY_MODE")
	public void setDeliveryMode(String deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	@Column(name = "DELIVERY_ADDRESS")
	public void setDeliveryAddr(String deliveryAddr) {
		this.deliveryAddr = deliveryAddr;
	}

	@Column(name = "DELIVERY_NOTE")
	public void setDeliveryNote(String deliveryNote) {
		this.deliveryNote = deliveryNote;
	}

	@Column(name = "OTHER_NOTE")
	public void setOtherNote(String otherNote) {
		this.otherNote = otherNote;
	}

	@Column(name = "EXTRA_CHARGE_HEAD")
	public void setExtraChargeHead(String extraChargeHead) {
		this.extraChargeHead = extraChargeHead;
	}

	@Column(name = "ITEM_COUNT")
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	@Column(name = "PKT_COUNT")
	public void setPktCount(int pktCount) {
		this.pktCount = pktCount;
	}

	@Column(name = "TOTAL_QNTY")
	public void setTotalQnty(int totalQnty) {
		this.totalQnty = totalQnty;
	}

	@Column(name = "SUM_ITEM_TOTAL")
	public void setSumItemTotal(double sumItemTotal) {
		this.sumItemTotal = sumItemTotal;
	}

	@Column(name = "SUM_BILL_SUNDRY")
	public void setSumBillSundry(double sumBillSundry) {
		this.sumBillSundry = sumBillSundry;
	}

	@Column(name = "SUM_BILLED_AMOUNT")
	public void setSumBilledAmount(double sumBilledAmount) {
		this.sumBilledAmount = sumBilledAmount;
	}

	@Column(name = "SUM_TREAD_DISCOUNT")
	public void setSumTreadDiscount(double sumTreadDiscount) {
		this.sumTreadDiscount = sumTreadDiscount;
	}

	@Column(name = "SUM_MRP")
	public void setSumMRP(double sumMRP) {
		this.sumMRP = sumMRP;
	}

	@Column(name = "CASH_DISC_PERCENTAGE")
	public void setCashDiscPercentage(double cashDiscPercentage) {
		this.cashDiscPercentage = cashDiscPercentage;
	}

	@Column(name = "CASH_DISC_AMOUNT")
	public void setCashDiscAmount(double cashDiscAmount) {
		this.cashDiscAmount = cashDiscAmount;
	}

	@Column(name = "TOTAL_DISC_AMOUNT")
	public void setTotalDiscAmount(double totalDiscAmount) {
		// The total discount is stored directly and not rebuilt from the trade discount and cash
		// discount sums.
		this.totalDiscAmount = totalDiscAmount;
	}

	@Column(name = "TAXABLE_VALUE")
	public void setTaxableValue(double taxableValue) {
		this.taxableValue = taxableValue;
	}

	@Column(name = "TAX_AMOUNT")
	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}

	@Column(name = "TOTAL_AMOUNT")
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	@Column(name = "EXTRA_CHARGE")
	public void setExtraCharge(double extraCharge) {
		this.extraCharge = extraCharge;
	}

	@Column(name = "ADJUSTMENT")
	public void setAdjustment(double adjustment) {
		this.adjustment = adjustment;
	}

	@Column(name = "ROUND_OFF")
	public void setRoundOff(double roundOff) {
		this.roundOff = roundOff;
	}

	@Column(name = "GRAND_TOTAL")
	public void setGrandTotal(double grandTotal) {
		// Stores the grand total as given; payableAmount is not updated by this call.
		this.grandTotal = grandTotal;
	}

	@Column(name = "PAYABLE_AMOUNT")
	public void setPayableAmount(double payableAmount) {
		this.payableAmount = payableAmount;
	}

	@Column(name = "CREATE_ON")
	public void setCreateOn(long createOn) {
		this.createOn = createOn;
	}

	@Column(name = "CREATE_BY")
	public void setCreateBy(long createBy) {
		this.createBy = createBy;
	}

	@Column(name = "MODIFY_ON")
	public void setModifyOn(long modifyOn) {
		this.modifyOn = modifyOn;
	}

	@Column(name = "MODIFY_BY")
	public void setModifyBy(long modifyBy) {
		this.modifyBy = modifyBy;
	}

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) {
		// Any string is accepted; no check limits the value to the "Y" form of the default.
		this.isActive = isActive;
	}

	@Column(name = "LEDGER_NAME")
	public void setLedgerName(String ledgerName) {
		this.ledgerName = ledgerName;
	}

	public String getLedgerName() {
		return ledgerName;
	}

	public String getTransporter() {
		return transporter;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public String getEwayBillNo() {
		return ewayBillNo;
	}

	public String getEwayBillDate() {
		return ewayBillDate;
	}

	@Column(name = "TRANSPORTER_NAME")
	public void setTransporter(String transporter) {
		this.transporter = transporter;
	}

	@Column(name = "VEHICLE_NO")
	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	@Column(name = "EWAY_BILL_NO")
	public void setEwayBillNo(String ewayBillNo) {
		this.ewayBillNo = ewayBillNo;
	}

	@Column(name = "EWAY_BILL_DATE")
	public void setEwayBillDate(String ewayBillDate) {
		this.ewayBillDate = ewayBillDate;
	}

	/**
	 * Stores weight as text exactly as given, with no numeric parsing.
	 */
	@Column(name = "TOTAL_WEIGHT")
	public void setTotalWeight(String totalWeight) {
		this.totalWeight = totalWeight;
	}

	public double getSumBilledAmountInclTax() {
		return sumBilledAmountInclTax;
	}
	

	/**
	 * Writes only the tax-inclusive sum; sumBilledAmount stays as it was.
	 */
	@Column(name = "SUM_BILLED_AMOUNT_INCL_TAX")
	public void setSumBilledAmountInclTax(double sumBilledAmountInclTax) {
		this.sumBilledAmountInclTax = sumBilledAmountInclTax;
	}
	
	
	@Column(name = "INVOICE_COUNT")
	public void setInvoiceCount(int invoiceCount) {
		this.invoiceCount = invoiceCount;
	}
	/**
	 * Returns 0 unless setInvoiceCount has been called.
	 */
	public int getInvoiceCount() {
		return invoiceCount;
	}
	
	
	/**
	 * Matches the VCH_STATUS column on the field above; the value is stored without a check
	 * against any fixed set.
	 */
	@Column(name = "VCH_STATUS")
	public void setVchStatus(String vchStatus) {
		this.vchStatus = vchStatus;
	}
	/**
	 * Returns an empty string on a new instance, since vchStatus has no other default.
	 */
	public String getVchStatus() {
		return vchStatus;
	}
	
	
}
