package px.peasx.ui.inv.master.entr;

// A batch's sale discount, from the price list (key O)
public class Update_BatchDetail_Discount extends Update_Discount {

    public Update_BatchDetail_Discount(long itemId, String batchNo, boolean addNew) {
        super(itemId, batchNo);
        lTitle.setText("BATCH SALE DISCOUNT");
        pack();
    }
}
