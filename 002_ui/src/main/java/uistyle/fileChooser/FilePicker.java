/*
 * Wraps one reusable file chooser shown over an internal frame. buildXLFileChooser limits it to
 * .xls files and returns the same picker for chaining. pickFile then opens the dialog and hands
 * the chosen file to the callback only when the user approves; cancelling or closing calls
 * nothing.
 */
package uistyle.fileChooser;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FilePicker {

    JInternalFrame frame;
    JFileChooser chooser = new JFileChooser();

    public FilePicker(JInternalFrame frame) {
        this.frame = frame;
    }

    public FilePicker buildXLFileChooser() {
        chooser.setFileFilter(new FileNameExtensionFilter("Excel files (*.xls)", "xls"));
        chooser.setDialogTitle("Select an Excel file");
        return this;
    }

    public void pickFile(OnFilePick onPick) {
        if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
            onPick.run(chooser.getSelectedFile());
        }
    }
}
