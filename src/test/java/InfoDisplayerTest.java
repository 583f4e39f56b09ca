/*
 * Tests InfoDisplayer's user interface through a fresh AppWindow per test. The tests cover combo
 * selections reshaping the parameter controls, the graph as drawn on screen, slider and spinner
 * syncing, panning by drag, the square animation with trails, swapping fields, Ctrl+1 and Ctrl+2
 * recording, the error log format, and a z dist toggle without an automator. Graph checks capture
 * real screen pixels with Robot and poll through waitFor, because repaints arrive later than the
 * change that causes them. close stops the animation timer before disposing the window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class InfoDisplayerTest {
    private AppWindow window;
    /**
     * Read directly for its position, timer and trail state.
     */
    private InfoDisplayer.InnerAnimationPanel anim;

    @Before
    public void open() throws Exception {
        window = new AppWindow();
        anim = window.app.innerAnimPanel;
    }

    @After
    public void close() throws Exception {
        AppWindow.onEdt(() -> { anim.animationTimer.stop(); return null; });
        window.close();
    }

    private void select(int box, String item) throws Exception {
        // Combo 0 holds the ease type and combo 1 the ease mode.
        JComboBox<?> combo = window.find(JComboBox.class, box);
        AppWindow.onEdt(() -> { combo.setSelectedItem(item); return null; });
    }

    @Test
    public void easeTypeRenamesAndRerangesTheParameterControls() throws Exception {
        JSlider slider = window.find(JSlider.class, 0);
        JSlider slider2 = window.find(JSlider.class, 1);
        JSpinner spinner = window.find(JSpinner.class, 0);
        // Relies on each label being the first child of its spinner's parent.
        JLabel label = (JLabel) spinner.getParent().getComponent(0);
        JLabel label2 = (JLabel) window.find(JSpinner.class, 1).getParent().getComponent(0);

        // Slider 1000 is a parameter of 1.0, for which the curve at mid-width lies half way.
        window.setSlider(1000);
        waitForCurveAt(0.5);
        select(0, "Tangent");
        assertEquals("Power:", label.getText());
        waitForCurveAt(Math.tan(Math.PI / 8));

        select(0, "Sine");
        // Sine takes no shape argument, so the label, spinner and slider are all disabled.
        assertFalse(label.isEnabled() || spinner.isEnabled() || slider.isEnabled());

        select(0, "Elastic");
        assertTrue(label.isEnabled() && spinner.isEnabled() && slider.isEnabled());
        assertEquals("Damp Amplitude:", label.getText());
        assertEquals("Period Scale:", label2.getText());
        assertTrue(label2.isVisible() && slider2.isVisible());
        // Elastic widens the first slider to 2000–10000 and shows the second with 10–1000; Bounce
        // caps the first at 500 and hides the second.
        assertEquals(10, slider2.getMinimum());
        assertEquals(1000, slider2.getMaximum());
        assertEquals(2000, slider.getMinimum());
        assertEquals(10000, slider.getMaximum());

        select(0, "Bounce");
        assertEquals("Bounciness:", label.getText());
        assertEquals(500, slider.getMaximum());
        assertFalse(label2.isVisible() || slider2.isVisible());
    }

    /** The graph as the screen shows it. */
    private BufferedImage screen() throws Exception {
        InfoDisplayer.InnerGraphPanel graph = window.app.innerGraphPanel;
        // The panel's screen location is read on the event thread, and the capture covers exactly
        // its bounds.
        return AppWindow.onEdt(() -> new Robot().createScreenCapture(new Rectangle(graph.getLocationOnScreen(), graph.getSize())));
    }

    /** Waits until the screen shows the curve at mid-width this fraction of the way from start to end. */
    private void waitForCurveAt(double fraction) throws Exception {
        InfoDisplayer.InnerGraphPanel graph = window.app.innerGraphPanel;
        // The expected row lies between returnStart and returnEnd by the given fraction. The
        // column is the middle of the plotted length past startOffset.
        double expected = graph.returnStart() + (graph.returnEnd() - graph.returnStart()) * fraction;
        int x = graph.startOffset + graph.returnLengthWithOffset() / 2;
        AppWindow.waitFor("the curve at " + fraction, () -> {
            BufferedImage image = screen();
            double sum = 0;
            int count = 0;
            for (int y = 0; y < image.getHeight(); y++) {
                // Pixels with red below 200 count as the curve. The mean of their rows must be
                // within 3 pixels of the expected row; for example, dark rows 120–122 give 121.
                if ((image.getRGB(x, y) >> 16 & 0xff) < 200) {
                    sum += y;
                    count++;
                }
            }
            return count > 0 && Math.abs(sum / count - expected) < 3;
        });
    }

    @Test
    public void easeModeRedrawsTheGraphInThatMode() throws Exception {
        window.setSlider(2000);
        // Slider 2000 gives 0.5² = 0.25 at mid-width, and Ease Out mirrors this to 1 − 0.25.
        waitForCurveAt(0.25);
        select(1, "Ease Out");
        waitForCurveAt(0.75);
    }

    @Test
    public void sliderAndSpinnerFollowEachOther() throws Exception {
        JSlider slider = window.find(JSlider.class, 0);
        JSpinner spinner = window.find(JSpinner.class, 0);

        AppWindow.onEdt(() -> { spinner.setValue(2.3456); return null; });
        // The spinner value is scaled by 1000 and rounded: 2.3456 becomes 2346, and slider 2500
        // reads back as 2.5.
        assertEquals(2346, slider.getValue());
        window.setSlider(2500);
        assertEquals(2.5, (double) spinner.getValue(), 0);
        assertEquals(2.5, window.app.obtainer.obtainMiscValue1(), 0);
    }

    private void drag(int fromX, int fromY, int toX, int toY) throws Exception {
        InfoDisplayer.InnerGraphPanel graph = window.app.innerGraphPanel;
        AppWindow.onEdt(() -> {
            // Press, drag and release events are sent directly to the panel, with no real mouse
            // involved.
            int[][] steps = {{MouseEvent.MOUSE_PRESSED, fromX, fromY}, {MouseEvent.MOUSE_DRAGGED, toX, toY},
                    {MouseEvent.MOUSE_RELEASED, toX, toY}};
            for (int[] step : steps) {
                graph.dispatchEvent(new MouseEvent(graph, step[0], System.currentTimeMillis(),
                        InputEvent.BUTTON1_DOWN_MASK, step[1], step[2], 1, false, MouseEvent.BUTTON1));
            }
            return null;
        });
    }

    @Test
    public void draggingPansTheGraphAndRestoreResetsIt() throws Exception {
        InfoDisplayer.InnerGraphPanel graph = window.app.innerGraphPanel;
        waitForCurveAt(1 / 32.0);
        int[] before = pixels(screen());

        drag(50, 50, 70, 40);
        drag(10, 10, 15, 10);
        // Offsets accumulate across drags: (+20, −10) plus (+5, 0) gives (25, −10).
        assertEquals(25, graph.graphOffsetX);
        assertEquals(-10, graph.graphOffsetY);
        AppWindow.waitFor("the panned graph", () -> !Arrays.equals(before, pixels(screen())));

        window.click("Restore Graph");
        // After Restore Graph, a drag of +3 starts from offset 0 again.
        AppWindow.waitFor("the restored graph", () -> Arrays.equals(before, pixels(screen())));
        drag(0, 0, 3, 3);
        assertEquals(3, graph.graphOffsetX);
    }

    private static int[] pixels(BufferedImage image) {
        // Reads all pixels row by row, using the image width as the scan size.
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    private void waitForStop() throws Exception {
        AppWindow.waitFor("the run to stop", () -> !anim.isAnimationRunning());
    }

    @Test
    public void testTheEaseRunsTheSquareAcrossAndBack() throws Exception {
        window.setText(2, "6");
        window.click("Test the Ease");
        waitForStop();
        // The first run ends at the panel's end, and the next click runs back to 0.
        assertEquals(anim.getActualPanelEnd(), anim.getCurrentX());

        window.click("Test the Ease");
        waitForStop();
        assertEquals(0, anim.getCurrentX());
    }

    @Test
    public void testTheEaseClickDuringARunRestartsFromTheSquare() throws Exception {
        // A duration of 600 keeps the run going while the test acts.
        window.setText(2, "600");
        window.click("Test the Ease");
        AppWindow.waitFor("the square to move", () -> anim.getCurrentX() > 0);
        // Reading x and clicking within one event-thread task keeps the square from moving between
        // the two steps.
        int[] state = AppWindow.onEdt(() -> {
            int x = anim.getCurrentX();
            window.button("Test the Ease").doClick();
            return new int[] {x, anim.getStart(), anim.getEnd(), anim.elapsedTime};
        });
        // The restarted run starts from where the square was, heads to 0 and resets the elapsed
        // time.
        assertEquals(state[0], state[1]);
        assertEquals(0, state[2]);
        assertEquals(0, state[3]);
        assertTrue(anim.isAnimationRunning());
    }

    @Test
    public void testTheEaseWithAnInvalidDurationLogsAndStops() throws Exception {
        // The duration field is left as the window opens it.
        window.click("Test the Ease");
        waitForStop();
        assertTrue(window.log().contains("(your input for the duration textfield isn't valid.)"));
    }

    @Test
    public void motionTrailsFollowTheSquareAndTheRunStopsOnceFaded() throws Exception {
        // Checkbox 1 is motion trails; checkbox 0 is z dist.
        JCheckBox trails = window.find(JCheckBox.class, 1);
        AppWindow.onEdt(() -> { trails.doClick(); return null; });
        window.setSlider(1000);
        window.setText(2, "60");
        window.click("Test the Ease");
        AppWindow.waitFor("the square to move", () -> anim.getCurrentX() > 100);

        List<Integer> trail = new ArrayList<>();
        BufferedImage image = AppWindow.onEdt(() -> {
            // The trail list and the current position are copied in the same event-thread task so
            // that they describe the same moment.
            trail.addAll(anim.trailCoordList);
            trail.add(0, anim.getCurrentX());
            BufferedImage painted = new BufferedImage(anim.getWidth(), anim.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = painted.createGraphics();
            anim.paint(graphics);
            graphics.dispose();
            return painted;
        });
        // The newest trail entry equals the square's position, and the oldest lies behind it.
        assertEquals(trail.get(0), trail.get(1));
        int older = trail.get(trail.size() - 1);
        assertTrue(older < trail.get(0));
        // The pixel there must be drawn (alpha above 0) and fully red.
        int pixel = image.getRGB(older + 12, 36);
        assertTrue("no trail behind the square", (pixel >>> 24) > 0 && (pixel >> 16 & 0xff) == 255);

        waitForStop();
        // After the run stops, the trail holds 20 entries and checkIfIntegerMax reports true.
        assertEquals(20, anim.trailCoordList.size());
        assertTrue(anim.checkIfIntegerMax());
    }

    @Test
    public void swapPositionsTradesStartAndEnd() throws Exception {
        window.setText(0, "12");
        window.setText(1, "34");
        window.click("Swap Positions");
        assertEquals("34", window.find(JTextField.class, 0).getText());
        assertEquals("12", window.find(JTextField.class, 1).getText());
    }

    private void recordWithKey(Robot robot, int key, Point at, JLabel label, String name) throws Exception {
        robot.mouseMove(at.x, at.y);
        // The keys are pressed only once the app's tracked pointer matches, so the recorded place
        // is this one.
        AppWindow.waitFor("the pointer", () -> InfoDisplayer.currentMouseCoordX == at.x
                && InfoDisplayer.currentMouseCoordY == at.y);
        String expected = name + ": (" + at.x + ", " + at.y + ")";
        // Pressed again while the label differs: the trackers of earlier test windows may still be writing an older place.
        AppWindow.waitFor(expected, () -> {
            if (label.getText().equals(expected)) {
                return true;
            }
            robot.keyPress(KeyEvent.VK_CONTROL);
            robot.keyPress(key);
            robot.keyRelease(key);
            robot.keyRelease(KeyEvent.VK_CONTROL);
            return false;
        });
    }

    @Test
    public void ctrlOneAndTwoRecordThePointer() throws Exception {
        Robot robot = new Robot();
        Point first = AppWindow.onEdt(() -> window.app.firstCoordLabel.getLocationOnScreen());
        // Clicks the label until the window has focus, because the key presses go to the focused
        // window.
        AppWindow.waitFor("focus", () -> {
            robot.mouseMove(first.x, first.y);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            return window.app.isFocused();
        });

        recordWithKey(robot, KeyEvent.VK_1, new Point(first.x + 3, first.y + 4), window.app.firstCoordLabel, "Coordinate 1");
        recordWithKey(robot, KeyEvent.VK_2, new Point(first.x + 30, first.y + 8), window.app.secondCoordLabel, "Coordinate 2");
        // The recorded coordinates are stored in the static fields as well as shown in the labels.
        assertEquals(first.x + 3, InfoDisplayer.coord1X);
        assertEquals(first.y + 4, InfoDisplayer.coord1Y);
        assertEquals(first.x + 30, InfoDisplayer.coord2X);
        assertEquals(first.y + 8, InfoDisplayer.coord2Y);
    }

    @Test
    public void errorLogWritesTimeMessageAndBlankLine() throws Exception {
        window.button("Automate").doClick();
        String n = System.lineSeparator();
        // Expected: a timestamp line, the message, then a blank line, each ended with the platform
        // line separator.
        assertTrue(window.log(), window.log().matches("Action occured at \\d\\d:\\d\\d:\\d\\d\\.\\d{3}" + n
                + "\\(some of the textfield inputs are invalid\\.\\)" + n + n));
        // Runs until a time in the first 100 ms of a second, which must still show three digits.
        for (String time = ""; !time.matches(".*\\.0\\d\\d"); ) {
            time = InfoDisplayer.getCurrentTime();
            // Every sample must have two-digit hours, minutes and seconds and three-digit
            // milliseconds.
            assertTrue(time, time.matches("\\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
        }
    }

    @Test
    public void zDistToggleWithoutAnAutomatorIsIgnored() throws Exception {
        JCheckBox zDist = window.find(JCheckBox.class, 0);
        // As left by a setupBot whose automator could not be created.
        AppWindow.onEdt(() -> { window.app.autoBot = null; zDist.doClick(); return null; });
        // The toggle still changes its own state without throwing.
        assertTrue(zDist.isSelected());
    }
}
