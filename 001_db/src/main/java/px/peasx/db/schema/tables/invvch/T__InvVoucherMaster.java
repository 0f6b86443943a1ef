/*
 * Declares the columns of the INV_VOUCHER_MASTER table as string constants, each equal to its own
 * name, with the SQL type of each column given as text in its annotation and the table name in the
 * annotation on the interface. The constants carry only names, so code can refer to a column by
 * constant, while the types live only in the annotations. The columns cover voucher numbering and
 * flags, ledger and account references, links to parent, child and return vouchers, payment,
 * buyer, delivery and reference text, counts, amount sums, and creation, modification and active
 * state.
 */
package px.peasx.db.schema.tables.invvch;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

/**
 * An interface holding nothing but constants: interface fields are implicitly public static final,
 * so no instance is ever needed and the explicit modifiers on each field change nothing.
 */
@Table(tableName = "INV_VOUCHER_MASTER")
public interface T__InvVoucherMaster {

	/**
	 * PRIMARY KEY makes ID unique and non-null in every row; apart from the default on IS_ACTIVE,
	 * it is the only column declared with a constraint.
	 */
	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "INTEGER")
	public final static String VCH_GROUP = "VCH_GROUP";

	@DataType(type = "VARCHAR(40)")
	public final static String VCH_TYPE = "VCH_TYPE";

	/**
	 * FYEAR, PREFIX and the other VARCHAR(n) columns hold at most n characters, so FYEAR and
	 * PREFIX take up to 20.
	 */
	@DataType(type = "VARCHAR(20)")
	public final static String FYEAR = "FYEAR";

	/**
	 * INTEGER, a whole number, so SL_NO holds no fractions.
	 */
	@DataType(type = "INTEGER")
	public final static String SL_NO = "SL_NO";

	@DataType(type = "VARCHAR(20)")
	public final static String PREFIX = "PREFIX";

	/**
	 * VCH_NO is limited to 50 characters, while PARENT_VCH_NO, CHILD_VCH_NO and RETURN_VCH_NO
	 * further down allow 100.
	 */
	@DataType(type = "VARCHAR(50)")
	public final static String VCH_NO = "VCH_NO";

	@DataType(type = "VARCHAR(40)")
	public final static String PRINT_NAME = "PRINT_NAME";

	/**
	 * This column and TAX_IO, IS_INTERSTATE, IS_INCLUSIVE_OF_TAX, IS_DISC_IN_PERCENTAGE,
	 * IS_GST_REGISTERED and IS_ACTIVE are all VARCHAR(3), so each holds at most three characters;
	 * of the seven, only IS_ACTIVE has a default.
	 */
	@DataType(type = "VARCHAR(3)")
	public final static String INVENTORY_IO = "INVENTORY_IO";

	@DataType(type = "VARCHAR(3)")
	public final static String TAX_IO = "TAX_IO";

	@DataType(type = "VARCHAR(3)")
	public final static String IS_INTERSTATE = "IS_INTERSTATE";

	@DataType(type = "INTEGER")
	public final static String CREDIT_TERM = "CREDIT_TERM";

	/**
	 * DUE_DATE, LONGDATE, RETURN_ADJUSTED_ON, CREATE_ON and MODIFY_ON are BIGINT, while BILL_DATE,
	 * ORDER_DATE, REF_DATE and EWAY_BILL_DATE are text of up to 100 characters, so only the BIGINT
	 * ones compare and sort as numbers.
	 */
	@DataType(type = "BIGINT")
	public final static String DUE_DATE = "DUE_DATE";

	@DataType(type = "VARCHAR(3)")
	public final static String IS_INCLUSIVE_OF_TAX = "IS_INCLUSIVE_OF_TAX";

	@DataType(type = "VARCHAR(3)")
	public final static String IS_DISC_IN_PERCENTAGE = "IS_DISC_IN_PERCENTAGE";

	@DataType(type = "VARCHAR(3)")
	public final static String IS_GST_REGISTERED = "IS_GST_REGISTERED";

	@DataType(type = "BIGINT")
	public final static String LONGDATE = "LONGDATE";

	/**
	 * LEDGER_ID through ROUND_OFF_LEDGER are six BIGINT columns, followed by six BIGINT ACID_
	 * columns that name the same heads in the same order.
	 */
	@DataType(type = "BIGINT")
	public final static String LEDGER_ID = "LEDGER_ID";

	@DataType(type = "BIGINT")
	public final static String AC_LEDGER = "AC_LEDGER";

	@DataType(type = "BIGINT")
	public final static String TAX_LEDGER = "TAX_LEDGER";

	@DataType(type = "BIGINT")
	public final static String EXTRA_CHARGE_LEDGER = "EXTRA_CHARGE_LEDGER";

	@DataType(type = "BIGINT")
	public final static String ADJUSTMENT_LEDGER = "ADJUSTMENT_LEDGER";

	@DataType(type = "BIGINT")
	public final static String ROUND_OFF_LEDGER = "ROUND_OFF_LEDGER";

	@DataType(type = "BIGINT")
	public final static String ACID_PARTY = "ACID_PARTY";

	@DataType(type = "BIGINT")
	public final static String ACID_ACCOUNT = "ACID_ACCOUNT";

	@DataType(type = "BIGINT")
	public final static String ACID_TAX = "ACID_TAX";

	@DataType(type = "BIGINT")
	public final static String ACID_EXT_CHARGE = "ACID_EXT_CHARGE";

	@DataType(type = "BIGINT")
	public final static String ACID_ADJUSTMENT = "ACID_ADJUSTMENT";

	@DataType(type = "BIGINT")
	public final static String ACID_ROFF = "ACID_ROFF";

	/**
	 * The PARENT_, CHILD_ and RETURN_ groups each store a linked voucher in the same shape: a
	 * BIGINT id plus a type and a number of up to 100 characters. The return group adds
	 * RETURN_VCH_AMOUNT as DOUBLE and RETURN_ADJUSTED_BY and RETURN_ADJUSTED_ON as BIGINT.
	 */
	@DataType(type = "BIGINT")
	public final static String PARENT_ID = "PARENT_ID";

	@DataType(type = "VARCHAR(100)")
	public final static String PARENT_TYPE = "PARENT_TYPE";

	@DataType(type = "VARCHAR(100)")
	public final static String PARENT_VCH_NO = "PARENT_VCH_NO";

	@DataType(type = "BIGINT")
	public final static String CHILD_ID = "CHILD_ID";

	@DataType(type = "VARCHAR(100)")
	public final static String CHILD_TYPE = "CHILD_TYPE";

	@DataType(type = "VARCHAR(100)")
	public final static String CHILD_VCH_NO = "CHILD_VCH_NO";

	@DataType(type = "BIGINT")
	public final static String RETURN_VCH_ID = "RETURN_VCH_ID";

	@DataType(type = "VARCHAR(100)")
	public final static String RETURN_VCH_TYPE = "RETURN_VCH_TYPE";

	@DataType(type = "VARCHAR(100)")
	public final static String RETURN_VCH_NO = "RETURN_VCH_NO";

	@DataType(type = "DOUBLE")
	public final static String RETURN_VCH_AMOUNT = "RETURN_VCH_AMOUNT";

	@DataType(type = "BIGINT")
	public final static String RETURN_ADJUSTED_BY = "RETURN_ADJUSTED_BY";

	@DataType(type = "BIGINT")
	public final static String RETURN_ADJUSTED_ON = "RETURN_ADJUSTED_ON";

	/**
	 * The schema declares no rule tying TOTAL_PAID to CASH_PAID and CARD_PAID, so any relation
	 * between them has to be kept by whatever writes the row.
	 */
	@DataType(type = "DOUBLE")
	public final static String CASH_PAID = "CASH_PAID";

	@DataType(type = "DOUBLE")
	public final static String CARD_PAID = "CARD_PAID";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_PAID = "TOTAL_PAID";

	@DataType(type = "VARCHAR(100)")
	public final static String BILL_NO = "BILL_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String BILL_DATE = "BILL_DATE";

	@DataType(type = "VARCHAR(100)")
	public final static String ORDER_NO = "ORDER_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String ORDER_DATE = "ORDER_DATE";

	/**
	 * BUYER_NAME and BUYER_ADDRESS allow 250 characters, and the phone and GSTN columns allow 100.
	 */
	@DataType(type = "VARCHAR(250)")
	public final static String BUYER_NAME = "BUYER_NAME";

	@DataType(type = "VARCHAR(250)")
	public final static String BUYER_ADDRESS = "BUYER_ADDRESS";

	@DataType(type = "VARCHAR(100)")
	public final static String BUYER_PHONE_NO = "BUYER_PHONE_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String BUYER_GSTN = "BUYER_GSTN";

	/**
	 * REF_ID is a BIGINT, while REF_BY, REF_NO and REF_DATE are text of up to 100 characters.
	 */
	@DataType(type = "BIGINT")
	public final static String REF_ID = "REF_ID";

	@DataType(type = "VARCHAR(100)")
	public final static String REF_BY = "REF_BY";

	@DataType(type = "VARCHAR(100)")
	public final static String REF_NO = "REF_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String REF_DATE = "REF_DATE";

	@DataType(type = "VARCHAR(250)")
	public final static String DELIVERY_ADDRESS = "DELIVERY_ADDRESS";

	@DataType(type = "VARCHAR(100)")
	public final static String DELIVERY_MODE = "DELIVERY_MODE";

	@DataType(type = "VARCHAR(100)")
	public final static String TRANSPORTER_NAME = "TRANSPORTER_NAME";

	@DataType(type = "VARCHAR(100)")
	public final static String VEHICLE_NO = "VEHICLE_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String EWAY_BILL_NO = "EWAY_BILL_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String EWAY_BILL_DATE = "EWAY_BILL_DATE";

	@DataType(type = "VARCHAR(250)")
	public final static String DELIVERY_NOTE = "DELIVERY_NOTE";

	@DataType(type = "VARCHAR(250)")
	public final static String OTHER_NOTE = "OTHER_NOTE";

	@DataType(type = "VARCHAR(100)")
	public final static String EXTRA_CHARGE_HEAD = "EXTRA_CHARGE_HEAD";

	/**
	 * ITEM_COUNT, PKT_COUNT and TOTAL_QNTY are INTEGER, so they take only whole numbers.
	 * TOTAL_WEIGHT is text, so SQL can sum or compare it only after a conversion.
	 */
	@DataType(type = "INTEGER")
	public final static String ITEM_COUNT = "ITEM_COUNT";

	@DataType(type = "VARCHAR(100)")
	public final static String TOTAL_WEIGHT = "TOTAL_WEIGHT";

	@DataType(type = "INTEGER")
	public final static String PKT_COUNT = "PKT_COUNT";

	@DataType(type = "INTEGER")
	public final static String TOTAL_QNTY = "TOTAL_QNTY";

	/**
	 * The SUM_ and total amount columns are all DOUBLE, and none is declared as derived from
	 * another, so totals such as GRAND_TOTAL are stored values, not computed by the table.
	 */
	@DataType(type = "DOUBLE")
	public final static String SUM_ITEM_TOTAL = "SUM_ITEM_TOTAL";

	@DataType(type = "DOUBLE")
	public final static String SUM_BILL_SUNDRY = "SUM_BILL_SUNDRY";

	@DataType(type = "DOUBLE")
	public final static String SUM_BILLED_AMOUNT = "SUM_BILLED_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String SUM_BILLED_AMOUNT_INCL_TAX = "SUM_BILLED_AMOUNT_INCL_TAX";

	@DataType(type = "DOUBLE")
	public final static String SUM_MRP = "SUM_MRP";

	@DataType(type = "DOUBLE")
	public final static String SUM_TREAD_DISCOUNT = "SUM_TREAD_DISCOUNT";

	@DataType(type = "DOUBLE")
	public final static String CASH_DISC_PERCENTAGE = "CASH_DISC_PERCENTAGE";

	@DataType(type = "DOUBLE")
	public final static String CASH_DISC_AMOUNT = "CASH_DISC_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_DISC_AMOUNT = "TOTAL_DISC_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String TAXABLE_VALUE = "TAXABLE_VALUE";

	@DataType(type = "DOUBLE")
	public final static String TAX_AMOUNT = "TAX_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String TOTAL_AMOUNT = "TOTAL_AMOUNT";

	@DataType(type = "DOUBLE")
	public final static String EXTRA_CHARGE = "EXTRA_CHARGE";

	@DataType(type = "DOUBLE")
	public final static String ADJUSTMENT = "ADJUSTMENT";

	@DataType(type = "DOUBLE")
	public final static String ROUND_OFF = "ROUND_OFF";

	@DataType(type = "DOUBLE")
	public final static String GRAND_TOTAL = "GRAND_TOTAL";

	@DataType(type = "DOUBLE")
	public final static String PAYABLE_AMOUNT = "PAYABLE_AMOUNT";

	@DataType(type = "VARCHAR(20)")
	public final static String VCH_STATUS = "VCH_STATUS";

	@DataType(type = "BIGINT")
	public final static String CREATE_ON = "CREATE_ON";

	@DataType(type = "BIGINT")
	public final static String CREATE_BY = "CREATE_BY";

	@DataType(type = "BIGINT")
	public final static String MODIFY_ON = "MODIFY_ON";

	@DataType(type = "BIGINT")
	public final static String MODIFY_BY = "MODIFY_BY";

	/**
	 * A row inserted without a value for IS_ACTIVE gets the value 'Y'.
	 */
	@DataType(type = "VARCHAR(3) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

	/**
	 * SUM_SHIPPED_AMOUNT is DOUBLE like the other SUM_ columns, though it is declared after the
	 * audit and active columns.
	 */
	@DataType(type = "DOUBLE")
	public final static String SUM_SHIPPED_AMOUNT = "SUM_SHIPPED_AMOUNT";

}
