import java.awt.AWTException;
import java.awt.MouseInfo;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * Robot that types one eased value per frame into the target UI. Each frame clicks both stored
 * points, selects all, types the value, then checks that the cursor has stayed in place.
 */
public class AutoEaser extends Robot {
	
	boolean zDistToggle;
	int cursorOffset = 5;
	
	public AutoEaser() throws AWTException {
	    
	}
	
	public void setZDistToggle(boolean value) {
		if (value == true) {
			zDistToggle = true;
		} else {
			zDistToggle = false;
		}
	}
	
	public void automate(double startVal, double endVal, double maxDuration, double shape, double elasticVal,
			String easeType, String easeMode) {
		double nextVal = 0d;
		
		// z distance values are eased on their reciprocals
		if (zDistToggle && startVal > 0 && endVal > 0) {
			// Easing runs on 1/z and is inverted back. Example: 2 to 8 becomes 0.5 to 0.125, and a
			// linear halfway value of 0.3125 is typed as 3.2.
			startVal = 1/startVal;
			endVal = 1/endVal;
		} else if (zDistToggle && (startVal <= 0 || endVal <= 0)) {
			// Zero is rejected as well as negatives, because its reciprocal would be infinite.
			InfoDisplayer.appendErrorMessage("z dist values cannot be negative.");
			return;
		}
		
		// Only frames 1 to maxDuration-1 are typed. If maxDuration is below 2, nothing is typed
		// but Enter is still pressed.
		for (int i = 1; i <= maxDuration-1; i++) {
			nextVal = EaseEquations.returnValidEasing(startVal,endVal,maxDuration,shape,elasticVal,easeType,easeMode,i);
			
			if (zDistToggle) {
				nextVal = 1/nextVal;
			}
			
			//round to 3rd decimal place
			sendAutoKeystrokes(String.valueOf(Math.round(nextVal * 1000.0) / 1000.0));
			
			// Runs after every frame, and an early return skips the final Enter.
			if (!checkMousePos()) {
				InfoDisplayer.appendErrorMessage("cursor movement detected while automating.");
				return;
			}
		}
		
		// press the enter key
		keyPress(KeyEvent.VK_ENTER);
		keyRelease(KeyEvent.VK_ENTER);
	}
	
	public void sendAutoKeystrokes(String keystrokes) {
		// click the first position
		mouseMove(InfoDisplayer.coord1X, InfoDisplayer.coord1Y);
		mousePress(InputEvent.BUTTON1_DOWN_MASK);
		mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		sleepForABit(50);
		
		// click the second position
		mouseMove(InfoDisplayer.coord2X, InfoDisplayer.coord2Y);
		mousePress(InputEvent.BUTTON1_DOWN_MASK);
		mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		sleepForABit(50);
		
		// press ctrl + A
		keyPress(KeyEvent.VK_CONTROL);
		keyPress(KeyEvent.VK_A);
		keyRelease(KeyEvent.VK_CONTROL);
		keyRelease(KeyEvent.VK_A);
		
		// translate the string into keystrokes and type it
		for (char c : keystrokes.toCharArray()) {
	        int keyCode = KeyEvent.getExtendedKeyCodeForChar(c);
	        keyPress(keyCode);
			keyRelease(keyCode);
	    }
		sleepForABit(50);
	}
	
	/* sleeps for so many miliseconds */
	public void sleepForABit(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException ie) {
			
		}
	}
	
	/**
	 * True when the pointer is within cursorOffset pixels (inclusive) of either click point. With
	 * 5 and a point at (100, 200), x 95 to 105 and y 195 to 205 pass.
	 */
	public boolean checkMousePos() {
		// check if the mouse cursor has moved away from the starting position
		// this will stop the automation from typing in the wrong spot in the UI
		int pointerX = MouseInfo.getPointerInfo().getLocation().x;
		int pointerY = MouseInfo.getPointerInfo().getLocation().y;
		
		if (pointerX >= InfoDisplayer.coord1X-cursorOffset && pointerX <= InfoDisplayer.coord1X+cursorOffset
				&& pointerY >= InfoDisplayer.coord1Y-cursorOffset && pointerY <= InfoDisplayer.coord1Y+cursorOffset) {
			return true;
		} else if (pointerX >= InfoDisplayer.coord2X-cursorOffset && pointerX <= InfoDisplayer.coord2X+cursorOffset
				&& pointerY >= InfoDisplayer.coord2Y-cursorOffset && pointerY <= InfoDisplayer.coord2Y+cursorOffset) {
			return true;
		} else {
			return false;
		}
	}
	
}
