/*
 * Builds a modal dialog showing four ticked check boxes, each disabled so the user cannot change
 * it, above an OK button whose listener, a TestConnectionListener, is given the dialog. The static
 * handleAction hides a given dialog, whereas closing from the window frame disposes it because of
 * DISPOSE_ON_CLOSE. main queues a HibernaterDialogLauncher on the event dispatch thread.
 */
package com.auto.main;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

public class JDialog_Hibernater extends JDialog {

    private JButton okButton;
    private JCheckBox autoConfigBox;
    private JCheckBox poolBox;
    private JCheckBox springBox;
    private JCheckBox daoBox;

    /** Creates new form JDialog_Hibernater */
    public JDialog_Hibernater(java.awt.Frame parent, boolean modal) {
        // The superclass call passes true, so the dialog is modal and blocks its parent while
        // visible.
        super(parent, true);
        JDialog_Hibernater hibernater = this;
        
        hibernater.autoConfigBox = new JCheckBox();
        hibernater.poolBox = new JCheckBox();
        hibernater.springBox = new JCheckBox();
        hibernater.daoBox = new JCheckBox();
        hibernater.okButton = new JButton();

        hibernater.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        hibernater.setTitle("配置Hibernater");

        // Each box is selected before it is disabled, so it shows a fixed tick; none of the four
        // boxes is read back anywhere in this class.
        hibernater.autoConfigBox.setSelected(true);
        hibernater.autoConfigBox.setText("自动配置Hibernater");
        hibernater.autoConfigBox.setEnabled(false);

        hibernater.poolBox.setSelected(true);
        hibernater.poolBox.setText("默认使用连接池");
        hibernater.poolBox.setEnabled(false);

        hibernater.springBox.setSelected(true);
        hibernater.springBox.setText("默认整合Spring");
        hibernater.springBox.setEnabled(false);

        hibernater.daoBox.setSelected(true);
        hibernater.daoBox.setText("生成默认DAO");
        hibernater.daoBox.setEnabled(false);

        hibernater.okButton.setText("OK");
        // The listener is handed this dialog; handleAction, being static, needs the dialog passed
        // in explicitly.
        hibernater.okButton.addActionListener(new TestConnectionListener(hibernater));

        GroupLayout hibernaterLaoutLayout = new GroupLayout(hibernater.getContentPane());
        hibernater.getContentPane().setLayout(hibernaterLaoutLayout);
        // The check boxes share a left-aligned column 80 px from the left edge; the 91 and 216
        // container gaps may grow, so the column stays left while the OK button keeps a fixed 69
        // px from the right edge.
        hibernaterLaoutLayout.setHorizontalGroup(
            hibernaterLaoutLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(hibernaterLaoutLayout.createSequentialGroup().addGap(80, 80, 80).addGroup(hibernaterLaoutLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(hibernater.daoBox).addComponent(hibernater.springBox).addComponent(hibernater.poolBox).addComponent(hibernater.autoConfigBox)).addContainerGap(91, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING, hibernaterLaoutLayout.createSequentialGroup().addContainerGap(216, Short.MAX_VALUE).addComponent(hibernater.okButton).addGap(69, 69, 69))
        );
        // Vertically: a 49 px top gap, boxes separated by the look and feel's UNRELATED spacing,
        // 18 px before OK, and a 33 px bottom gap that absorbs extra height.
        hibernaterLaoutLayout.setVerticalGroup(
            hibernaterLaoutLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(hibernaterLaoutLayout.createSequentialGroup().addGap(49, 49, 49).addComponent(hibernater.autoConfigBox).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(hibernater.poolBox).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(hibernater.springBox).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(hibernater.daoBox).addGap(18, 18, 18).addComponent(hibernater.okButton).addContainerGap(33, Short.MAX_VALUE))
        );
        hibernater.pack();
    }

    
    /**
     * What the OK button does: hides the dialog, so it can be shown again.
     */
    static void handleAction(JDialog_Hibernater dialog, java.awt.event.ActionEvent evt) {
        dialog.setVisible(false);
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new HibernaterDialogLauncher());
    }

}
