/*
 * Builds a modal dialog of four ticked, disabled check boxes and an OK button whose listener, a
 * SpringDialogActionListener, is given the dialog. handleAction hides a dialog passed to it, so it
 * can be made visible again, while closing from the window frame disposes it under
 * DISPOSE_ON_CLOSE. main hands a SpringDialogLauncher to the event dispatch thread.
 */
package com.auto.main;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

public class JDialog_Spring extends JDialog {

    private JButton okButton;
    private JCheckBox applictionBox;
    private JCheckBox webXmlBox;
    private JCheckBox injectionBox;
    private JCheckBox transactionBox;

    /** Creates new form JDialog_Spring */
    public JDialog_Spring(java.awt.Frame parent, boolean modal) {
        // true is passed as the modal flag, so the parent window gets no input while this dialog
        // is up.
        super(parent, true);
        JDialog_Spring spring = this;
        
        spring.applictionBox = new JCheckBox();
        spring.webXmlBox = new JCheckBox();
        spring.injectionBox = new JCheckBox();
        spring.transactionBox = new JCheckBox();
        spring.okButton = new JButton();

        spring.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        spring.setTitle("配置Spring");

        // The boxes are ticked and then disabled, so they only display fixed choices; this class
        // never reads their state.
        spring.applictionBox.setSelected(true);
        spring.applictionBox.setText("默认生成Appliction.xml");
        spring.applictionBox.setEnabled(false);

        spring.webXmlBox.setSelected(true);
        spring.webXmlBox.setText("默认配置web.xml");
        spring.webXmlBox.setEnabled(false);

        spring.injectionBox.setSelected(true);
        spring.injectionBox.setText("默认依赖注入");
        spring.injectionBox.setEnabled(false);

        spring.transactionBox.setSelected(true);
        spring.transactionBox.setText("默认配置事务");
        spring.transactionBox.setEnabled(false);

        spring.okButton.setText("OK");
        // The listener receives the dialog itself, which the static handleAction also takes as its
        // first argument.
        spring.okButton.addActionListener(new SpringDialogActionListener(spring));

        GroupLayout springLayout = new GroupLayout(spring.getContentPane());
        spring.getContentPane().setLayout(springLayout);
        // The check box column starts 73 px from the left; the 62 and 231 gaps may grow, so with a
        // wider window the column stays left and the OK button stays 50 px from the right edge.
        springLayout.setHorizontalGroup(
            springLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(springLayout.createSequentialGroup().addGap(73, 73, 73).addGroup(springLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(spring.transactionBox).addComponent(spring.injectionBox).addComponent(spring.webXmlBox).addComponent(spring.applictionBox)).addContainerGap(62, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING, springLayout.createSequentialGroup().addContainerGap(231, Short.MAX_VALUE).addComponent(spring.okButton).addGap(50, 50, 50))
        );
        // Top to bottom: a 56 px gap, the four boxes with UNRELATED spacing between them, 18 px,
        // the OK button, then a 35 px gap that grows with the window.
        springLayout.setVerticalGroup(
            springLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(springLayout.createSequentialGroup().addGap(56, 56, 56).addComponent(spring.applictionBox).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(spring.webXmlBox).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(spring.injectionBox).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(spring.transactionBox).addGap(18, 18, 18).addComponent(spring.okButton).addContainerGap(35, Short.MAX_VALUE))
        );
        spring.pack();
    }

    
    /**
     * What the OK button does: hides the dialog, so it can be shown again.
     */
    static void handleAction(JDialog_Spring dialog, java.awt.event.ActionEvent evt) {
        dialog.setVisible(false);
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new SpringDialogLauncher());
    }

}
