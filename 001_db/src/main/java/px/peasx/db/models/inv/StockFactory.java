/*
 * Formats a stock quantity as display text, either as one rounded figure in the main unit or as
 * whole main units followed by the leftover in the alternate unit. getStrStock does all the
 * BigDecimal arithmetic. Each other method only reads a quantity and the item's conversion, scale
 * and two unit names from a ViewInventory, InvStock or InvVoucher and passes them on. No state is
 * kept.
 */
package px.peasx.db.models.inv;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.peasx.db.models.pos.InvVoucher;

public class StockFactory {

	/**
	 * Stock is counted in alternate units: the quotient by conversion is labelled with unit and
	 * the remainder with altUnit. Scale is the number of decimals kept.
	 */
	public static String getStrStock(double stock, double conversion, int scale, String unit, String altUnit) {

		// Zero returns early as "0 unit" instead of reaching the branches below.
		if(stock == 0) {
			return "0 " + unit;
		}
		
		StringBuilder builder = new StringBuilder("");

		if (conversion == 1) {
			// A conversion of exactly 1 shows one figure. HALF_EVEN at scale 0 turns 2.5 into "2
			// NOS" and 3.5 into "4 NOS".
			BigDecimal _stock =new BigDecimal( stock).setScale(scale, RoundingMode.HALF_EVEN);
			builder.append(_stock +" " +unit);
		} else {

			// whole units (truncated) plus the remainder in the alternate unit
			BigDecimal _unitStock = new BigDecimal(stock).divide(new BigDecimal(conversion), 0, RoundingMode.DOWN);
			// With conversion 12, stock 27 gives 2 and 3, so the text is "2 BOX 3 PCS". Stock -27
			// gives -2 and -3, since both truncate toward zero. A conversion of 0 makes divide
			// throw ArithmeticException.
			BigDecimal _sunitStock = new BigDecimal(stock).remainder(new BigDecimal(conversion)).setScale(scale, RoundingMode.HALF_EVEN);
			// A zero part is dropped, and so is a remainder that rounds to 0 at the scale, but the
			// joining space stays: 5 gives " 5 PCS" and 24 gives "2 BOX ".
			builder.append(  _unitStock.doubleValue() != 0 ? _unitStock+" "+unit : "" )
			       .append(" ")
			       .append( _sunitStock.doubleValue() != 0 ? _sunitStock+" "+altUnit : "");
		}
		
		return builder.toString();
	}

	/**
	 * Unlike ViewInventory.getStrStock, zero stock here still gives "0 unit", not "N/A".
	 */
	public static String getCurrentStock(ViewInventory stk) {
		return getStrStock(stk.getCurrentStock(),
				           stk.getUnitConversion(),
				           stk.getUnitDecimalScale(),
				           stk.getUnit(),
				           stk.getAltUnit());
	}

	public static String getOpeningStock(InvStock stk) {
		return getStrStock(stk.getOpeningStock(),
                           stk.getItemUnitConversion(),
                           stk.getItemUnitScale(),                   
                           stk.getItemUnit(),
                           stk.getItemAltUnit());
	}

	public static String getClosingStock(InvStock stk) {		
		return getStrStock(stk.getClosingStock(),
                stk.getItemUnitConversion(),
                stk.getItemUnitScale(), 
                stk.getItemUnit(),
                stk.getItemAltUnit());
		 
	}

	public static String getInwardStock(InvStock stk) {
		return getStrStock(stk.getInwardStock(),
                stk.getItemUnitConversion(),
                stk.getItemUnitScale(),
                stk.getItemUnit(),
                stk.getItemAltUnit());		
	}

	public static String getOutwardStock(InvStock stk) {
		return getStrStock(stk.getOutwardStock(),
	              stk.getItemUnitConversion(),
	              stk.getItemUnitScale(),
	              stk.getItemUnit(),
	              stk.getItemAltUnit());	
	              
	}
	
	public static String getBilledQnty(InvVoucher vch) {
		return getStrStock(vch.getQntyBilledd(),
				vch.getItemUnitConversion(),
				vch.getItemUnitScale(),
				vch.getItemUnit(),
				vch.getItemAltUnit());
	}	
	
	public static String getShippedQnty(InvVoucher vch) {
		return getStrStock(vch.getQntyShipped(),
                vch.getItemUnitConversion(),
                vch.getItemUnitScale(),
                vch.getItemUnit(),
                vch.getItemAltUnit());
	}

	public static String getUnbilledQnty(InvVoucher vch) {
		return getStrStock(vch.getQntyUnbilled(),
                vch.getItemUnitConversion(),
                vch.getItemUnitScale(),
                vch.getItemUnit(),
                vch.getItemAltUnit());
	}

}
