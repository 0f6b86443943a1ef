package uistyle.dialog.ui;

import javax.swing.JPanel;

// An information overlay panel
public class InfoLayer extends JPanel {
}
