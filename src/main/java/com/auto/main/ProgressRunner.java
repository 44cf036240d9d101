/*
 * Raises the owner frame's progress bar by one every 100 ms, and on the final step appends a
 * finish time to the log pane and stops the owner's firstThread.
 */
package com.auto.main;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ProgressRunner implements Runnable {
	private ProjectPanel owner;

	ProgressRunner(ProjectPanel e) {
		this.owner = e;
	}

	public final void run() {
		int i = this.owner.frame.progressBar.getMinimum();
		// A range of 0 to 100 gives 101 passes, about 10 s of sleeping.
		for (int a = this.owner.frame.progressBar.getMaximum(); i <= a; i++) {
			if (a == i) {
				// 完成
				SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
				this.owner.frame.logPane.setText(this.owner.frame.logPane
						.getText()
						+ "\n"
						+ sdf.format(new Date())
						+ " 项目生成结束..." + "\n");
				this.owner.firstThread.stop();
			}
			int count = this.owner.frame.progressBar.getValue();
			this.owner.frame.progressBar.setValue(count + 1);
			try {
				Thread.sleep(100L);
			} catch (InterruptedException iex) {
				ProjectPanel.class.getName();
			}
		}
	}
}
