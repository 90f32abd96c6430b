/*
 * Creates one ReleaseInfo from the given subclass and renders its fields as "name: value" lines.
 * The text is either printed to standard output or shown in a modal message dialog.
 */
package dravovo;

import com.spirit.releaseinfo.ReleaseInfo;

import javax.swing.JOptionPane;

public class JReleaseInfoViewer {

    private ReleaseInfo info;

    public JReleaseInfoViewer(Class<? extends ReleaseInfo> infoClass) throws Exception {
        // The class needs an accessible no-argument constructor; any reflection failure propagates
        // out of this constructor.
        info = infoClass.getDeclaredConstructor().newInstance();
    }

    public void showText() {
        System.out.print(getText());
    }

    public void showInfo() {
        // showMessageDialog blocks until the dialog is closed; the title joins project and version
        // with a space.
        JOptionPane.showMessageDialog(null, getText(), info.getProject() + " " + info.getVersion(),
                JOptionPane.INFORMATION_MESSAGE);
    }

    private String getText() {
        // Null values print as "null", the date uses Date.toString, and the text always ends with
        // a newline.
        return "project: " + info.getProject()
                + "\nversion: " + info.getVersion()
                + "\nbuild number: " + info.getBuildNumber()
                + "\nbuild revision: " + info.getBuildRevision()
                + "\nbuild date: " + info.getBuildDate()
                + "\nbuild timestamp: " + info.getBuildTimeStamp()
                + "\nbuild host: " + info.getBuildHost()
                + "\ncompany: " + info.getCompany()
                + "\ncopyright: " + info.getCopyright()
                + "\nmail: " + info.getMail()
                + "\nhome: " + info.getHome() + "\n";
    }
}
