/*
 * Sends the current POS voucher by email or SMS from a share dialog. The constructor reads the
 * voucher master once, fills the phone field and shows the SMS balance. Each send runs a
 * SwingWorker: its background step saves the PDF, and for SMS also loads the ledger, master, items
 * and company as JSON. Its done() step then checks for failure and only posts when the background
 * step finished without an exception. The SMS message is one JSON object with a document type
 * taken from the voucher group.
 */
package px.peasx.ui.pos.entr.parts;

import app.http.share.ShareDocument;

import com.peasx.desktop.company.localdb.Company_Loader;
import com.peasx.desktop.conf.Application;

import java.util.concurrent.ExecutionException;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import org.json.JSONArray;
import org.json.JSONObject;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.utils.POS_Components;
import px.peasx.ui.pos.entr.utils.POS_Print;

public class ShareInvoices extends ShareDocument {

    POS_Components pos;
    InvVoucherMaster master;
    JSONObject jLedger;
    JSONObject jMaster;
    JSONArray jItems;
    JSONObject jCompany;

    public ShareInvoices(POS_Components px) {
        this.pos = px;
        setPhoneNo();
    }

    /**
     * The master cached here is the one getDocType reads later, while the SMS worker calls
     * pos.getMaster() again for its ids.
     */
    private void setPhoneNo() {
        this.master = pos.getMaster();
        getTf_PhoneNo().setText(master.getPhoneNo());
        getL_Balance().setText("Message Balance: " + Application.getCompany().getSmsBalance());
    }

    public void sendEmail() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                inProgress(true);
                savePdf();
                return null;
            }

            @Override
            protected void done() {
                // done() runs after doInBackground returns, so postEmail only runs once the PDF
                // was saved without throwing.
                if (failed(this)) {
                    return;
                }
                postEmail();
            }
        };

        task.execute();

    }

    public void sendSMS() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                inProgress(true);
                savePdf();
                // These fields are filled off the event thread and are only read in done(), after
                // this method has returned.
                jLedger = new LedgerLoader().getJLedger(pos.getMaster().getLedgerId());
                jMaster = new VchMasterLoader().getJVchMaster(pos.getMaster().getId());
                jItems = new VchItemLoader().byJMasterId(pos.getMaster().getId());
                jCompany = new Company_Loader().getJCompany();
                return null;
            }

            @Override
            protected void done() {
                if (failed(this)) {
                    return;
                }
                JSONObject json = new JSONObject();
                json.put("doctype", getDocType());
                json.put("master", jMaster);
                json.put("items", jItems);
                json.put("ledger", jLedger);
                json.put("company", jCompany);
                postMessage(json);
            }
        };

        task.execute();
    }

    // the background work's failure, shown; nothing is sent after it
    private boolean failed(SwingWorker<Void, Void> task) {
        try {
            // Inside done() the task has already finished, so get() returns at once; an exception
            // from doInBackground arrives wrapped in an ExecutionException, and its message is
            // shown.
            task.get();
            return false;
        } catch (InterruptedException | ExecutionException ex) {
            inProgress(false);
            JOptionPane.showMessageDialog(this, "Failed: " + ex.getMessage());
            return true;
        }
    }

    private void savePdf() {

        // Both senders call this first, so the PDF is saved and setRemoteFile has run before
        // anything is posted.
        POS_Print print = new POS_Print(this, this.pos);
        print.savePDF();
        setRemoteFile();

    }

    private String getDocType() {

        String doctype = "document";
        // Group 7 gives "challan"; any group not listed, for example 2, keeps the default
        // "document".
        switch (master.getVchGroup()) {
            case 1:
                doctype = "invoice";
                break;
            case 7:
                doctype = "challan";
                break;
            case 8:
                doctype = "proforma";
                break;
            case 9:
                doctype = "so";
                break;
            case 10:
                doctype = "po";
                break;
            case 25:
                doctype = "quot";
                break;
        }
        return doctype;

    }

}
