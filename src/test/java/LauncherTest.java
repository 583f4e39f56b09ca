/*
 * Starts the program through Launcher.main and finds its frame by title among the open frames. It
 * checks that the frame cannot be resized and that its tabs read User Interface and Error Log. It
 * then moves the real pointer to (321, 123) and requires the static coordinate label to update,
 * only ever from the event thread and inside this frame. The frame is disposed in finally so that
 * a failed assertion does not leave it open.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Frame;
import java.awt.Robot;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class LauncherTest {
    @Test
    public void startOpensTheWindowAndTracksThePointer() throws Exception {
        Launcher.main(new String[0]);
        AppWindow.waitFor("the window", () -> showingFrame() != null);
        JFrame frame = showingFrame();
        try {
            assertFalse(frame.isResizable());
            JTabbedPane tabs = AppWindow.onEdt(() -> AppWindow.all(frame, JTabbedPane.class).get(0));
            assertEquals("User Interface", tabs.getTitleAt(0));
            assertEquals("Error Log", tabs.getTitleAt(1));

            List<Boolean> setOnEdt = new CopyOnWriteArrayList<>();
            // Records, for each change of the label text, whether the change ran on the event
            // thread.
            AppWindow.onEdt(() -> { InfoDisplayer.currentCoordLabel.addPropertyChangeListener("text",
                    e -> setOnEdt.add(SwingUtilities.isEventDispatchThread())); return null; });
            new Robot().mouseMove(321, 123);
            AppWindow.waitFor("the pointer label", () -> InfoDisplayer.currentCoordLabel.getText()
                    .equals("Current Cursor Coordinates: (321, 123)"));
            // An empty record fails too, so at least one change must have been seen.
            assertFalse("label set off the event thread: " + setOnEdt, setOnEdt.isEmpty() || setOnEdt.contains(false));
            assertEquals(frame, AppWindow.onEdt(() -> SwingUtilities.getWindowAncestor(InfoDisplayer.currentCoordLabel)));
        } finally {
            AppWindow.onEdt(() -> { frame.dispose(); return null; });
        }
    }

    private static JFrame showingFrame() {
        for (Frame frame : Frame.getFrames()) {
            // Only a showing frame with this exact title counts.
            if (frame.isShowing() && "Ease Automator".equals(frame.getTitle())) {
                return (JFrame) frame;
            }
        }
        return null;
    }
}
