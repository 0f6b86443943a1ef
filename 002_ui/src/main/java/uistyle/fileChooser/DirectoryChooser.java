/*
 * A chooser that opens at the given folder and lets the user pick only folders, with no all-files
 * filter offered.
 */
package uistyle.fileChooser;

import java.io.File;

import javax.swing.JFileChooser;

public class DirectoryChooser extends JFileChooser {

    public DirectoryChooser(File startDir) {
        super(startDir);
        setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        setAcceptAllFileFilterUsed(false);
        setDialogTitle("Select a folder");
    }
}
