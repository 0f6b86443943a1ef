/*
 * Builds the parameter map a report needs for one voucher. getMap reloads the voucher master by
 * id, then the party ledger named by its ledger id, then that ledger's outstanding balance string.
 * It copies their fields into a new HashMap under fixed upper-case keys, MASTER_ for voucher
 * fields and LEDGER_ for party fields. Each call runs all three lookups and returns a fresh map,
 * so a caller can add its own entries, as the stock transfer printer does.
 */
package px.peasx.ui.pos.entr.utils;

import java.util.HashMap;
import java.util.Map;

import px.accounts.v3.db.account.TransactionSummary;
import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.models.pos.InvVoucherMaster;

public class POS_PrintMap {

	public POS_PrintMap(long masterId) {
		this.masterId = masterId;
	}

	/**
	 * The master has to be loaded first, because both the ledger lookup and the balance lookup use
	 * its ledger id.
	 */
	public Map getMap() {
		master = new VchMasterLoader().byId(masterId).get();
		ledgers = new LedgerLoader().getLedger(master.getLedgerId());
		outStndng = new TransactionSummary().byLedger(master.getLedgerId()).getStrBalance();
		// This is a raw map of Object values. Each value keeps the type its getter returns, with
		// no formatting or conversion.
		Map map = new HashMap<>();

		// ID is the only key without the MASTER_ or LEDGER_ prefix.
		map.put("ID", master.getId());
		map.put("MASTER_VCH_GROUP", master.getVchGroup());
		map.put("MASTER_VCH_TYPE", master.getVchType());
		map.put("MASTER_FYEAR", master.getfYear());
		map.put("MASTER_SL_NO", master.getSlNo());
		map.put("MASTER_PREFIX", master.getPrefix());
		map.put("MASTER_VCH_NO", master.getVchNo());
		map.put("MASTER_PRINT_NAME", master.getPrintName());
		map.put("MASTER_INVENTORY_IO", master.getInventoryIO());
		map.put("MASTER_TAX_IO", master.getTaxIO());
		map.put("MASTER_IS_INTERSTATE", master.getIsInterstate());
		map.put("MASTER_CREDIT_TERM", master.getCreditTerm());
		map.put("MASTER_DUE_DATE", master.getDueDate());
		map.put("MASTER_IS_INCLUSIVE_OF_TAX", master.getIsInclusiveOfTax());
		map.put("MASTER_IS_DISC_IN_PERCENTAGE", master.getIsDiscountInPercentage());
		map.put("MASTER_GST_REGISTERED", master.getIsGSTRegistered());
		map.put("MASTER_EWAY_BILL_NO", master.getEwayBillNo());
		map.put("MASTER_EWAY_BILL_DATE", master.getEwayBillDate());
		map.put("MASTER_LONGDATE", master.getLongDate());
		map.put("MASTER_LEDGER_ID", master.getLedgerId());

		// The three ledger fields stored on the master are copied as they are, separate from the
		// party ledger record loaded above.
		map.put("MASTER_AC_LEDGER", master.getAcLedger());
		map.put("MASTER_EXTRA_CHARGE_LEDGER", master.getExtraChargeLedger());
		map.put("MASTER_ADJUSTMENT_LEDGER", master.getAdjustmentLedger());

		map.put("MASTER_ACID_PARTY", master.getAcidParty());
		map.put("MASTER_ACID_ACCOUNT", master.getAcidAccount());
		map.put("MASTER_ACID_TAX", master.getAcidTax());
		map.put("MASTER_ACID_EXT_CHARGE", master.getAcidExtCharge());
		map.put("MASTER_ACID_ADJUSTMENT", master.getAcidAdjustment());
		map.put("MASTER_ACID_ROFF", master.getAcidRoff());

		// Parent, child and return links are copied as stored, so a template can show the related
		// voucher numbers and amounts.
		map.put("MASTER_PARENT_ID", master.getParentId());
		map.put("MASTER_PARENT_TYPE", master.getParentType());
		map.put("MASTER_PARENT_VCH_NO", master.getParentVchNo());

		map.put("MASTER_CHILD_ID", master.getChildId());
		map.put("MASTER_CHILD_TYPE", master.getChildType());
		map.put("MASTER_CHILD_VCH_NO", master.getChildVchNo());

		map.put("MASTER_RETURN_VCH_ID", master.getReturnVchId());
		map.put("MASTER_RETURN_VCH_TYPE", master.getReturnVchType());
		map.put("MASTER_RETURN_VCH_NO", master.getReturnVchNo());
		map.put("MASTER_RETURN_VCH_AMOUNT", master.getReturnVchAmount());
		map.put("MASTER_RETURN_ADJUSTED_BY", master.getReturnAdjustedBy());
		map.put("MASTER_RETURN_ADJUSTED_ON", master.getReturnAdjustedOn());

		// The cash and card ledger ids are fixed at 0 rather than read from the master, so
		// templates get 0 for both, whichever ledgers were used.
		map.put("MASTER_CASH_LEDGER_ID", 0);
		map.put("MASTER_CASH_PAID", master.getCashPaid());
		map.put("MASTER_CARD_LEDGER_ID", 0);
		map.put("MASTER_CARD_PAID", master.getCardPaid());
		map.put("MASTER_TOTAL_PAID", master.getTotalPaid());

		map.put("MASTER_BILL_NO", master.getBillNo());
		map.put("MASTER_BILL_DATE", master.getBillDate());

		map.put("MASTER_ORDER_NO", master.getOrderNo());
		map.put("MASTER_ORDER_DATE", master.getOrderDate());

		map.put("MASTER_NAME", master.getName());
		map.put("MASTER_PHONE_NO", master.getPhoneNo());
		map.put("MASTER_ADDRESS", master.getAddress());

		map.put("MASTER_BUYER_GSTN", master.getBuyerGSTN());
		map.put("MASTER_DELIVERY_MODE", master.getDeliveryMode());
		map.put("MASTER_DELIVERY_ADDRESS", master.getDeliveryAddr());
		map.put("MASTER_DELIVERY_NOTE", master.getDeliveryNote());

		map.put("MASTER_OTHER_NOTE", master.getOtherNote());
		map.put("MASTER_EXTRA_CHARGE_HEAD", master.getExtraChargeHead());

		map.put("MASTER_ITEM_COUNT", master.getItemCount());
		map.put("MASTER_PKT_COUNT", master.getPktCount());
		map.put("MASTER_TOTAL_QNTY", master.getTotalQnty());
		map.put("MASTER_TOTAL_WEIGHT", master.getTotalWeight());

		// The sums and totals are the values saved on the master. Nothing is recomputed from the
		// item lines here.
		map.put("MASTER_SUM_BILLED_AMOUNT", master.getSumBilledAmount());
		map.put("MASTER_SUM_BILLED_AMOUNT_INCL_TAX", master.getSumBilledAmountInclTax());

		map.put("MASTER_SUM_TREAD_DISCOUNT", master.getSumTreadDiscount());
		map.put("MASTER_SUM_MRP", master.getSumMRP());
		map.put("MASTER_SUM_ITEM_TOTAL", master.getSumItemTotal());

		map.put("MASTER_CASH_DISC_PERCENTAGE", master.getCashDiscPercentage());
		map.put("MASTER_CASH_DISC_AMOUNT", master.getCashDiscAmount());
		map.put("MASTER_TOTAL_DISC_AMOUNT", master.getTotalDiscAmount());
		map.put("MASTER_TAXABLE_VALUE", master.getTaxableValue());

		map.put("MASTER_TAX_AMOUNT", master.getTaxAmount());
		map.put("MASTER_TOTAL_AMOUNT", master.getTotalAmount());

		map.put("MASTER_EXTRA_CHARGE", master.getExtraCharge());
		map.put("MASTER_ADJUSTMENT", master.getAdjustment());
		map.put("MASTER_ROUND_OFF", master.getRoundOff());
		map.put("MASTER_GRAND_TOTAL", master.getGrandTotal());
		map.put("MASTER_PAYABLE_AMOUNT", master.getPayableAmount());

		map.put("MASTER_CREATE_ON", master.getCreateOn());
		map.put("MASTER_CREATE_BY", master.getCreateBy());
		map.put("MASTER_MODIFY_ON", master.getModifyOn());
		map.put("MASTER_MODIFY_BY", master.getModifyBy());
		map.put("MASTER_IS_ACTIVE", master.getIsActive());

		map.put("MASTER_REF_ID", master.getRefId());
		map.put("MASTER_REF_NO", master.getRefNo());
		map.put("MASTER_REF_DATE", master.getRefDate());

		// MASTER_LEDGER_NAME is the name saved on the voucher, while LEDGER_LEDGER_NAME is read
		// from the current ledger record, so the two can differ.
		map.put("MASTER_LEDGER_NAME", master.getLedgerName());
		map.put("LEDGER_LEDGER_NAME", ledgers.getLedgerName());
		map.put("LEDGER_LEDGER_ALIAS", ledgers.getLedgerAlias());
		map.put("LEDGER_ADDRESS", ledgers.getAddress());
		map.put("LEDGER_STATE", ledgers.getState());
		map.put("LEDGER_CITY", ledgers.getCity());
		map.put("LEDGER_ZIP", ledgers.getZip());
		map.put("LEDGER_PHONE_NO", ledgers.getPhoneNo());
		map.put("LEDGER_EMAIL", ledgers.getEmail());
		map.put("LEDGER_GSTN", ledgers.getGstn());
		map.put("LEDGER_PAN_IT_NO", ledgers.getPanItNo());
		map.put("LEDGER_SALES_TAX_NO", ledgers.getSalesTaxNo());
		map.put("LEDGER_CST_NO", ledgers.getCstNo());
		// The licence number is always an empty string.
		map.put("LEDGER_LICENCE_NO", "");
		// The outstanding balance is the string the transaction summary gives for the whole
		// ledger, not for this voucher alone.
		map.put("LEDGER_OUTSTANDING", outStndng);

		return map;
	}

	/**
	 * Every getMap call overwrites these fields, so they hold the records from the last call.
	 */
	long masterId = 0;
	InvVoucherMaster master;
	Ledgers ledgers;
	String outStndng;

}
