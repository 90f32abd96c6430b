/*
 * Runs AppReleaseInfo.main twice. With -t, it captures standard output and matches the printed
 * lines. With -T, it runs main on a background thread, waits for a window to show, checks its
 * title and message, and closes it so main can return.
 */
package dravovo;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import org.junit.Test;

public class AppReleaseInfoTest {

    @Test
    public void textFlagPrintsTheValues() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // The finally block restores the real stream even if main throws.
        System.setOut(new PrintStream(text, true));
        try {
            AppReleaseInfo.main(new String[] {"-t"});
        } finally {
            System.setOut(out);
        }
        // (?s) lets .* cross newlines, so only the first two lines and the last are pinned, each
        // ending in a newline.
        assertTrue(text.toString(), text.toString().matches("project: DravoVo\nversion: TS-3.2.0\n(?s).*\nhome: http://www.vendor.example\n"));
    }

    @Test(timeout = 20000)
    public void otherwiseAWindowShowsTheValuesUntilItIsClosed() throws Exception {
        FutureTask<Void> main = new FutureTask<>(() -> {
            AppReleaseInfo.main(new String[] {"-T"});
            return null;
        });
        new Thread(main).start();
        JDialog dialog = null;
        // Polls every 100 ms and casts any showing window to JDialog; the 20-second timeout fails
        // the test if none appears.
        while (dialog == null) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                dialog = w.isShowing() ? (JDialog) w : dialog;
            }
        }
        assertEquals("DravoVo TS-3.2.0", dialog.getTitle());
        JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
        assertTrue(pane.getMessage().toString().contains("\nbuild host: jenkins 203.0.113.68\n"));
        // Setting the pane's value closes the dialog built by showMessageDialog, so main can
        // finish. get waits at most 5 seconds and rethrows any exception from main.
        pane.setValue(0);
        main.get(5, TimeUnit.SECONDS);
    }
}
