/*
 * Builds a panel holding a JTable on the given DefaultTableModel inside a scroll pane, topped by a
 * row with a disabled SQL button. Two nested GroupLayouts place them: one inside the button row,
 * and one stacking that row above the scroll pane. All the work happens in the constructor.
 */
package com.auto.main;

import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

public final class TableDataPanel extends JPanel {
	private DefaultTableModel model;
	private JButton sqlButton;
	private JPanel buttonPanel;
	private JScrollPane scrollPane;
	private JTable table;

	TableDataPanel(DefaultTableModel m) {
		this.model = m;
		TableDataPanel mainPanel = this;
		mainPanel.scrollPane = new JScrollPane();
		mainPanel.table = new JTable();
		mainPanel.buttonPanel = new JPanel();
		mainPanel.sqlButton = new JButton();

		// The table shows the model object itself, so rows added to it elsewhere appear without
		// calling setModel again.
		mainPanel.table.setModel(mainPanel.model);
		mainPanel.scrollPane.setViewportView(mainPanel.table);

		mainPanel.sqlButton.setFont(new Font("宋体", Font.PLAIN, 13));
		mainPanel.sqlButton.setText("SQL");
		// The button starts disabled, and nothing in this class enables it.
		mainPanel.sqlButton.setEnabled(false);

		GroupLayout buttonPanelLayout = new GroupLayout(
				mainPanel.buttonPanel);
		mainPanel.buttonPanel.setLayout(buttonPanelLayout);
		// The 643 gap after the button is only preferred; it may take any extra width.
		buttonPanelLayout.setHorizontalGroup(buttonPanelLayout
				.createParallelGroup(
						GroupLayout.Alignment.LEADING).addGroup(
						buttonPanelLayout.createSequentialGroup()
								.addComponent(mainPanel.sqlButton)
								.addContainerGap(643, Short.MAX_VALUE)));
		// The button sits at the top of its row; the flexible bottom gap takes any height left
		// over.
		buttonPanelLayout.setVerticalGroup(buttonPanelLayout
				.createParallelGroup(
						GroupLayout.Alignment.LEADING).addGroup(
						buttonPanelLayout.createSequentialGroup()
								.addComponent(mainPanel.sqlButton)
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		// Both children span the full width; the scroll pane prefers 698 px and either may stretch
		// without limit.
		mainPanelLayout.setHorizontalGroup(mainPanelLayout
				.createParallelGroup(
						GroupLayout.Alignment.LEADING).addComponent(
						mainPanel.buttonPanel,
						GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE).addComponent(mainPanel.scrollPane,
						GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 698,
						Short.MAX_VALUE));
		// The button row is pinned at 23 px; the scroll pane prefers 479 px
		// and takes any further height.
		mainPanelLayout.setVerticalGroup(mainPanelLayout
				.createParallelGroup(
						GroupLayout.Alignment.LEADING).addGroup(
						mainPanelLayout
								.createSequentialGroup()
								.addComponent(mainPanel.buttonPanel, GroupLayout.PREFERRED_SIZE,
										23, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(mainPanel.scrollPane, GroupLayout.DEFAULT_SIZE,
										479, Short.MAX_VALUE)));
	}
}
