/*
 * Prints, previews or exports to PDF the voucher held by the POS components, using a report
 * template. Each public document method sets fileType to a template key and then either opens a
 * preview window or prints directly. Both paths resolve the default format for that key into a
 * file under info/print/. When the resolved name lacks .jasper, the preview path opens a
 * format-change window and the silent path shows a message. Report parameters come from
 * POS_PrintMap and are reloaded from the master id on every call. fileType is shared, so the last
 * document method called decides what Ctrl+P prints.
 */
package px.peasx.ui.pos.entr.utils;

import com.peasx.desktop.print.db.PrintFormat;
import com.peasx.desktop.print.export.PdfExporter;
import com.peasx.desktop.print.preview.ui.PrintPreview;
import com.peasx.desktop.print.preview.ui.PrintSilent;

import java.io.File;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import px.peasx.ui.pos.entr.parts.Change_PrintFormat;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

public class POS_Print {

	public POS_Print(JInternalFrame frame, POS_Components posComponent) {
		this.frame = frame;
		this.posComponent = posComponent;
	}

	/**
	 * Binds Ctrl+P on the frame to a silent print. fileType is read when the shortcut fires, so
	 * calling any document method afterwards changes what the shortcut prints.
	 */
	public void printWithShortcut(String FileType) {
		this.fileType = FileType;
		WinKeysAction wKey = new WinKeysAction(frame);

		wKey.setCTRL_P(() -> {
			printSilent();
		});

	}

	public void Sale(boolean showPreview) {

		fileType = TAX_INVOICE;
		if (showPreview)
			printWithPreview();
		else
			printSilent();
	}

	public void SaleOrder(boolean showPreview) {

		fileType = SALE_ORDER;
		if (showPreview)
			printWithPreview();
		else
			printSilent();
	}

	public void Purchase(boolean showPreview) {

		fileType = PURCHASE_INVOICE;
		if (showPreview)
			printWithPreview();
		else
			printSilent();
	}

	public void PurchaseOrder(boolean showPreview) {

		fileType = PURCHASE_ORDER;
		if (showPreview)
			printWithPreview();
		else
			printSilent();
	}

	public void PurchaseReturn(boolean showPreview) {

		fileType = PURCHASE_RETURN;
		if (showPreview)
			printWithPreview();
		else
			printSilent();
	}

	public void SaleReturn(boolean showPreview) {

		fileType = SALE_RETURN;
		if (showPreview)
			printWithPreview();
		else
			printSilent();

	}

	public void Challan(boolean showPreview) {

		fileType = CHALLAN;
		if (showPreview)
			printWithPreview();
		else
			printSilent();
	}
	
	public void Proforma(boolean showPreview) {

		fileType = PROFORMA;
		if (showPreview)
			printWithPreview();
		else
			printSilent();
	}
	
	public void Quotation(boolean showPreview) {

		fileType = QUOTATION;
		if (showPreview)
			printWithPreview();
		else
			printSilent();
	}

	/**
	 * If the resolved name lacks .jasper, the window for changing this document type's format
	 * opens instead of the preview.
	 */
	private void printWithPreview() {
		setFileName();
		if (!absoluteFileName.contains(".jasper")) {
			new WindowOpener(frame).OpenDown(new Change_PrintFormat(posComponent, fileType));
			return;
		}

		// The preview gets the key and the bare file name rather than absoluteFileName.
		PrintPreview preview = new PrintPreview(fileType, fileName, getMap(), true);
		new WindowOpener(frame).OpenDown(preview);

	}

	private void printSilent() {

		setFileName();

		if (!absoluteFileName.contains(".jasper")) {
			JOptionPane.showMessageDialog(null, "No Default format found");
			return;
		}

		PrintSilent print = new PrintSilent();
		print.print(absoluteFileName, getMap(), true);
	}

	/**
	 * Unlike the print paths, the key here comes from the master's voucher group and not from a
	 * document method. The output name is document.pdf.
	 */
	public void savePDF() {
		setFileType();
		setFileName();
		PdfExporter exporter = new PdfExporter(absoluteFileName, "document.pdf");
		exporter.export(getMap(), true);
	}

	/**
	 * The default format is looked up on every call, so a format chosen in the change window takes
	 * effect on the next print.
	 */
	private void setFileName() {
		fileName = PrintFormat.getDefaultFormat(fileType);
		absoluteFileName = filePath + File.separator + fileName;
	}

	private Map getMap() {
		Map map = new POS_PrintMap(posComponent.getMaster().getId()).getMap();
		return map;
	}

	/**
	 * Groups 1, 2, 9, 3, 5, 10, 7, 8 and 25 map to template keys. For any other group fileType
	 * keeps its current value, which is the empty string if nothing has set it yet.
	 */
	private void setFileType() {

		if (posComponent.getMaster().getVchGroup() == 1)
			fileType = TAX_INVOICE;

		if (posComponent.getMaster().getVchGroup() == 2)
			fileType = SALE_RETURN;

		if (posComponent.getMaster().getVchGroup() == 9)
			fileType = SALE_ORDER;

		if (posComponent.getMaster().getVchGroup() == 3)
			fileType = PURCHASE_INVOICE;

		if (posComponent.getMaster().getVchGroup() == 5)
			fileType = PURCHASE_RETURN;

		if (posComponent.getMaster().getVchGroup() == 10)
			fileType = PURCHASE_ORDER;
		
		if (posComponent.getMaster().getVchGroup() == 7)
			fileType = CHALLAN;

		if (posComponent.getMaster().getVchGroup() == 8)
			fileType = PROFORMA;
		
		if (posComponent.getMaster().getVchGroup() == 25)
			fileType = QUOTATION;
		

	}

	/**
	 * These template keys are passed to PrintFormat.getDefaultFormat, to the preview and to the
	 * format-change window.
	 */
	public static String TAX_INVOICE = "invoice";
	public static String PURCHASE_INVOICE = "purchase_inv";
	public static String SALE_RETURN = "sale_return_inv";
	public static String PURCHASE_RETURN = "purchase_return_inv";
	public static String SALE_ORDER = "sale_order";
	public static String PURCHASE_ORDER = "purchase_order";
	public static String CHALLAN = "challan";
	public static String PROFORMA = "proforma";
	public static String QUOTATION = "quotation";

	POS_Components posComponent;
	JInternalFrame frame;

	/**
	 * This path is relative to the working directory, so templates are found only when the program
	 * runs from the folder that contains info/print.
	 */
	String filePath = "info/print/";
	String fileType = "";
	String fileName = "";
	String absoluteFileName = "";
}
