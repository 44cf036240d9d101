/*
 * Logs a start line, hands the project name, the folder projectPath/projectName, the package name
 * and the frame to b.CodeGenerator and calls generate(). It then rebuilds the owner's tree node
 * from that folder's listing.
 */
package com.auto.main;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.tree.DefaultMutableTreeNode;

final class ProjectGenerator implements Runnable {
	private ProjectPanel owner;

	ProjectGenerator(ProjectPanel e) {
		this.owner = e;
	}

	public final void run() {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		this.owner.frame.logPane.setText(this.owner.frame.logPane.getText()
				+ sdf.format(new Date()) + " 开始创建 " + this.owner.projectName + " 路径"
				+ this.owner.projectPath + "\n");
		b.CodeGenerator auto = new b.CodeGenerator(this.owner.projectName, this.owner.projectPath
				+ "/" + this.owner.projectName, this.owner.packageName,
				this.owner.frame);
		auto.generate();

		File file = new File(this.owner.projectPath + "/"
				+ this.owner.projectName);
		String[] child = file.list();
		// list() gives null when generation made no project folder.
		if (child == null) {
			child = new String[0];
		}
		System.out.println("文件有=" + child.length);
		// Children are cleared first, so a second run does not append duplicate entries.
		this.owner.treeNode.removeAllChildren();
		for (int i = 0; i < child.length; i++) {
			// 跳过以 . 开头的隐藏文件
			if (!(child[i].substring(0, 1) == ".")) {
				if (!".".equals(child[i].substring(0, 1))) {
					DefaultMutableTreeNode child2 = new DefaultMutableTreeNode(
							child[i]);
					this.owner.treeNode.add(child2);
				}
			}
		}
		// The nodes were changed directly, which fires no tree model event, so the tree is
		// refreshed here; File.list gives no guaranteed order.
		this.owner.frame.projectTree.updateUI();
	}
}
