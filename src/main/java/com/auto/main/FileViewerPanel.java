/*
 * Shows a file's text in an editor pane. The constructor reads the file line by line, adds the
 * system line separator after each line, closes the readers, then lays out the pane with
 * GroupLayout and fills it. If the argument is not a regular file, the constructor returns at once
 * and leaves an empty panel with no pane or layout. Read errors are swallowed, so the pane shows
 * whatever lines were read before the error.
 */
package com.auto.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

import javax.swing.GroupLayout;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

/**
 * 文件阅览面板
 */

public final class FileViewerPanel extends JPanel
{
	/**
	 * The readers are kept as fields only so that the close step after the read loop can reach
	 * them.
	 */
	private BufferedReader reader; //缓冲读取器
	private FileReader fileReader; //文件读取器
	private JEditorPane editorPane; //编辑面板
	public FileViewerPanel(File file)
    {
		if(!file.isFile()) //检查是否为文件
		{
			return;
		}
		
		StringBuffer buff = new StringBuffer();
		
		try {
			this.fileReader = new FileReader(file);
			this.reader = new BufferedReader(this.fileReader);
			String tempString = null; //当前读取的行
            while ((tempString = this.reader.readLine()) != null) {
            	// Every line, the last one included, gets a trailing separator, so lines a and b
            	// on Linux give "a\nb\n".
            	buff.append(tempString);
            	Properties pro = System.getProperties();
            	//获取系统换行符
            	String linebreak = System.getProperty("line.separator");
				if(pro.getProperty("os.name") == "Windows XP" || "Windows XP".equals( pro.getProperty("os.name")) )
				{
					
				}else if(pro.getProperty("os.name").indexOf("Mac")>=0){
										
				} else if(pro.getProperty("os.name")=="Linux"){
					
				}
            	buff.append(linebreak);
            }
		}catch(Exception ex){}
		
		//关闭缓冲读取器
		// The readers are null when the file could not be opened.
		try {
		if (this.reader != null) {
		this.reader.close();
		this.fileReader.close();}}catch(IOException ioexception)
		{
			
		}
        this.editorPane = new JEditorPane();
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // 699 is the preferred width, and the pane may stretch.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.editorPane, 
                GroupLayout.DEFAULT_SIZE, 699, Short.MAX_VALUE));
        // The pane sits 26px below the top, prefers a height of 417 and may grow.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup().addGap(26, 26, 26).addComponent(this.editorPane, GroupLayout.DEFAULT_SIZE, 417, Short.MAX_VALUE)));
        // The text is set only after the pane exists, so the read step above collects it in buff
        // first.
        this.editorPane.setText(buff.toString());
    }
}
