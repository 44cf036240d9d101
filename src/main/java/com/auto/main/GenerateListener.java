/*
 * Handles the generate button. It disables the button, brings the log tab to the front and works
 * out the package name into the panel's packageName. It then starts a ProgressRunner and a
 * ProjectGenerator, each on its own new thread, both working on the same panel.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GenerateListener
implements ActionListener
{
    private ProjectPanel panel;

    GenerateListener(ProjectPanel p)
    {
        this.panel = p;
    }

    public final void actionPerformed(ActionEvent event)
    {
        ProjectPanel e = this.panel;
        // Disabled before the threads start, so a second click cannot start another pair while
        // this one runs; nothing in this class enables it again.
        this.panel.generateButton.setEnabled(false);
        String dataLayers = e.dataLayerLabel.getText();
        String viewLayers = e.viewLayerLabel.getText();
        String controlLayers = e.controlLayerLabel.getText();
        this.panel.frame.logTabs.setSelectedComponent(this.panel.frame.logScroll);
        // An empty field gives "com." + projectName, so project demo becomes com.demo; otherwise
        // the text is trimmed, and a field of only spaces ends up as an empty name.
        if ((e.packageField.getText() == "") || (e.packageField.getText().equals("")))
        {
            e.packageName = ("com." + e.projectName);
        }
        else
        {
            e.packageName = e.packageField.getText().trim();
        }
        for (int i = 0; i < this.panel.frame.getProjects().size(); i++)
        {
            if (((a.NamedItem)this.panel.frame.getProjects().get(i)).name().equals(e.projectName))
            {
                this.panel.frame.getProjects().get(i);
                this.panel.frame.getProjects().get(i);
                this.panel.frame.getProjects().get(i);
                this.panel.frame.getProjects().get(i);
            }
        }
        // ProgressRunner and ProjectGenerator each run on their own thread, share the same panel,
        // and are started one right after the other with no ordering between them.
        e.firstThread = new Thread(new ProgressRunner(e));
        // The thread references are stored on the panel, so a later click replaces them.
        e.firstThread.start();
        e.secondThread = new Thread(new ProjectGenerator(e));
        e.secondThread.start();
    }
}
