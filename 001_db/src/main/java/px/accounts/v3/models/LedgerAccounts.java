/*
 * Models one LEDGER_ACCOUNT line: each field carries its column name through @Fields and each
 * setter repeats it through @Column. AcOpener fills one for an opening balance and inserts it with
 * DbUpdater, and LedgerBalance sums DEBIT minus CREDIT over a ledger's lines whose IS_ACTIVE is
 * 'Y'. The audit fields take the current time and Application.PEASX_USER_ID when the object is
 * constructed, so a save carries those values unless the setters change them.
 */
package px.accounts.v3.models;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__LedgerAccount;

@Table(tableName = "LEDGER_ACCOUNT")
public class LedgerAccounts implements T__LedgerAccount
{

	@Identity
	@Fields(column = "ID")
	long id = 0;

	@Fields(column = "SL_NO")
	long slNo = 0;

	@Fields(column = "LONGDATE")
	long longdate = 0;

	@Fields(column = "PARTICULARS")
	String particulars = "";

	@Fields(column = "NOTE")
	String note = "";

	@Fields(column = "VOUCHER_TYPE")
	String voucherType = "";

	@Fields(column = "VOUCHER_GROUP")
	int voucherGroup = 0;

	@Fields(column = "VOUCHER_NO")
	String voucherNo = "";

	@Fields(column = "REF_TYPE")
	String refType = "";

	@Fields(column = "REF_DUE_DATE")
	long refDueDate = 0;

	/**
	 * Ties the line to its ledger; LedgerBalance filters its sum on this column.
	 */
	@Fields(column = "LEDGER_ID")
	long ledgerId = 0;

	@Fields(column = "CREDIT")
	double credit = 0;

	@Fields(column = "DEBIT")
	double debit = 0;

	@Fields(column = "CRDR")
	String crDr = "Dr";

	@Fields(column = "BALANCE")
	double balance = 0;

	@Fields(column = "REF_PAID_TOTAL")
	double refPaidTotal = 0;

	@Fields(column = "REF_BALANCE_TOTAL")
	double refBalanceTotal = 0;

	@Fields(column = "CREATE_ON")
	long createOn = System.currentTimeMillis();

	@Fields(column = "CREATE_BY")
	long createBy = Application.PEASX_USER_ID;

	@Fields(column = "MODIFY_ON")
	long modifyOn = System.currentTimeMillis();

	@Fields(column = "MODIFY_BY")
	long modifyBy = Application.PEASX_USER_ID;

	@Fields(column = "IS_ACTIVE")
	String isActive = "Y";

	@Column(name = "ID")
	public void setId(long id) { this.id = id; }

	@Column(name = "SL_NO")
	public void setSlNo(long slNo) { this.slNo = slNo; }

	@Column(name = "LONGDATE")
	public void setLongdate(long longdate) { this.longdate = longdate; }

	@Column(name = "PARTICULARS")
	public void setParticulars(String particulars) { this.particulars = particulars; }

	@Column(name = "NOTE")
	public void setNote(String note) { this.note = note; }

	@Column(name = "VOUCHER_TYPE")
	public void setVoucherType(String voucherType) { this.voucherType = voucherType; }

	@Column(name = "VOUCHER_GROUP")
	public void setVoucherGroup(int voucherGroup) { this.voucherGroup = voucherGroup; }

	@Column(name = "VOUCHER_NO")
	public void setVoucherNo(String voucherNo) { this.voucherNo = voucherNo; }

	@Column(name = "REF_TYPE")
	public void setRefType(String refType) { this.refType = refType; }

	@Column(name = "REF_DUE_DATE")
	public void setRefDueDate(long refDueDate) { this.refDueDate = refDueDate; }

	@Column(name = "LEDGER_ID")
	public void setLedgerId(long ledgerId) { this.ledgerId = ledgerId; }

	@Column(name = "CREDIT")
	public void setCredit(double credit) { this.credit = credit; }

	@Column(name = "DEBIT")
	public void setDebit(double debit) { this.debit = debit; }

	@Column(name = "CRDR")
	public void setCrDr(String crDr) { this.crDr = crDr; }

	@Column(name = "BALANCE")
	public void setBalance(double balance) { this.balance = balance; }

	@Column(name = "REF_PAID_TOTAL")
	public void setRefPaidTotal(double refPaidTotal) { this.refPaidTotal = refPaidTotal; }

	@Column(name = "REF_BALANCE_TOTAL")
	public void setRefBalanceTotal(double refBalanceTotal) { this.refBalanceTotal = refBalanceTotal; }

	@Column(name = "CREATE_ON")
	public void setCreateOn(long createOn) { this.createOn = createOn; }

	@Column(name = "CREATE_BY")
	public void setCreateBy(long createBy) { this.createBy = createBy; }

	@Column(name = "MODIFY_ON")
	public void setModifyOn(long modifyOn) { this.modifyOn = modifyOn; }

	@Column(name = "MODIFY_BY")
	public void setModifyBy(long modifyBy) { this.modifyBy = modifyBy; }

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) { this.isActive = isActive; }

	public long getId() { return id; }
	public long getSlNo() { return slNo; }
	public long getLongdate() { return longdate; }
	public String getParticulars() { return particulars; }
	public String getNote() { return note; }
	public String getVoucherType() { return voucherType; }
	public int getVoucherGroup() { return voucherGroup; }
	public String getVoucherNo() { return voucherNo; }
	public String getRefType() { return refType; }
	public long getRefDueDate() { return refDueDate; }
	public long getLedgerId() { return ledgerId; }
	public double getCredit() { return credit; }
	public double getDebit() { return debit; }
	public String getCrDr() { return crDr; }
	public double getBalance() { return balance; }
	public double getRefPaidTotal() { return refPaidTotal; }
	public double getRefBalanceTotal() { return refBalanceTotal; }
	public long getCreateOn() { return createOn; }
	public long getCreateBy() { return createBy; }
	public long getModifyOn() { return modifyOn; }
	public long getModifyBy() { return modifyBy; }
	public String getIsActive() { return isActive; }
}
