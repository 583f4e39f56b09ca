/*
 * Polls the pointer position roughly every 20 milliseconds without end, copying it into static
 * InfoDisplayer fields and queuing a label update on the event dispatch thread.
 */
import java.awt.MouseInfo;
import javax.swing.SwingUtilities;

public class MouseCoordTracker extends Thread{
    @Override
    public void run() {
        while (true) {
            // Each axis reads the pointer separately, so x and y may come from slightly different
            // moments.
            int currentMouseCoordX = MouseInfo.getPointerInfo().getLocation().x;
            int currentMouseCoordY = MouseInfo.getPointerInfo().getLocation().y;
            InfoDisplayer.currentMouseCoordX = currentMouseCoordX;
            InfoDisplayer.currentMouseCoordY = currentMouseCoordY;
            // The label is a Swing component, so it is only changed on the event dispatch thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    InfoDisplayer.currentCoordLabel.setText("Current Cursor Coordinates: ("
                            + String.valueOf(currentMouseCoordX) + ", " +
                            String.valueOf(currentMouseCoordY) + ")");
                }
            });
            // An interrupt during the sleep is swallowed, so polling never stops.
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }
        }
    }
}
