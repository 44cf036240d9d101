/*
 * Builds a modal dialog of four ticked, disabled check boxes and an OK button whose listener, a
 * DialogActionListener, is given the dialog. handleAction hides a dialog it is given, whereas
 * closing from the window frame disposes it under DISPOSE_ON_CLOSE. main passes a DialogLauncher
 * to the event dispatch thread.
 */
package com.auto.main;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

public class JDialog_Struts extends JDialog {

    private JButton okButton;
    private JCheckBox strutsXmlBox;
    private JCheckBox actionBox;
    private JCheckBox webXmlBox;
    private JCheckBox interceptorBox;

    /** Creates new form JDialog_Struts */
    public JDialog_Struts(java.awt.Frame parent, boolean modal) {
        // The hard-coded true makes the dialog modal, blocking its parent until it is hidden or
        // disposed.
        super(parent, true);
        JDialog_Struts struts = this;
        
        struts.strutsXmlBox = new JCheckBox();
        struts.actionBox = new JCheckBox();
        struts.webXmlBox = new JCheckBox();
        struts.interceptorBox = new JCheckBox();
        struts.okButton = new JButton();

        struts.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        struts.setTitle("配置Struts");

        // Every box is selected and then disabled, so the user sees fixed ticks that cannot be
        // cleared; their state is not read in this class.
        struts.strutsXmlBox.setSelected(true);
        struts.strutsXmlBox.setText("生成Struts.xml");
        struts.strutsXmlBox.setEnabled(false);

        struts.actionBox.setSelected(true);
        struts.actionBox.setText("默认Action");
        struts.actionBox.setEnabled(false);

        struts.webXmlBox.setSelected(true);
        struts.webXmlBox.setText("默认web.xml");
        struts.webXmlBox.setEnabled(false);

        struts.interceptorBox.setSelected(true);
        struts.interceptorBox.setText("默认拦截器");
        struts.interceptorBox.setEnabled(false);

        struts.okButton.setText("OK");
        // The listener is built with this dialog; handleAction is static, so a caller has to
        // supply the dialog it acts on.
        struts.okButton.addActionListener(new DialogActionListener(struts));

        GroupLayout struts_Layout = new GroupLayout(struts.getContentPane());
        struts.getContentPane().setLayout(struts_Layout);
        // The check box column sits 83 px from the left; the 113 and 221 gaps may grow, keeping
        // the column left and the OK button 59 px from the right edge.
        struts_Layout.setHorizontalGroup(
            struts_Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(struts_Layout.createSequentialGroup().addGap(83, 83, 83).addGroup(struts_Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(struts.interceptorBox).addComponent(struts.webXmlBox).addComponent(struts.actionBox).addComponent(struts.strutsXmlBox)).addContainerGap(113, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING, struts_Layout.createSequentialGroup().addContainerGap(221, Short.MAX_VALUE).addComponent(struts.okButton).addGap(59, 59, 59))
        );
        // Unlike the other two settings dialogs, the OK button follows an UNRELATED gap instead of
        // a fixed 18 px; the top gap is 62 px and the 25 px bottom gap absorbs extra height.
        struts_Layout.setVerticalGroup(
            struts_Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(struts_Layout.createSequentialGroup().addGap(62, 62, 62).addComponent(struts.strutsXmlBox).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(struts.actionBox).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(struts.webXmlBox).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(struts.interceptorBox).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(struts.okButton).addContainerGap(25, Short.MAX_VALUE))
        );
        struts.pack();
    }

    
    /**
     * What the OK button does: hides the dialog, so it can be shown again.
     */
    static void handleAction(JDialog_Struts dialog, java.awt.event.ActionEvent evt) {
        dialog.setVisible(false);
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new DialogLauncher());
    }

}
