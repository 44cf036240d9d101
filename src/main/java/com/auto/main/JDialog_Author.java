/*
 * Builds a modal dialog of four fixed text labels and an OK button, placed with GroupLayout and
 * sized by pack() at the end of the constructor. Clicking OK only hides the dialog, while closing
 * it from the window frame disposes it because of DISPOSE_ON_CLOSE. main queues an
 * AuthorDialogLauncher on the AWT event dispatch thread.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

public class JDialog_Author extends JDialog {

	private JButton okButton;
	private JLabel titleLabel;
	private JLabel nameLabel;
	private JLabel dateLabel;
	private JLabel urlLabel;

	/** Creates new form JDialog_Author */
	public JDialog_Author(java.awt.Frame parent, boolean modal) {
		// Passing true makes the dialog modal, so it blocks input to its parent window while
		// shown.
		super(parent, true);
		JDialog_Author author = this;

		author.titleLabel = new JLabel();
		author.nameLabel = new JLabel();
		author.dateLabel = new JLabel();
		author.urlLabel = new JLabel();
		author.okButton = new JButton();

		author.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		author.titleLabel.setText("Java Auto Code V2.1 Beta.");

		author.nameLabel.setText("Chen Wei");

		author.dateLabel.setText("2011-1-10 China Shenzhen");

		author.urlLabel.setText("http://www.codetool.example");

		author.okButton.setText("OK");
		// The local author is this same dialog; setVisible(false) keeps the dialog and its
		// components alive so it can be reused.
		this.okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				author.setVisible(false);
			}
		});

		GroupLayout hibernaterLaoutLayout = new GroupLayout(
				author.getContentPane());
		author.getContentPane().setLayout(hibernaterLaoutLayout);
		// The title row prefers 44 + 210 + 146 = 400 px; the 188 and 323 gaps may grow, keeping
		// the label column and OK button on the right, while the growing 146 gap keeps the title
		// on the left.
		hibernaterLaoutLayout.setHorizontalGroup(hibernaterLaoutLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						GroupLayout.Alignment.TRAILING,
						hibernaterLaoutLayout
								.createSequentialGroup()
								.addContainerGap(188, Short.MAX_VALUE)
								.addGroup(
										hibernaterLaoutLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING)
												.addComponent(author.nameLabel)
												.addComponent(author.dateLabel,
														GroupLayout.PREFERRED_SIZE,
														198,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(author.urlLabel))
								.addContainerGap())
				.addGroup(
						hibernaterLaoutLayout
								.createSequentialGroup()
								.addGap(44, 44, 44)
								.addComponent(author.titleLabel,
										GroupLayout.PREFERRED_SIZE, 210,
										GroupLayout.PREFERRED_SIZE)
								.addContainerGap(146, Short.MAX_VALUE))
				.addGroup(
						GroupLayout.Alignment.TRAILING,
						hibernaterLaoutLayout
								.createSequentialGroup()
								.addContainerGap(323, Short.MAX_VALUE)
								.addComponent(author.okButton).addGap(26, 26, 26)));
		// Vertically everything stacks in one column, title, name, URL, date, then OK, with fixed
		// 40, 52 and 18 px gaps and a 27 px bottom gap that takes extra height.
		hibernaterLaoutLayout.setVerticalGroup(hibernaterLaoutLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						hibernaterLaoutLayout
								.createSequentialGroup()
								.addGap(40, 40, 40)
								.addComponent(author.titleLabel)
								.addGap(52, 52, 52)
								.addComponent(author.nameLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(author.urlLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(author.dateLabel)
								.addGap(18, 18, 18)
								.addComponent(author.okButton)
								.addContainerGap(27, Short.MAX_VALUE)));
		author.pack();
	}

	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new AuthorDialogLauncher());
	}

}
