/*
 * Drives the application window from test threads so that every Swing call happens on the event
 * dispatch thread. The constructor builds an InfoDisplayer there. The lookup helpers find controls
 * by exact class in component-tree order and then act on them through onEdt. onEdt runs a task
 * inline when already on the event thread; otherwise it queues the task and blocks for its result.
 * waitFor polls a condition through onEdt until it holds or ten seconds pass. Tests create an
 * AppWindow before using the helpers and call close to dispose the frame.
 */
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javax.swing.JButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Builds the window as Launcher does, finds its controls in the component tree and waits on the
 * event thread.
 */
class AppWindow {
    final InfoDisplayer app;

    AppWindow() throws Exception {
        app = onEdt(() -> {
            InfoDisplayer displayer = new InfoDisplayer();
            displayer.buildFrame();
            displayer.setupBot();
            return displayer;
        });
    }

    /** The index-th component of exactly this class, in the order the window holds them. */
    <T extends Component> T find(Class<T> type, int index) throws Exception {
        // An index past the last match throws IndexOutOfBoundsException, which reaches an
        // off-thread caller wrapped in an ExecutionException.
        return onEdt(() -> all(app, type).get(index));
    }

    JButton button(String text) throws Exception {
        // Text must match exactly; if no button matches, Optional.get throws
        // NoSuchElementException.
        return onEdt(() -> all(app, JButton.class).stream().filter(b -> b.getText().equals(text)).findFirst().get());
    }

    void setText(int field, String text) throws Exception {
        // The lookup and the write run as two separate event-thread tasks.
        JTextField input = find(JTextField.class, field);
        onEdt(() -> { input.setText(text); return null; });
    }

    void setSlider(int value) throws Exception {
        JSlider slider = find(JSlider.class, 0);
        onEdt(() -> { slider.setValue(value); return null; });
    }

    void click(String text) throws Exception {
        JButton button = button(text);
        onEdt(() -> { button.doClick(); return null; });
    }

    String log() throws Exception {
        // errorLogArea is read through the class, not through app.
        return onEdt(() -> InfoDisplayer.errorLogArea.getText());
    }

    void close() throws Exception {
        onEdt(() -> { app.dispose(); return null; });
    }

    static <T> List<T> all(Container parent, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : parent.getComponents()) {
            // Matching compares exact classes, so a subclass is skipped, but its children are
            // still searched.
            if (child.getClass() == type) {
                found.add(type.cast(child));
            }
            // Search is depth-first: a container counts before its descendants, and this order is
            // what find indexes.
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        // Running inline avoids a deadlock, because a task queued from the event thread and then
        // waited on there could never run.
        if (SwingUtilities.isEventDispatchThread()) {
            return task.call();
        }
        FutureTask<T> future = new FutureTask<>(task);
        SwingUtilities.invokeLater(future);
        // A TimeoutException is thrown if the task does not finish within 10 s.
        return future.get(10, TimeUnit.SECONDS);
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        // The deadline is checked only after a false poll, so a condition that is true at once
        // never sleeps.
        while (!onEdt(condition)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
