/*
 * Starts the app by creating InfoDisplayer on the Swing event dispatch thread.
 */
import javax.swing.SwingUtilities;

public class Launcher  {
   public static void main(String [] args) {
       SwingUtilities.invokeLater(new Runnable() {
          public void run() {
              InfoDisplayer app = new InfoDisplayer();
              app.buildFrame();
              // Called only after buildFrame has run.
              app.setupBot();
          }
      });
   }
}
