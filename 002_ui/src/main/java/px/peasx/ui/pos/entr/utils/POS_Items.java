/*
 * Keeps the line vouchers of one POS entry in a list and keeps running totals over them. addItem,
 * updateItem, removeItem, removeItems and setItemList each change the list and then call
 * calculateTotal(). calculateTotal() zeroes every total through resetAllValues() and re-sums them
 * from the values each voucher already carries, so the totals always reflect the whole list rather
 * than incremental changes. updateItemId and changeIoType edit vouchers in place without
 * recomputing.
 */
package px.peasx.ui.pos.entr.utils;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucher;

public class POS_Items {

    /**
     * Appends without checking for duplicates, so the same item id may appear more than once.
     * alreadyAdded can be used first to find an existing entry.
     */
    public void addItem(InvVoucher vch) {
        itemList.add(vch);
        System.out.println("Item added: " + vch.getItemId() + " " + vch.getItemName());
        calculateTotal();
    }

    /**
     * index must lie within the list, or ArrayList.set throws IndexOutOfBoundsException.
     */
    public void updateItem(InvVoucher vch, int index) {
        itemList.set(index, vch);
        calculateTotal();
    }

    public void removeItem(int index) {
        itemList.remove(index);
        calculateTotal();
    }

    /**
     * After the loop the list is empty, so calculateTotal leaves every total at zero and itemCount
     * at 0.
     */
    public void removeItems() {
        while (itemList.size() > 0) {
            itemList.remove(0);
        }
        calculateTotal();
    }

    public InvVoucher getVoucher(int index) {
        return itemList.get(index);
    }

    /**
     * Totals are not recomputed here, since only the voucher's id changes.
     */
    public void updateItemId(int index, long id) {
        itemList.get(index).setId(id);
        System.out.println("List updated: List Index: " + index + " Item Id: " + id);
    }

    // Custom methods
    public int alreadyAdded(long itemId) {
        // Returns -1 when nothing matches, including for an empty list.
        int index = -1;
        if (itemList.isEmpty()) {
            return -1;
        }

        // Scanning from the end means the latest entry wins when an id repeats. With ids [5, 7,
        // 5], looking up 5 returns 2.
        for (int i = (itemList.size() - 1); i >= 0; i--) {
            if (itemId == itemList.get(i).getItemId()) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Sets the three strings on every voucher in the list. No amounts are recomputed.
     */
    public void changeIoType(String taxIO, String vchType, String inventoryIO) {

        for (InvVoucher vch : itemList) {
            vch.setTaxIO(taxIO);
            vch.setVchType(vchType);
            vch.setInventoryIO(inventoryIO);
        }

    }

    // Calculation methods
    public void calculateTotal() {

        // The loop below adds into the fields, so without this reset every call would add the list
        // on top of the previous totals.
        resetAllValues();

        itemCount = itemList.size();
        for (InvVoucher vch : itemList) {
            qntyBilled += vch.getQntyBilledd();
            qntyShipped += vch.getQntyShipped();
            qntyUnbilled += vch.getQntyUnbilled();
            mrpTotal = mrpTotal.add(new BigDecimal(vch.getMrpTotal()));

            billedAmount = billedAmount.add(new BigDecimal(vch.getBilledAmountExclTax()));// tax not included
            shippedAmount = shippedAmount.add(new BigDecimal(vch.getShippedAmountExclTax()));
            unbilledAmount = unbilledAmount.add(new BigDecimal(vch.getUnbilledAmountExclTax()));
            billedAmountInclTax = billedAmountInclTax.add(new BigDecimal(vch.getBilledAmount()));

            treadDiscA = treadDiscA.add(new BigDecimal(vch.getTotalTreadDiscExclTax()));
            cashDiscA = cashDiscA.add(new BigDecimal(vch.getTotalCashDiscExclTax()));
            discA = discA.add(new BigDecimal(vch.getTotalDiscAmountExclTax()));

            taxAmount = taxAmount.add(new BigDecimal(vch.getTotalTaxAmount()));
            cessAmount = cessAmount.add(new BigDecimal(vch.getTotalCessAmount()));
            totalTax = totalTax.add(new BigDecimal(vch.getTotalTax()));

            BigDecimal iTotal, bsTotal;

            // Entries with itemLedgerId 7 and total 20 plus an item with id 0 and total 100 give
            // itemTotal 100 and billSundryTotal 20.
            if (vch.getItemLedgerId() > 0) {
                // Entries with a ledger id count as bill sundries, not items
                iTotal = BigDecimal.ZERO;
                bsTotal = new BigDecimal(vch.getItemTotalExclTax());
            } else {

                bsTotal = BigDecimal.ZERO;
                iTotal = new BigDecimal(vch.getItemTotalExclTax());
            }

            itemTotal = itemTotal.add(iTotal);
            billSundryTotal = billSundryTotal.add(bsTotal);
            // This is reassigned on every pass rather than accumulated, so after the last pass it
            // equals itemTotal plus billSundryTotal. For an empty list it stays at its reset zero.
            taxableAmount = itemTotal.add(billSundryTotal);

            // Amounts are taken as each voucher reports them. Nothing is recalculated per line
            // here.
            totalAmount = totalAmount.add(new BigDecimal(vch.getTotalAmount()));
            totalAmountInclTax = totalAmountInclTax.add(new BigDecimal(vch.getTotalAmountInclTax()));
            totalAmountExclTax = totalAmountExclTax.add(new BigDecimal(vch.getTotalAmountExclTax()));

        }

        System.out.println("Total Amount including Tax: " + totalAmountInclTax);

    }

    // List
    ArrayList<InvVoucher> itemList = new ArrayList<>();

    /**
     * Returns the live list, so changes made through it skip calculateTotal until something here
     * calls it.
     */
    public ArrayList<InvVoucher> getItemList() {
        return itemList;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later outside changes to it are not
     * reflected in the totals until the next recalculation.
     */
    public void setItemList(ArrayList<InvVoucher> iList) {
        this.itemList = iList;
        calculateTotal();
    }

    /**
     * These hold the results of the last calculateTotal call.
     */
    int itemCount = 0;
    int qntyBilled = 0;
    int qntyShipped = 0;
    int qntyUnbilled = 0;
    BigDecimal mrpTotal = new BigDecimal("0");
    BigDecimal billedAmount = new BigDecimal("0");
    BigDecimal billedAmountInclTax = new BigDecimal("0");
    BigDecimal shippedAmount = new BigDecimal("0");
    BigDecimal unbilledAmount = new BigDecimal("0");

    BigDecimal treadDiscA = new BigDecimal("0");//item disc
    BigDecimal cashDiscA = new BigDecimal("0");//whole bill
    BigDecimal discA = new BigDecimal("0");

    BigDecimal itemTotal = new BigDecimal("0");
    BigDecimal billSundryTotal = new BigDecimal("0");
    BigDecimal taxableAmount = new BigDecimal("0");
    BigDecimal totalAmount = new BigDecimal("0");
    BigDecimal totalAmountExclTax = new BigDecimal("0");
    BigDecimal totalAmountInclTax = new BigDecimal("0");
    BigDecimal taxAmount = new BigDecimal("0");
    BigDecimal cessAmount = new BigDecimal("0");
    BigDecimal totalTax = new BigDecimal("0");

    // Getter
    public BigDecimal getMrpTotal() {
        return mrpTotal;
    }

    public int getItemCount() {
        return itemCount;
    }

    public BigDecimal getBillSundryTotal() {
        return billSundryTotal;
    }

    public int getQntyBilled() {
        return qntyBilled;
    }

    public int getQntyShipped() {
        return qntyShipped;
    }

    public int getQntyUnbilled() {
        return qntyUnbilled;
    }

    public BigDecimal getBilledAmount() {
        return billedAmount;
    }

    public BigDecimal getShippedAmount() {
        return shippedAmount;
    }

    public BigDecimal getUnbilledAmount() {
        return unbilledAmount;
    }

    public BigDecimal getTreadDiscA() {
        return treadDiscA;
    }

    public BigDecimal getCashDiscA() {
        return cashDiscA;
    }

    public BigDecimal getDiscA() {
        return discA;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getCessAmount() {
        return cessAmount;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getBilledAmountInclTax() {
        return billedAmountInclTax;
    }

    public BigDecimal getItemTotal() {
        return itemTotal;
    }

    public BigDecimal getTaxableAmount() {
        return taxableAmount;
    }

    public BigDecimal getTotalAmountInclTax() {
        return totalAmountInclTax;
    }

    public BigDecimal getTotalAmountExclTax() {
        return totalAmountExclTax;
    }

    /**
     * Any new total added to calculateTotal must also be zeroed here, or it will grow across
     * calls.
     */
    private void resetAllValues() {

        itemCount = 0;
        qntyBilled = 0;
        qntyShipped = 0;
        qntyUnbilled = 0;

        mrpTotal = BigDecimal.ZERO;
        billedAmount = BigDecimal.ZERO;
        shippedAmount = BigDecimal.ZERO;
        unbilledAmount = BigDecimal.ZERO;
        billedAmountInclTax = BigDecimal.ZERO;

        treadDiscA = BigDecimal.ZERO;
        cashDiscA = BigDecimal.ZERO;
        discA = BigDecimal.ZERO;

        itemTotal = BigDecimal.ZERO;
        billSundryTotal = BigDecimal.ZERO;
        // -----------------
        totalAmount = BigDecimal.ZERO;
        taxableAmount = BigDecimal.ZERO;
        // ----------------
        taxAmount = BigDecimal.ZERO;
        cessAmount = BigDecimal.ZERO;
        totalTax = BigDecimal.ZERO;
        // -----------------
        totalAmount = BigDecimal.ZERO;
        totalAmountInclTax = BigDecimal.ZERO;
        totalAmountExclTax = BigDecimal.ZERO;
    }
}
