/*
 * Shows the POS item lines in a JTable and copies invoice master figures into labels, text fields
 * and date pickers. setupTable must run first, since it stores the table, its DefaultTableModel
 * and the TableStyle that every row method uses. setMaster must run before any setter that reads
 * master. Prices appear with or without tax according to posComponents, and all amounts go through
 * df to two decimals.
 */
package px.peasx.ui.pos.entr.utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.xtra.vch.VchNoUtils;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;

import uistyle.table.style.TableStyle;

public class POS_UI {

    JInternalFrame frame;
    JTable itemTable;
    DefaultTableModel  model;
    POS_Components posComponents;
    String vchNumber;    
    InvVoucherMaster master;
    TableStyle ts;

    public POS_UI(JInternalFrame frame, POS_Components posComponents) {
        this.frame = frame;
        this.posComponents = posComponents;
    }

    /**
     * Casts the table's model to DefaultTableModel, so the table must have been built with one.
     * Clearing rows here starts the grid empty before any item is added.
     */
    public void setupTable(JTable table) {
        this.itemTable = table;
        model = (DefaultTableModel) itemTable.getModel();
        ts = new TableStyle(itemTable);
        ts.changeHeader();
        ts.cellAlign(COL_QNTY, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(COL_UNIT, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(COL_TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_DISC, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.ClearRows();
    }

    /**
     * The serial number follows the current row count, so with 3 rows the new row gets 4. Cell
     * order in the row must match the COL_ constants.
     */
    public void AddToTable(InvVoucher item) {
        int slNo = itemTable.getRowCount() + 1;
        model.addRow(new Object[]{
            slNo,
            item.getItemCode(),
            item.getItemName(),
            posComponents.isInclusiveOfTax() ? df.format(item.getPriceInclTax()) : df.format(item.getPrice()),
            item.getQntyStrBilled(),
            item.getUnit(),
            df.format(item.getTreadDiscPercent()),
            df.format(item.getTaxPercentage()),
            (posComponents.isInclusiveOfTax()) ? df.format(item.getTotalAmount()) : df.format(item.getTotalAmount())
        });
        itemTable.scrollRectToVisible(itemTable.getCellRect(itemTable.getRowCount(), 0, true));
    }

    /**
     * Rebuilds every row from posItem's list in list order, numbering from 1. An empty list leaves
     * the table cleared.
     */
    public void updateTable(POS_Items posItem) {
        ArrayList<InvVoucher> list = posItem.getItemList();
        ts.ClearRows();
        int slNo = 0;
        if (list.size() > 0) {

            for (InvVoucher item : list) {
                ++slNo;
                model.addRow(new Object[]{
                    slNo,
                    item.getItemCode(),
                    item.getItemName(),
                    posComponents.isInclusiveOfTax() ? df.format(item.getPriceInclTax()) : df.format(item.getPrice()),
                    item.getQntyStrBilled(),
                    item.getUnit(),
                    df.format(item.getTreadDiscPercent()),
                    df.format(item.getTaxPercentage()),
                    (posComponents.isInclusiveOfTax()) ? df.format(item.getTotalAmount()) : df.format(item.getTotalAmount())
                });
            }
        }
    }

    /**
     * row must lie between 0 and getRowCount() - 1, or JTable's setRowSelectionInterval throws
     * IllegalArgumentException.
     */
    public void showRowSelected(int row) {
        this.itemTable.setRowSelectionAllowed(true);
        this.itemTable.setRowSelectionInterval(row, row);
        this.itemTable.scrollRectToVisible(itemTable.getCellRect(row, 0, true));
    }

    public void setMaster(InvVoucherMaster mst) {
        master = mst;
        
    }

    public void setInvoiceDate(JXDatePicker picker) {
        picker.setDateInMillis(master.getLongDate());
    }

    /**
     * Counts table rows, so it reflects the last AddToTable or updateTable state rather than
     * anything in master.
     */
    public void setItemCount(JLabel l) {
        l.setText("" + itemTable.getRowCount());
    }

    public void setInvoiceNo(JLabel l) {
        l.setText(master.getVchNo());
    }

    public void setDate(JXDatePicker dt) {
        dt.setDateInMillis(master.getLongDate());
    }

    public void setOrderNo(JTextField l) {
        l.setText(master.getOrderNo());
    }

    public void setOrderDate(JTextField l) {
        l.setText(master.getOrderDate());
    }

    public void setBillNo(JTextField l) {
        l.setText(master.getBillNo());
    }

    public void setBillDate(JTextField l) {
        l.setText(master.getBillDate());
    }
     
    public void setTotalBilled(JLabel l) {
        l.setText(df.format(master.getSumBilledAmount()));
    }

    public void setTotalShipped(JLabel l) {
        l.setText(df.format(master.getSumShippedAmount()));
    }

    public void setTotalUnbilled(JLabel l) {

    }

    public void setItemTotal(JLabel l) {
        l.setText(df.format(master.getTotalAmount()));
    }

    public void setDiscountAmount(JLabel l) {
        l.setText(df.format(master.getCashDiscAmount()));
    }

    public void setAmountAfterDiscount(JLabel l) {
        
    }

    public void setTaxAmount(JLabel l) {
        l.setText(df.format(master.getTaxAmount()));
    }

    public void setChargedAmount(JLabel l) {
        l.setText(df.format(master.getExtraCharge()));
    }

    public void setAdjustment(JLabel l) {
        l.setText(df.format(master.getAdjustment()));
    }

    public void setGrandTotal(JLabel l) {
        l.setText(df.format(master.getGrandTotal()));
    }

    public void setRoundOff(JLabel l) {
        l.setText(df.format(master.getRoundOff()));
    }

    public void setNextVchNo(JLabel l) {
        // doInBackground reads the next number for the master's voucher type into vchNumber. done
        // then runs on the event thread and puts that number in the label.
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                VchNoUtils utils = new VchNoUtils();
                utils.loadMaxNum(master.getVchType());

                vchNumber = utils.getVchNo();
                return null;
            }

            @Override
            protected void done() {
                l.setText(vchNumber);
            }
        };
        // The worker runs as a plain Runnable after an 800 ms delay. Calling shutdown right after
        // scheduling still lets that delayed task run under the executor's default policy, and it
        // frees the thread afterwards.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(task, 800, TimeUnit.MILLISECONDS);
        scheduler.shutdown();
    }   

    /**
     * The pattern "0.00" always prints two decimals, so 12.5 becomes "12.50" and 3.14159 becomes
     * "3.14".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Column indices follow the order in which AddToTable and updateTable fill each row.
     * setupTable centres quantity and unit and right-aligns tax, discount, price and total.
     */
    private static final int COL_SL_NO = 0;
    private static final int COL_ITEM_CODE = 1;
    private static final int COL_ITEM_NAME = 2;
    private static final int COL_PRICE = 3;
    private static final int COL_QNTY = 4;
    private static final int COL_UNIT = 5;
    private static final int COL_DISC = 6;
    private static final int COL_TAX = 7;
    private static final int COL_TOTAL = 8;

}
