/*
 * Imports bill items from an Excel sheet into the voucher held by a POS_Components. Picking a file
 * loads its rows, minus the header, into the table; prepareItem then parses every row and prices
 * each against inventory, enabling Save only when all rows succeed. Save adds each prepared line
 * through POS_Components.addItem, which also stores it. Pressing Delete on a row removes it and
 * repeats the preparation.
 */
package px.peasx.ui.pos.entr.utils;

import com.peasx.desktop.utils.files.Excel_Reader;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucher;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;

import uistyle.fileChooser.FilePicker;
import uistyle.fileChooser.OnFilePick;
import uistyle.table.style.TableStyle;

public class POS_Excel_Import {

	public POS_Excel_Import(JInternalFrame frame, POS_Components posComp) {
		this.frame = frame;
		this.posComp = posComp;
	}

	public void setupUI(JTable table) {

		this.table = table;
		tModel = (DefaultTableModel) table.getModel();
		ts = new TableStyle(table);
		ts.changeHeader();
		ts.autoResize();
	}

	public void setupUI(JLabel lMesssage, JProgressBar pBar) {
		this.pBar = pBar;
		this.lMessage = lMesssage;
		pBar.setVisible(false);

	}

	/**
	 * Save starts disabled and is enabled only at the end of a successful prepareItem.
	 */
	public void setAction(JButton btnImport, JTextField tf_fileName, JButton btnSave) {
		this.btnSave = btnSave;
		this.btnSave.setEnabled(false);

		btnImport.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				FilePicker picker = new FilePicker(frame).buildXLFileChooser();
				picker.pickFile(new OnFilePick() {
					@Override
					public void run(File file) {
						String fileName = file.getAbsolutePath();
						tf_fileName.setText(fileName);
						loadFile(fileName);
					}
				});

			}
		});

		btnSave.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// insert runs on the Swing event thread after the Import button is disabled, so no
				// new file can be loaded while saving.
				Runnable r = new Runnable() {
					@Override
					public void run() {
						btnImport.setEnabled(false);
						insert();
					}
				};

				SwingUtilities.invokeLater(r);

			}
		});

		TableKeysAction tKeys = new TableKeysAction(table);
		tKeys.runOnKey(KeyEvent.VK_DELETE, new OnTableKey() {
			@Override
			public void run() {
				pBar.setVisible(true);
				pBar.setIndeterminate(true);
				tModel.removeRow(table.getSelectedRow());
				tModel.fireTableDataChanged();
				prepareItem();
				pBar.setVisible(false);

			}
		});
	}

	private void loadFile(String fileName) {
		pBar.setVisible(true);
		pBar.setIndeterminate(true);

		Excel_Reader reader = new Excel_Reader(fileName, 0, 7);
		reader.read();
		csvList = reader.getXLData();

		// The first sheet row is dropped as the header.
		csvList.remove(0);

		ts.ClearRows();

		for (Object str[] : csvList) {
			tModel.addRow(str);
		}

		tModel.fireTableDataChanged();

		prepareItem();

		pBar.setVisible(false);

	}

	/**
	 * Works in two passes: first every row is parsed, then each parsed row is priced. Any parse
	 * failure selects that row, shows its zero-based index and stops, leaving Save in its prior
	 * state.
	 */
	private void prepareItem() {

		lMessage.setText("Checking items");
		pBar.setVisible(true);
		pBar.setIndeterminate(true);
		invVouchers = new ArrayList<InvVoucher>();
		vchItems.clear();
		long groupId = 0, catId = 0;

		for (int i = 0; i < table.getRowCount(); i++) {
			try {
				lMessage.setText("Checking item  " + (i + 1));
				InvVoucher vi = new InvVoucher();
				String code = table.getValueAt(i, COL_CODE).toString().toUpperCase();
				String name = table.getValueAt(i, COL_NAME).toString().toUpperCase();
				String hsn = table.getValueAt(i, COL_HSN).toString().toUpperCase();
				// A "%" sign is stripped from tax and commas from cost, so "1,250.00" parses as
				// 1250.0.
				String tax = table.getValueAt(i, COL_TAX).toString().replace("%", "");
				String cost = table.getValueAt(i, COL_PPRICE).toString().toUpperCase().replace(",", "");
				String stock = table.getValueAt(i, COL_STOCK).toString().toUpperCase();
				String unit = table.getValueAt(i, COL_UNIT).toString().toUpperCase();

				vi.setItemCode(code);
				vi.setItemName(name);
				vi.setItemHSNCode(hsn);
				vi.setUnit(unit);
				vi.setQntyStrBilled(stock);
				vi.setPrice(Double.parseDouble(cost));
				vi.setTaxPercentage(Double.parseDouble(tax));

				invVouchers.add(vi);
			} catch (Exception e) {

				lMessage.setText("Error in preparing item: Row: " + i);
				table.setRowSelectionAllowed(true);
				table.setRowSelectionInterval(i, i);
				return;
			}
		}

		// Pricing happens only when every row was parsed.
		if (invVouchers.size() != table.getRowCount())
			return;

		for (InvVoucher vch : invVouchers) {
			// The item is looked up by code in godown 1; cost and tax come from the sheet, while
			// MRP and cess come from inventory.
			ViewInventory inv = new InventoryLoader().getInventory(vch.getItemCode(), 1L);

			BigDecimal mrp = new BigDecimal(inv.getMRP());
			BigDecimal pri = new BigDecimal(vch.getPrice());
			BigDecimal tax = new BigDecimal(vch.getTaxPercentage());
			BigDecimal cess = new BigDecimal(inv.getCessPercentage());

			POS_InvVoucher posiv = new POS_InvVoucher().setPOS(posComp).setInv(inv)
					.setPrice(mrp, pri, posComp.isInclusiveOfTax()).setTaxes(tax, cess)
					.setQnty(vch.getQntyStrBilled(), "0", vch.getUnit());
			posiv.calculate();

			vchItems.add(posiv.getInvVoucher());

		}

		lMessage.setForeground(Color.black);
		lMessage.setText("Items are ready to import");
		pBar.setVisible(true);
		btnSave.setEnabled(true);

	}

	/**
	 * The frame closes only when the number of lines saved matches the table's row count.
	 */
	public void insert() {
		int row = 0;
		for (InvVoucher inv : vchItems) {
			table.setRowSelectionInterval(row, row);
			lMessage.setText("Saving.. "+(row+1)+" of "+vchItems.size());
			posComp.addItem(inv);
			row++;
		}
		
		if(row == table.getRowCount())
			frame.doDefaultCloseAction();

	}

	ArrayList<InvVoucher> invVouchers = new ArrayList<InvVoucher>();
	ArrayList<InvVoucher> vchItems = new ArrayList<InvVoucher>();
	POS_Components posComp;
	JInternalFrame frame;
	JTable table;
	DefaultTableModel tModel;
	JProgressBar pBar;
	JLabel lMessage;
	TableStyle ts;
	JButton btnSave;

	/**
	 * Fixed column order the sheet is expected to follow: code, name, HSN, tax, purchase price,
	 * stock, unit.
	 */
	private static final int COL_CODE = 0;
	private static final int COL_NAME = 1;
	private static final int COL_HSN = 2;
	private static final int COL_TAX = 3;
	private static final int COL_PPRICE = 4;
	private static final int COL_STOCK = 5;
	private static final int COL_UNIT = 6;

	ArrayList<Object[]> csvList;

}
