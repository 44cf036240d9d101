/*
 * A form for one project. It shows the project name and path read-only, takes a package name, and
 * shows the data, view and control layer choices in disabled combo boxes, with a generate button
 * wired to GenerateListener. GenerateListener and the threads it starts read and write the panel's
 * package-visible fields: generateButton, packageField, packageName, the layer labels and the two
 * thread references. frame gives them the main window's log tabs and project list. The constructor
 * builds the whole layout with three GroupLayouts: one for the info box, one for the config box,
 * and one that stacks the two boxes.
 */
package com.auto.main;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.tree.DefaultMutableTreeNode;

public class ProjectPanel extends JPanel
{
    /**
     * Used by GenerateListener to switch the main window to its log tab and to read its project
     * list.
     */
    public MainFrame frame;
    String projectName;
    String projectPath;
    /**
     * Starts empty and is filled by GenerateListener on each click, before either worker thread
     * starts.
     */
    String packageName = "";
    /**
     * The project's tree node is stored as given and not used inside this class.
     */
    DefaultMutableTreeNode treeNode;
    JButton generateButton;
    private JComboBox controlLayerCombo;
    private JComboBox dataLayerCombo;
    private JComboBox viewLayerCombo;
    private JLabel projectNameLabel;
    private JLabel projectPathLabel;
    private JLabel packageLabel;
    JLabel controlLayerLabel;
    JLabel dataLayerLabel;
    JLabel viewLayerLabel;
    private JPanel infoPanel;
    private JPanel configPanel;
    private JTextField defaultTextField;
    JTextField packageField;
    private JTextField projectNameField;
    private JTextField projectPathField;
    /**
     * Set by GenerateListener to the thread running ProgressRunner; secondThread holds the
     * ProjectGenerator thread.
     */
    public Thread firstThread;
    Thread secondThread;

    public ProjectPanel(MainFrame frame, String projectName, String projectPath, DefaultMutableTreeNode treeNode)
    {
        this.frame = frame;
        this.projectName = projectName;
        this.projectPath = projectPath;
        this.treeNode = treeNode;
        
        // d is another name for this panel, and all the component fields are created through it
        // before any layout is built.
        ProjectPanel d = this;
        d.defaultTextField = new JTextField();
        d.infoPanel = new JPanel();
        d.projectNameLabel = new JLabel();
        d.projectPathLabel = new JLabel();
        d.projectNameField = new JTextField();
        d.projectPathField = new JTextField();
        d.packageLabel = new JLabel();
        d.packageField = new JTextField();
        d.configPanel = new JPanel();
        d.dataLayerLabel = new JLabel();
        d.viewLayerLabel = new JLabel();
        d.controlLayerLabel = new JLabel();
        d.dataLayerCombo = new JComboBox();
        d.viewLayerCombo = new JComboBox();
        d.controlLayerCombo = new JComboBox();
        d.generateButton = new JButton();
        d.defaultTextField.setText("jTextField1");
        d.infoPanel.setBorder(BorderFactory.createTitledBorder("项目信息"));
        d.projectNameLabel.setText("\u9879\u76ee\u540d:");
        d.projectPathLabel.setText("\u9879\u76ee\u8def\u5f84:");
        d.projectNameField.setText(d.projectName);
        // The name and path fields are disabled, so both stay as passed to the constructor.
        d.projectNameField.setEnabled(false);
        d.projectPathField.setText(d.projectPath);
        d.projectPathField.setEnabled(false);
        d.packageLabel.setText("包:");
        // The package field uses a gray foreground and starts empty, which leads GenerateListener
        // to use the com. default.
        d.packageField.setForeground(new Color(153, 153, 153));
        // Horizontally there is a 25px left margin, then a right-aligned column of labels, a gap,
        // and a column of fields that prefer 893px.
        GroupLayout groupLayout1 = new GroupLayout(d.infoPanel);
        d.infoPanel.setLayout(groupLayout1);
        // Fields prefer 893px and may grow without limit.
        groupLayout1.setHorizontalGroup(groupLayout1.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                GroupLayout.Alignment.TRAILING,
                groupLayout1.createSequentialGroup().addGap(25, 25, 25).addGroup(
                groupLayout1.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(d.projectPathLabel).addComponent(
                d.packageLabel).addComponent(d.projectNameLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(
                groupLayout1.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(d.projectPathField, GroupLayout.DEFAULT_SIZE, 893, Short.MAX_VALUE)
                .addComponent(d.packageField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 893, Short.MAX_VALUE).addComponent(d.projectNameField,
                GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 893, Short.MAX_VALUE)).addContainerGap()));
        // BASELINE rows line up each label's text with its field's text. The PREFERRED_SIZE bounds keep
        // every field at its preferred height.
        groupLayout1.setVerticalGroup(groupLayout1.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                groupLayout1.createSequentialGroup().addContainerGap().addGroup(
                groupLayout1.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(d.projectNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(d.projectNameLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                groupLayout1.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(d.projectPathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(d.projectPathLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                groupLayout1.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(d.packageField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(d.packageLabel)).addContainerGap(21, Short.MAX_VALUE)));
        // The config box holds the three layer rows and the generate button.
        d.configPanel.setBorder(BorderFactory.createTitledBorder("\u9879\u76ee\u914d\u7f6e"));
        // Cursor type 0 is Cursor.DEFAULT_CURSOR, the normal arrow.
        d.configPanel.setCursor(new Cursor(0));
        d.dataLayerLabel.setText("\u6570\u636e\u5c42(M):");
        d.viewLayerLabel.setText("\u5c55\u793a\u5c42(V):");
        d.controlLayerLabel.setText("\u63a7\u5236\u5c42(C):");
        // All three combos are disabled, so each shows only its first entry; GenerateListener
        // reads the text of the layer labels, not these combos.
        d.dataLayerCombo.setModel(new DefaultComboBoxModel(new String[]{"Hibenanter", "JDBC"}));
        d.dataLayerCombo.setEnabled(false);
        d.viewLayerCombo.setModel(new DefaultComboBoxModel(new String[]{"Struts", "Jsp"}));
        d.viewLayerCombo.setEnabled(false);
        d.controlLayerCombo.setModel( new DefaultComboBoxModel( new String[]{"Spring", "Servlet"}));
        d.controlLayerCombo.setEnabled(false);
        d.generateButton.setText("\u751f\u6210\u9879\u76ee");
        // The listener keeps a reference to this panel, so it can reach the fields above when the
        // button is clicked.
        d.generateButton.addActionListener(new GenerateListener(d));
        GroupLayout groupLayout2 = new GroupLayout(d.configPanel);
        d.configPanel.setLayout(groupLayout2);
        // In the first row a gap of at least 890px pushes the button to the right, 29px from the
        // edge. Below it, the labels are right-aligned after a 24px indent and the combos may
        // shrink to 0 or grow past 893px.
        groupLayout2.setHorizontalGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                GroupLayout.Alignment.TRAILING,
                groupLayout2.createSequentialGroup().addContainerGap(890, Short.MAX_VALUE).addComponent(d.generateButton).addGap(29, 29, 29))
                .addGroup(groupLayout2.createSequentialGroup().addGap(24, 24, 24).addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(d.controlLayerLabel).addComponent(d.viewLayerLabel).addComponent(d.dataLayerLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(d.controlLayerCombo, 0, 893, Short.MAX_VALUE).addComponent(d.viewLayerCombo, 0, 893, Short.MAX_VALUE)
                .addComponent(d.dataLayerCombo, 0, 893, Short.MAX_VALUE)).addContainerGap()));
        // Vertically the layout leaves 21px at the top, then the data and view rows and an 8px
        // gap. After that the control row and the button share a parallel group, and the button's
        // 99px lead puts it below the control row.
        groupLayout2.setVerticalGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                groupLayout2.createSequentialGroup().addGap(21, 21, 21).addGroup(
                groupLayout2.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(d.dataLayerLabel)
                .addComponent(d.dataLayerCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(d.viewLayerLabel)
                .addComponent(d.viewLayerCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8).addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout2.createSequentialGroup().addGap(99, 99, 99).addComponent(d.generateButton)).addGroup(
                groupLayout2.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                groupLayout2.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(d.controlLayerLabel)
                .addComponent(d.controlLayerCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // The outer layout stretches both boxes to the full width, less the container gaps.
        GroupLayout groupLayout3 = new GroupLayout(d);
        d.setLayout(groupLayout3);
        groupLayout3.setHorizontalGroup(groupLayout3.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                groupLayout3.createSequentialGroup().addContainerGap().addGroup(
                groupLayout3.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(d.infoPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(d.configPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        // The info box sits above the config box, both at their preferred heights, with at least
        // 41px of free space below them.
        groupLayout3.setVerticalGroup(groupLayout3.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                groupLayout3.createSequentialGroup().addContainerGap().addComponent(d.infoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(
                LayoutStyle.ComponentPlacement.RELATED).addComponent(d.configPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(41, Short.MAX_VALUE)));
    }
}
