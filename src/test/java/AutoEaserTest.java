/*
 * Runs the automation end to end against a second frame in the same JVM. open moves that frame to
 * screen point (700, 100) and clicks its field with a real mouse until the field owns focus. It
 * then stores the centres of the button and field in InfoDisplayer's static coordinates. Each test
 * fills the start, end and duration fields and the slider, presses Automate and compares the
 * values the target recorded in noted. close disposes both frames after every test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Automation into a target frame standing for the other program: coordinate 1 is its button, coordinate 2 its
 * text field. The button notes the field's text when clicked, the field notes it on Enter.
 */
public class AutoEaserTest {
    private AppWindow window;
    private JFrame target;
    private JTextField targetField;
    /**
     * Written by the target's listeners on the event thread and read by the polling test thread,
     * hence a thread-safe list.
     */
    private final List<String> noted = new CopyOnWriteArrayList<>();

    @Before
    public void open() throws Exception {
        window = new AppWindow();
        target = AppWindow.onEdt(() -> {
            JFrame frame = new JFrame("Target");
            JButton button = new JButton("Target");
            targetField = new JTextField(10);
            button.addActionListener(e -> noted.add(targetField.getText()));
            targetField.addActionListener(e -> noted.add(targetField.getText()));
            frame.setLayout(new FlowLayout());
            frame.add(button);
            frame.add(targetField);
            frame.pack();
            frame.setVisible(true);
            return frame;
        });
        // Waits until the target is in place and takes real input, as an already running program would.
        Robot robot = new Robot();
        AppWindow.waitFor("the target", () -> {
            // If the frame is anywhere else, it is moved and the poll returns false, so the next
            // round checks the position again.
            if (!target.getLocationOnScreen().equals(new Point(700, 100))) {
                target.setLocation(700, 100);
                return false;
            }
            // A real click is used rather than requesting focus, so the target counts as ready
            // only once the field really owns focus.
            Point field = center(targetField);
            robot.mouseMove(field.x, field.y);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            return targetField.isFocusOwner();
        });
        // Component 0 of the content pane is the button, because it was added first.
        Point button = center((JComponent) target.getContentPane().getComponent(0));
        Point field = center(targetField);
        // These fields are static, so they apply to every InfoDisplayer, including the one in
        // window.
        InfoDisplayer.coord1X = button.x;
        InfoDisplayer.coord1Y = button.y;
        InfoDisplayer.coord2X = field.x;
        InfoDisplayer.coord2Y = field.y;
    }

    @After
    public void close() throws Exception {
        AppWindow.onEdt(() -> { target.dispose(); return null; });
        window.close();
    }

    /**
     * Integer halving of the size: a field at (700, 130) sized 81×25 gives (740, 142).
     */
    private static Point center(JComponent component) throws Exception {
        return AppWindow.onEdt(() -> {
            Point p = component.getLocationOnScreen();
            return new Point(p.x + component.getWidth() / 2, p.y + component.getHeight() / 2);
        });
    }

    private void automate(String start, String end, String duration, int sliderValue) throws Exception {
        // Text fields 0, 1 and 2 in tree order are start, end and duration.
        window.setText(0, start);
        window.setText(1, end);
        window.setText(2, duration);
        window.setSlider(sliderValue);
        // From this thread, so that the event thread stays free to serve the target as another program would be.
        window.button("Automate").doClick();
    }

    private void waitForNoted(String... expected) throws Exception {
        // Only the count is awaited; the equality check then verifies both the order and the
        // content of the noted values.
        AppWindow.waitFor("the typed values", () -> noted.size() >= expected.length);
        assertEquals(Arrays.asList(expected), noted);
    }

    @Test
    public void automateTypesOneEasedValuePerFrameThenEnter() throws Exception {
        // The expected values equal 100·(t/4)² for t = 1, 2, 3, which is a square curve from 0 to
        // 100 over 4 steps. The leading empty string is the field's text before anything was
        // typed.
        automate("0", "100", "4", 2000);
        waitForNoted("", "6.25", "25.0", "56.25");
        // The last eased value stays in the field.
        assertEquals("56.25", targetField.getText());
    }

    @Test
    public void zDistEasesTheReciprocals() throws Exception {
        JCheckBox zDist = window.find(JCheckBox.class, 0);
        AppWindow.onEdt(() -> { zDist.doClick(); return null; });
        automate("2", "8", "3", 1000);
        // The reciprocals 1/2 and 1/8 are eased linearly over 3 steps. At step 1, 0.5 − 0.375/3 =
        // 0.375 gives 1/0.375 = 2.667. At step 2, 0.25 gives 4.0.
        waitForNoted("", "2.667", "4.0");

        // A start of 0 is refused with the logged message.
        automate("0", "8", "3", 1000);
        assertTrue(window.log().contains("(z dist values cannot be negative.)"));
        // The pause gives any typing that went astray time to arrive before the count is checked.
        Thread.sleep(300);
        assertEquals(3, noted.size());
    }

    @Test
    public void movingThePointerWhileAutomatingStops() throws Exception {
        Robot user = new Robot();
        // A press in the target field moves the real pointer away to (5, 1000), acting as a user
        // moving the mouse mid-run.
        targetField.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent event) {
                user.mouseMove(5, 1000);
            }
        });
        automate("0", "100", "4", 2000);
        // doClick ran the Automate listener on this thread, so the log can be checked as soon as
        // it returns.
        assertTrue(window.log().contains("(cursor movement detected while automating.)"));
        Thread.sleep(300);
        // 56.25 is the value of the last step, so its absence shows the run ended early.
        assertFalse("Enter was pressed", noted.contains("56.25"));
    }

    @Test
    public void checkMousePosAllowsFivePixelsAroundEitherPoint() throws Exception {
        InfoDisplayer.coord1X = 100;
        InfoDisplayer.coord1Y = 200;
        InfoDisplayer.coord2X = 300;
        InfoDisplayer.coord2Y = 400;
        Robot robot = new Robot();
        // Each case is x, y and the expected result: points 5 pixels off on both axes pass, and
        // points 6 off on one axis fail, around both coordinates.
        int[][] cases = {{95, 195, 1}, {105, 205, 1}, {295, 395, 1}, {305, 405, 1}, {94, 200, 0}, {106, 200, 0},
            {100, 194, 0}, {100, 206, 0}, {294, 400, 0}, {306, 400, 0}, {300, 394, 0}, {300, 406, 0}};
        for (int[] at : cases) {
            // Only the real pointer position changes between cases, so the robot moves it before
            // each check.
            robot.mouseMove(at[0], at[1]);
            assertEquals(at[0] + "," + at[1], at[2] == 1, window.app.autoBot.checkMousePos());
        }
    }
}
