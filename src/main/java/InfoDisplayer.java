/*
 * Builds a Swing window for picking an easing curve and its parameters, previewing that curve, and
 * passing the chosen values to an AutoEaser. buildFrame creates every control and wires it up. An
 * anonymous ValueObtainer is the single place where the graph panel, the animation panel and the
 * Automate button read their inputs. Each caller passes a source constant that chooses between the
 * text fields, the animation panel's bounds and the graph panel's geometry. Changing the ease type
 * rescales the two slider/spinner pairs, which mirror each other in thousandths, and each change
 * repaints the graph. The Test button runs a 10 ms Swing timer that eases a square across the
 * animation panel and leaves a fading trail behind it.
 */
import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class InfoDisplayer extends JFrame {
	/**
	 * The ease-type listener compares against these entries by index, so their order matters:
	 * index 4 turns off the parameter row, and the last entry falls through to the branch that
	 * shows a second parameter.
	 */
	final static String EASELIST_1[] = {"Polynomial", "Exponential", "Fractional", "Circular", "Sine", "Hyp Sine", "Tangent", "Hyp Tangent", "Bounce", "Elastic"};
	/**
	 * The selected text is passed unchanged to the easing and automation calls as the curve's
	 * direction variant.
	 */
	final static String EASELIST_2[] = {"Ease In", "Ease Out", "Ease In Out", "Ease Out In"};

	InnerAnimationPanel innerAnimPanel;
	InnerGraphPanel innerGraphPanel;

	/**
	 * Static so the static appendErrorMessage can reach it. It stays null until buildFrame runs,
	 * so any error logged before that point would fail.
	 */
	static JTextArea errorLogArea;
	static volatile JLabel currentCoordLabel;
	JLabel firstCoordLabel, secondCoordLabel;

	/**
	 * Nothing in this class writes these fields. The Ctrl+1 and Ctrl+2 actions only read them to
	 * take a snapshot.
	 */
	static volatile int currentMouseCoordX, currentMouseCoordY;
	/**
	 * Snapshots taken by Coord1Tracker and Coord2Tracker and shown in the Mouse Trackings labels.
	 */
	static int coord1X, coord1Y, coord2X, coord2Y;

	/**
	 * Assigned in buildFrame. The graph and animation panels call it during painting and timer
	 * ticks, so those must not run before buildFrame does.
	 */
	ValueObtainer obtainer;
	
	/**
	 * Lets anonymous listeners reach the frame, for example to call pack(), because inside them
	 * "this" is the listener.
	 */
	InfoDisplayer displayer;

	/**
	 * Stays null when setupBot fails or has not run. The Z-distance checkbox checks for that case.
	 */
	AutoEaser autoBot;

	/**
	 * AutoEaser's constructor can throw AWTException. The failure is only logged, through
	 * errorLogArea, so buildFrame has to run first for the message to have somewhere to go.
	 */
	public void setupBot() {
		try {
			autoBot = new AutoEaser();
		}

		catch(AWTException awtEx) {
			appendErrorMessage("failed to create automator, automation is not recommended");
		}
	}
	
	public void buildFrame() {
		displayer = this;
		
		this.setTitle("Ease Automator");
		
		JPanel userInterfacePanel = new JPanel();

		// The bindings use WHEN_IN_FOCUSED_WINDOW, so Ctrl+1 and Ctrl+2 fire whichever component
		// in the window has focus, as long as the User Interface tab's panel is showing.
		applyKeystroke(userInterfacePanel);

		// Creates all the panels
		JPanel animationPanel = new JPanel();
		innerAnimPanel = new InnerAnimationPanel();
		JPanel graphPanel = new JPanel();
		innerGraphPanel = new InnerGraphPanel();
		JPanel easeTypePanel = new JPanel();		

		JPanel actionsPanel = new JPanel();
		JPanel valuesPanel = new JPanel();
		JPanel coordLabelsPanel = new JPanel();
		JPanel mouseTrackingPanel = new JPanel();

		// Creates more borders for the panels to have for aesthetic purposes
		TitledBorder easeTypeBorder = BorderFactory.createTitledBorder("Ease Type");
		TitledBorder actionsBorder = BorderFactory.createTitledBorder("Actions");
		TitledBorder valuesBorder = BorderFactory.createTitledBorder("Values to Adjust");
		TitledBorder mouseTrackingBorder = BorderFactory.createTitledBorder("Mouse Trackings");
		TitledBorder animationBorder = BorderFactory.createTitledBorder("Animation Panel");
		TitledBorder graphBorder = BorderFactory.createTitledBorder("Graph Panel");
		easeTypePanel.setBorder(easeTypeBorder);
		actionsPanel.setBorder(actionsBorder);
		valuesPanel.setBorder(valuesBorder);
		mouseTrackingPanel.setBorder(mouseTrackingBorder);
		animationPanel.setBorder(animationBorder);
		graphPanel.setBorder(graphBorder);

		// Creates the comboboxes for selecting different ease types
		JComboBox<String> easeType1 = new JComboBox<String>(EASELIST_1);
		JComboBox<String> easeType2 = new JComboBox<String>(EASELIST_2);
		// Capping the maximum size at the preferred size stops BoxLayout from stretching the combo
		// boxes across the column.
		easeType1.setMaximumSize(easeType1.getPreferredSize());
		easeType2.setMaximumSize(easeType2.getPreferredSize());

		// Creates buttons
		JButton swapPositionsButton = new JButton("Swap Positions");
		JButton automateButton = new JButton("Automate");
		JButton testEaseButton = new JButton("Test the Ease");
		JButton restoreGraphButton = new JButton("Restore Graph");

		// Creates labels for info
		JLabel startPosLabel = new JLabel("Start pos:");
		JLabel endPosLabel = new JLabel("End pos:");
		JLabel durationLabel = new JLabel("Duration: (60FPS)");
		JLabel miscellaneousLabel = new JLabel("Exponent:");
		JLabel miscellaneousLabel2 = new JLabel("");
		currentCoordLabel = new JLabel("Current Cursor Coordinates: (0, 0)");
		firstCoordLabel = new JLabel("Coordinate 1: (0, 0)");
		secondCoordLabel = new JLabel("Coordinate 2: (0, 0)");

		// Creates input textfields
		final JTextField startPosInput = new JTextField(10);
		final JTextField endPosInput = new JTextField(10);
		final JTextField durationInput = new JTextField(10);

		// Used to make the slider values appear under the slider
		HashMap<Integer, JLabel> rangeList = new HashMap<>();
		// Label tables are keyed by the raw slider integer but show the real value. For example,
		// key 1 shows "0.001" and key 10000 shows "10.0", because every slider value is read
		// divided by 1000.
		HashMap<Integer, JLabel> rangeList2 = new HashMap<>();
		rangeList.put(1, new JLabel(Double.toString(0.001)));
		rangeList.put(10000, new JLabel(Double.toString(10)));
		rangeList2.put(0, new JLabel(Double.toString(0)));
		rangeList2.put(0, new JLabel(Double.toString(0)));
		
		// Creates sliders and spinners to make positive number inputs
		final JSlider miscellaneousSlider = new JSlider(1, 10000);
		// The range 1..10000 maps to 0.001..10.0. JSlider's default value is the midpoint, 5000,
		// which matches the spinner's starting value of 5.0.
		miscellaneousSlider.setLabelTable(new Hashtable<Integer, JLabel>(rangeList));
		miscellaneousSlider.setPaintLabels(true);
		// An empty 0..0 range until the ease type that needs a second parameter is chosen.
		final JSlider miscellaneousSlider2 = new JSlider(0, 0);
		miscellaneousSlider2.setLabelTable(new Hashtable<Integer, JLabel>(rangeList2));
		miscellaneousSlider2.setPaintLabels(true);

		// The ease-type listener changes these model objects in place to set new limits. They
		// start at 0.001..10.0 with a 0.01 step, matching the first slider.
		SpinnerNumberModel rangeModel = new SpinnerNumberModel(5.0, 0.001, 10.0, 0.01);
		final JSpinner miscellaneousSpinner = new JSpinner(rangeModel);
		SpinnerNumberModel rangeModel2 = new SpinnerNumberModel(5.0, 0.001, 10.0, 0.01);
		final JSpinner miscellaneousSpinner2 = new JSpinner(rangeModel2);
		startPosInput.setMaximumSize(startPosInput.getPreferredSize());
		endPosInput.setMaximumSize(endPosInput.getPreferredSize());
		durationInput.setMaximumSize(durationInput.getPreferredSize());
		miscellaneousSlider.setMaximumSize(miscellaneousSlider.getPreferredSize());
		miscellaneousSlider2.setMaximumSize(miscellaneousSlider2.getPreferredSize());
		miscellaneousSpinner.setMaximumSize(miscellaneousSpinner.getPreferredSize());
		miscellaneousSpinner2.setMaximumSize(miscellaneousSpinner2.getPreferredSize());

		// Creates box for utiliizing z distance
		final JCheckBox zoomAdjustBox = new JCheckBox("Adjust for Z Dist");
		final JCheckBox enableTrailsBox = new JCheckBox("Enable Motion Trails");

		// Every getter reads the live control state on each call, so a repaint or a timer tick
		// always uses whatever the user has currently set.
		obtainer = new ValueObtainer() {
			/*
			1: The user means they entered it from a textfield
			2: The user means they obtained it from a certain swing component
			3: The user means they obtained it from a certain graphics component
			*/
			public double obtainStartPos(int source) {
				switch(source) {
					case FPS_60_STANDARD:
						return returnValidDouble(startPosInput.getText());
					case MILLIS_STANDARD:
						// For the animation, start and end are the pixel positions that the Test
						// button stored in the animation panel, not the text field values.
						return innerAnimPanel.getStart();
					case GRAPH_STANDARD:
						// For the graph, start is a pixel row near the bottom and end is a row
						// near the top, so a curve from start to end rises up the panel.
						return innerGraphPanel.returnStart();
					default:
						return returnValidDouble(startPosInput.getText());
				}
			}

			public double obtainEndPos(int source) {
				switch(source) {
					case FPS_60_STANDARD:
						return returnValidDouble(endPosInput.getText());
					case MILLIS_STANDARD:
						return innerAnimPanel.getEnd();
					case GRAPH_STANDARD:
						return innerGraphPanel.returnEnd();
					default:
						return returnValidDouble(startPosInput.getText());
				}
			}

			public double obtainDuration(int source) {
				switch(source) {
					case FPS_60_STANDARD:
						return returnValidDouble(durationInput.getText());
					// Converts frames (at 60FPS) to milliseconds
					case MILLIS_STANDARD:
						// Converts frames at 60 FPS into milliseconds, the unit of the animation
						// timer. For example, 90 frames gives 90 * 1000 / 60 = 1500 ms.
						return (returnValidDouble(durationInput.getText()) * 1000 / 60);
					case GRAPH_STANDARD:
						// For the graph, the duration is the drawable width in pixels, so each
						// pixel column acts as one time step.
						return innerGraphPanel.returnLengthWithOffset();
					default:
						return returnValidDouble(durationInput.getText());
				}
			}

			public double obtainMiscValue1() {
				// The slider is the source of truth, because each spinner only pushes its value
				// into its slider. For example, a slider value of 2500 gives 2.5.
				return (miscellaneousSlider.getValue()) / 1000.0;
			}

			public double obtainMiscValue2() {
				return (miscellaneousSlider2.getValue()) / 1000.0;
			}

			public String obtainEaseType1() {
				return easeType1.getSelectedItem().toString();
			}

			public String obtainEaseType2() {
				return easeType2.getSelectedItem().toString();
			}
		};

		//////////////////////////////////////ADDS ACTIONS TO ALL THE COMPONENTS////////////////////////////////////////////////////////////
		////////////////////////////////FOR ADJUSTING DOUBLE SLIDERS/////////////////////////////////////////////////////////
		easeType1.addActionListener(new ActionListener() {
			// Each branch picks a label and an integer range in thousandths for each parameter
			// slider. The shared code after the branches applies those ranges to the sliders,
			// spinners and label tables.
			public void actionPerformed(ActionEvent event) {
				String slider1Name = null, slider2Name = null;
				int max1 = 0, min1 = 0, max2 = 0, min2 = 0;

				// Clearing the maps first means the rebuilt label tables show only the new minimum
				// and maximum, not the endpoints from the previous ease type.
				rangeList.clear();
				rangeList2.clear();

				String easeType = easeType1.getSelectedItem().toString();
				// Example: "Exponential" uses 1001..10000, so its base runs from 1.001 to 10.0.
				if(easeType.equals(EASELIST_1[0])) {
					slider1Name = "Exponent";
					max1 = 10000;
					min1 = 1;
				}

				else if(easeType.equals(EASELIST_1[1])) {
					slider1Name = "Base";
					max1 = 10000;
					min1 = 1001;
				}

				else if(easeType.equals(EASELIST_1[2])) {
					slider1Name = "Frac Constant";
					max1 = 999;
					min1 = 1;
				}

				else if(easeType.equals(EASELIST_1[3])) {
					slider1Name = "Exponent";
					max1 = 10000;
					min1 = 1001;
				}

				else if(easeType.equals(EASELIST_1[4])) {
					// Sine takes no parameter: the range collapses to 0..0, the slider reads 0.0,
					// and the row is disabled further down.
					slider1Name = null; min1 = 0; max1 = 0;
				}

				else if(easeType.equals(EASELIST_1[5])) {
					slider1Name = "Power";
					max1 = 10000;
					min1 = 1001;
				}

				else if(easeType.equals(EASELIST_1[6])) {
					slider1Name = "Power";
					max1 = 10000;
					min1 = 1;
				}

				else if(easeType.equals(EASELIST_1[7])) {
					slider1Name = "Power";
					max1 = 1000;
					min1 = 1;
				}

				else if(easeType.equals(EASELIST_1[8])) {
					slider1Name = "Bounciness";
					max1 = 500;
					min1 = 1;
				}

				else {
					// Only the last list entry shows both parameters: amplitude 2.0..10.0 and
					// period scale 0.01..1.0.
					slider1Name = "Damp Amplitude";
					slider2Name = "Period Scale";
					max1 = 10000;
					min1 = 2000;
					max2 = 1000;
					min2 = 10;
				}

				// When the new range excludes the current value, the slider model clamps it. That
				// fires the slider's change listener, which updates the spinner and repaints the
				// graph.
				miscellaneousSlider.setMaximum(max1);
				miscellaneousSlider.setMinimum(min1);
				miscellaneousSlider2.setMaximum(max2);
				miscellaneousSlider2.setMinimum(min2);

				// The spinner limits mirror the slider range in real units, for example min1 =
				// 1001 becomes 1.001.
				rangeModel.setMaximum(max1 / 1000.0);
				rangeModel.setMinimum(min1 / 1000.0);
				miscellaneousSpinner.setModel(rangeModel);
				rangeModel2.setMaximum(max2 / 1000.0);
				rangeModel2.setMinimum(min2 / 1000.0);
				miscellaneousSpinner2.setModel(rangeModel2);

				// Two labels are added, one at each end of the new range, and the table is copied
				// into a new Hashtable because setLabelTable takes a Dictionary.
				rangeList.put(min1, new JLabel(String.valueOf(min1 / 1000.0)));
				rangeList.put(max1, new JLabel(String.valueOf(max1 / 1000.0)));
				miscellaneousSlider.setLabelTable(new Hashtable<Integer, JLabel>(rangeList));
				rangeList2.put(min2, new JLabel(String.valueOf(min2 / 1000.0)));
				rangeList2.put(max2, new JLabel(String.valueOf(max2 / 1000.0)));
				miscellaneousSlider2.setLabelTable(new Hashtable<Integer, JLabel>(rangeList2));

				// A missing first name disables the row but leaves it in place. A missing second
				// name hides the whole second row, which changes the frame's layout.
				if(slider1Name != null) {
					slider1Name = slider1Name.concat(":");
					miscellaneousLabel.setText(slider1Name);
					miscellaneousLabel.setEnabled(true);
					miscellaneousSpinner.setEnabled(true);
					miscellaneousSlider.setEnabled(true);
				}

				else {
					miscellaneousLabel.setText("");
					miscellaneousLabel.setEnabled(false);
					miscellaneousSpinner.setEnabled(false);
					miscellaneousSlider.setEnabled(false);
				}

				if(slider2Name != null) {
					slider2Name = slider2Name.concat(":");
					miscellaneousLabel2.setText(slider2Name);
					miscellaneousLabel2.setVisible(true);
					miscellaneousSpinner2.setVisible(true);
					miscellaneousSlider2.setVisible(true);
				}

				else {
					miscellaneousLabel2.setVisible(false);
					miscellaneousSpinner2.setVisible(false);
					miscellaneousSlider2.setVisible(false);
				}
				
				// The frame is not resizable, so pack() is the only way it grows or shrinks when
				// the second row appears or disappears.
				displayer.pack();
				innerGraphPanel.repaint();
			}
		});

		easeType2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				innerGraphPanel.repaint();
			}
		});

		////////////////////////////////////////////////BUTTON ACTIONS////////////////////////////////////
		
		automateButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				try {
					// Automation uses the raw text-field values, with duration still in frames. A
					// bad number raises NumberFormatException, and both catch blocks write the
					// same log message.
					autoBot.automate(obtainer.obtainStartPos(ValueObtainer.FPS_60_STANDARD), obtainer.obtainEndPos(ValueObtainer.FPS_60_STANDARD), obtainer.obtainDuration(ValueObtainer.FPS_60_STANDARD), obtainer.obtainMiscValue1(), obtainer.obtainMiscValue2(), obtainer.obtainEaseType1(), obtainer.obtainEaseType2());
				}

				catch(NumberFormatException ex) {
					appendErrorMessage("some of the textfield inputs are invalid.");
				}

				catch(NullPointerException ex) {
					appendErrorMessage("some of the textfield inputs are invalid.");
				}
			}
		});

		swapPositionsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				String temporaryString = startPosInput.getText();
				startPosInput.setText(endPosInput.getText());
				endPosInput.setText(temporaryString);
			}
		});

		testEaseButton.addActionListener(new ActionListener() {
			// The counter goes 1, then 2 (reset to 0), then 1 again, so odd clicks ease from the
			// left edge to the right and even clicks ease back.
			int buttonClicks = 0;

			public void actionPerformed(ActionEvent event) {
				buttonClicks++;

				if(buttonClicks % 2 == 0) {
					buttonClicks = 0;
					
					innerAnimPanel.setStart(innerAnimPanel.getActualPanelEnd());
					innerAnimPanel.setEnd(innerAnimPanel.getActualPanelStart());
				}

				else {
					innerAnimPanel.setStart(innerAnimPanel.getActualPanelStart());
					innerAnimPanel.setEnd(innerAnimPanel.getActualPanelEnd());
				}

				// While the animation is running, the new run starts from the square's current x
				// and the elapsed time goes back to 0, so a reversal continues from where the
				// square is instead of jumping.
				if(innerAnimPanel.isAnimationRunning()) {
					innerAnimPanel.setStart(innerAnimPanel.getCurrentX());
					innerAnimPanel.resetTimer();
				}

				else
					innerAnimPanel.startTimer();
			}
		});

		restoreGraphButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clears both the live pan offset and the committed one, so the next drag does not
				// bring the old offset back.
				innerGraphPanel.resetTransformPoints();
				innerGraphPanel.repaint();
			}
		});
	
		miscellaneousSlider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				// The spinner's listener writes the same integer back to the slider, which does
				// not change the value, so the two listeners settle instead of looping. For
				// example, 2345 becomes 2.345, which rounds back to 2345.
				miscellaneousSpinner.setValue(miscellaneousSlider.getValue() / 1000.0);
				innerGraphPanel.repaint();
			}
		});

		miscellaneousSlider2.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				miscellaneousSpinner2.setValue(miscellaneousSlider2.getValue() / 1000.0);
				innerGraphPanel.repaint();
			}
		});

		miscellaneousSpinner.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				// Rounds to the slider's thousandths. For example, a typed 1.2345 becomes 1234.5,
				// rounds to 1235, and the spinner then shows 1.235. The cast relies on the
				// SpinnerNumberModel holding Double values.
				miscellaneousSlider.setValue((int) Math.round((double) miscellaneousSpinner.getValue() * 1000));
			}
		});

		miscellaneousSpinner2.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				miscellaneousSlider2.setValue((int) Math.round((double) miscellaneousSpinner2.getValue() * 1000));
			}
		});

		zoomAdjustBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// autoBot stays null when setupBot failed; that failure is already in the error log.
				if(autoBot != null)
					autoBot.setZDistToggle(zoomAdjustBox.isSelected());
			}
		});

		enableTrailsBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				innerAnimPanel.setTrailsToggle(enableTrailsBox.isSelected());
			}
		});

		/////////////////////////////////MOUSE CALLBACKS///////////////////////////////////////////////////////////////////////////////////
		/////////////////////FOR THE GRAPH PANEL/////////////////////////////////////////////

		innerGraphPanel.addMouseMotionListener(innerGraphPanel);
		// The graph panel handles its own drag-to-pan, so it is registered as both its mouse
		// listener and its motion listener.
		innerGraphPanel.addMouseListener(innerGraphPanel);

		//////////////////////////////////ADDS ITEMS INTO PANELS////////////////////////////////////////////////
		////////////////////////////////FOR MAIN PANEL/////////////////////////////////////////////

		GroupLayout mainLayout = new GroupLayout(userInterfacePanel);
		// Top to bottom, the main layout holds the animation panel, then a row with the
		// ease-type/actions column beside the values panel, then the graph, then the
		// mouse-tracking labels.
		userInterfacePanel.setLayout(mainLayout);

		easeTypePanel.setLayout(new BoxLayout(easeTypePanel, BoxLayout.PAGE_AXIS));
		easeTypePanel.add(Box.createVerticalStrut(5));
		easeTypePanel.add(easeType1);
		easeTypePanel.add(Box.createVerticalStrut(5));
		easeTypePanel.add(easeType2);
		easeTypePanel.add(Box.createVerticalStrut(5));
		easeType1.setAlignmentX(Component.LEFT_ALIGNMENT);
		easeType2.setAlignmentX(Component.LEFT_ALIGNMENT);

		actionsPanel.setLayout(new BoxLayout(actionsPanel, BoxLayout.PAGE_AXIS));
		actionsPanel.add(Box.createVerticalStrut(5));
		actionsPanel.add(automateButton);
		actionsPanel.add(Box.createVerticalStrut(5));
		actionsPanel.add(swapPositionsButton);
		actionsPanel.add(Box.createVerticalStrut(5));
		actionsPanel.add(testEaseButton);
		actionsPanel.add(Box.createVerticalStrut(5));
		actionsPanel.add(restoreGraphButton);
		actionsPanel.add(Box.createVerticalStrut(5));
		actionsPanel.add(Box.createVerticalGlue());
		automateButton.setAlignmentX(Component.LEFT_ALIGNMENT);
		swapPositionsButton.setAlignmentX(Component.LEFT_ALIGNMENT);
		testEaseButton.setAlignmentX(Component.LEFT_ALIGNMENT);
		restoreGraphButton.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		graphPanel.setLayout(new BorderLayout());
		graphPanel.add(Box.createHorizontalStrut(5), BorderLayout.LINE_START);
		graphPanel.add(innerGraphPanel, BorderLayout.CENTER);
		graphPanel.add(Box.createHorizontalStrut(5), BorderLayout.LINE_END);

		animationPanel.setLayout(new BorderLayout());
		animationPanel.add(innerAnimPanel, BorderLayout.CENTER);

		//////////////////////////////////PUTS ITEMS INTO VALUES PANEL///////////////////////////////////////////////

		GroupLayout valuesLayout = new GroupLayout(valuesPanel);
		valuesPanel.setLayout(valuesLayout);
		valuesLayout.setAutoCreateGaps(true);
		valuesLayout.setAutoCreateContainerGaps(true);

		JPanel startEndPanel = new JPanel();
		startEndPanel.setLayout(new BoxLayout(startEndPanel, BoxLayout.PAGE_AXIS));
		startEndPanel.add(Box.createVerticalStrut(5));
		startEndPanel.add(startPosLabel);
		startEndPanel.add(Box.createVerticalStrut(5));
		startEndPanel.add(startPosInput);
		startEndPanel.add(Box.createVerticalStrut(5));
		startEndPanel.add(endPosLabel);
		startEndPanel.add(Box.createVerticalStrut(5));
		startEndPanel.add(endPosInput);
		startEndPanel.add(Box.createVerticalStrut(5));
		startEndPanel.add(durationLabel);
		startEndPanel.add(Box.createVerticalStrut(5));
		startEndPanel.add(durationInput);
		startEndPanel.add(Box.createVerticalGlue());
		startPosLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		startPosInput.setAlignmentX(Component.LEFT_ALIGNMENT);
		endPosLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		endPosInput.setAlignmentX(Component.LEFT_ALIGNMENT);
		durationLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		durationInput.setAlignmentX(Component.LEFT_ALIGNMENT);

		JPanel miscLabelPanel = new JPanel();
		miscLabelPanel.add(miscellaneousLabel);
		miscLabelPanel.add(miscellaneousSpinner);
		// Unlimited width but a fixed height, so the vertical BoxLayout does not stretch this
		// label row when the column is taller than needed.
		miscLabelPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, miscLabelPanel.getPreferredSize().height));
		
		JPanel miscLabelPanel2 = new JPanel();
		miscLabelPanel2.add(miscellaneousLabel2);
		miscLabelPanel2.add(miscellaneousSpinner2);
		miscLabelPanel2.setMaximumSize(new Dimension(Integer.MAX_VALUE, miscLabelPanel2.getPreferredSize().height));

		Component miscellaneousFiller = Box.createVerticalStrut(15);

		JPanel miscControlsPanel = new JPanel();
		miscControlsPanel.setLayout(new BoxLayout(miscControlsPanel, BoxLayout.PAGE_AXIS));
		miscControlsPanel.add(miscLabelPanel);
		miscControlsPanel.add(miscellaneousSlider);
		miscControlsPanel.add(miscLabelPanel2);
		miscControlsPanel.add(miscellaneousSlider2);
		miscControlsPanel.add(miscellaneousFiller);
		miscControlsPanel.add(zoomAdjustBox);
		miscControlsPanel.add(enableTrailsBox);
		miscControlsPanel.add(Box.createVerticalGlue());
		miscLabelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		miscellaneousSlider.setAlignmentX(Component.LEFT_ALIGNMENT);
		miscLabelPanel2.setAlignmentX(Component.LEFT_ALIGNMENT);
		miscellaneousSlider2.setAlignmentX(Component.LEFT_ALIGNMENT);
		zoomAdjustBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		enableTrailsBox.setAlignmentX(Component.LEFT_ALIGNMENT);

		coordLabelsPanel.setLayout(new BoxLayout(coordLabelsPanel, BoxLayout.PAGE_AXIS));
		coordLabelsPanel.add(currentCoordLabel);
		coordLabelsPanel.add(firstCoordLabel);
		coordLabelsPanel.add(secondCoordLabel);
		currentCoordLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		firstCoordLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		secondCoordLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		mouseTrackingPanel.add(Box.createVerticalStrut(0));
		mouseTrackingPanel.add(coordLabelsPanel);
		mouseTrackingPanel.add(Box.createVerticalStrut(0));

		Component mousetrackingFiller = Box.createHorizontalGlue();

		// A sequential horizontal group with a parallel LEADING vertical group places the three
		// parts side by side, aligned to the top.
		valuesLayout.setHorizontalGroup(valuesLayout.createSequentialGroup()
			.addComponent(startEndPanel)
			.addComponent(miscControlsPanel)
			.addComponent(mousetrackingFiller)
		);

		valuesLayout.setVerticalGroup(valuesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(startEndPanel)
			.addComponent(miscControlsPanel)
			.addComponent(mousetrackingFiller)
		);

		//////////////////////////////////////ADDING THEM ALL TO THE MAIN PANEL//////////////////////////
		////////////////////////////////////////////FOR MAIN PANELS//////////////////////////////////////

		mainLayout.setHorizontalGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
			.addComponent(animationPanel)
			.addGroup(mainLayout.createSequentialGroup()
				.addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(easeTypePanel)
					.addComponent(actionsPanel)
				) 
				.addComponent(valuesPanel)
			)
			.addComponent(graphPanel)
			.addComponent(mouseTrackingPanel)
		);

		mainLayout.setVerticalGroup(mainLayout.createSequentialGroup()
			.addComponent(animationPanel)
			.addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainLayout.createSequentialGroup()
					.addComponent(easeTypePanel)
					.addComponent(actionsPanel)
				)
				.addComponent(valuesPanel)
			)
			.addComponent(graphPanel)
			.addComponent(mouseTrackingPanel)
		);

		///////////////////////////////////////MAIN FRAME/////////////////////////////////////////

		JPanel errorLogPanel = new JPanel();
		// The error log sits in its own tab. It is read-only and gets text only through
		// appendErrorMessage.
		errorLogArea = new JTextArea(10, 10);
		errorLogArea.setEditable(false);
		JScrollPane errorLogScrollPane = new JScrollPane(errorLogArea);
		errorLogPanel.setLayout(new BorderLayout());
		errorLogPanel.add(Box.createRigidArea(new Dimension(10, 10)), BorderLayout.LINE_START);
		errorLogPanel.add(Box.createRigidArea(new Dimension(10, 10)), BorderLayout.LINE_END);
		errorLogPanel.add(Box.createRigidArea(new Dimension(10, 10)), BorderLayout.PAGE_START);
		errorLogPanel.add(Box.createRigidArea(new Dimension(10, 10)), BorderLayout.PAGE_END);
		errorLogPanel.add(errorLogScrollPane, BorderLayout.CENTER);
		errorLogArea.setMaximumSize(errorLogArea.getPreferredSize());

		// The controls and the log live on separate tabs. The Ctrl+1 and Ctrl+2 bindings belong to
		// the first tab's panel.
		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.addTab("User Interface", userInterfacePanel);
		tabbedPane.addTab("Error Log", errorLogPanel);

		Container contentPane = this.getContentPane();
		contentPane.add(Box.createRigidArea(new Dimension(10, 10)), BorderLayout.LINE_START);
		contentPane.add(Box.createRigidArea(new Dimension(10, 10)), BorderLayout.LINE_END);
		contentPane.add(Box.createRigidArea(new Dimension(10, 10)), BorderLayout.PAGE_START);
		contentPane.add(Box.createRigidArea(new Dimension(10, 10)), BorderLayout.PAGE_END);
		contentPane.add(tabbedPane, BorderLayout.CENTER);

		// The default ease type needs only one parameter, so the second row is hidden before
		// pack(). That keeps the initial frame size from reserving room for it.
		miscellaneousLabel2.setVisible(false);
		miscellaneousSpinner2.setVisible(false);
		miscellaneousSlider2.setVisible(false);

		// pack() runs after all components are added and before the frame is shown, so the frame
		// opens at its final size.
		this.pack();
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setResizable(false);
		this.setVisible(true);
		(new MouseCoordTracker()).start();
	}

	/**
	 * Each entry is a timestamp line, the message in parentheses, and a blank line. Calling this
	 * before buildFrame fails because errorLogArea is still null.
	 */
	public static void appendErrorMessage(String stringMessage) {
		errorLogArea.append("Action occured at " + getCurrentTime());
		errorLogArea.append(System.lineSeparator());
		errorLogArea.append("(" + stringMessage + ")");
		errorLogArea.append(System.lineSeparator());
		errorLogArea.append(System.lineSeparator());
	}

	public static String getCurrentTime() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.HOUR is the 12-hour field, 0 to 11, so 0 is shown as 12. No AM/PM marker is
		// added.
		int hour = calendar.get(Calendar.HOUR);

		if(hour == 0)
			hour = 12;

		String hourString = String.valueOf(hour);
		if(hourString.length() == 1)
			hourString = "0" + hourString;

		String minuteString = String.valueOf(calendar.get(Calendar.MINUTE));
		if(minuteString.length() == 1)
			minuteString = "0" + minuteString;

		String secondString = String.valueOf(calendar.get(Calendar.SECOND));
		if(secondString.length() == 1)
			secondString = "0" + secondString;

		// Milliseconds are padded to three digits, e.g. 12:05:09 and 7 ms prints "12:05:09.007".
		String millisecondString = String.valueOf(calendar.get(Calendar.MILLISECOND));
		while(millisecondString.length() < 3)
			millisecondString = "0" + millisecondString;

		return hourString + ":" + minuteString + ":" + secondString + "." + millisecondString;
	}

	public void applyKeystroke(JPanel panel) {
		// Each key stroke maps to a name in the input map, and that name is bound to the tracker
		// action in the action map.
		panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_1, KeyEvent.CTRL_DOWN_MASK), "coord1");
		panel.getActionMap().put("coord1", new Coord1Tracker());

		panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_2, KeyEvent.CTRL_DOWN_MASK), "coord2");
		panel.getActionMap().put("coord2", new Coord2Tracker());
	}

	/**
	 * Accepts exactly what Double.parseDouble accepts, for example " 12.5 " with surrounding
	 * spaces, "1e3" or "NaN". Empty text throws NumberFormatException.
	 */
	public static double returnValidDouble(String input) throws NumberFormatException, NullPointerException {
		return Double.parseDouble(input);
	}

	/////////////////////ACTIONS FOR RECORDING MOUSE COORDINATES////////////////////////////////////////

	class Coord1Tracker extends AbstractAction {
		/**
		 * Copies the latest tracked cursor position into the first saved coordinate and shows it.
		 * Coord2Tracker does the same for the second slot.
		 */
		public void actionPerformed(ActionEvent event) {
			coord1X = currentMouseCoordX;
			coord1Y = currentMouseCoordY;

			firstCoordLabel.setText("Coordinate 1: (" + String.valueOf(coord1X) + ", " + String.valueOf(coord1Y) + ")");
		}
	}

	class Coord2Tracker extends AbstractAction {
		public void actionPerformed(ActionEvent event) {
			coord2X = currentMouseCoordX;
			coord2Y = currentMouseCoordY;

			secondCoordLabel.setText("Coordinate 2: (" + String.valueOf(coord2X) + ", " + String.valueOf(coord2Y) + ")");
		}
	}
	
	//////////////////FOR GRAPH OF EASES//////////////////////////////////////////////////
	
	class InnerGraphPanel extends JPanel implements MouseListener, MouseMotionListener {
		/**
		 * The pixel margin around the curve. It also sets the length of the cross markers at each
		 * end.
		 */
		int startOffset = 10;

		/**
		 * The pan currently applied while drawing. It changes live during a drag.
		 */
		int graphOffsetX;
		int graphOffsetY;

		/**
		 * The pan committed at the last mouse release. Each new drag adds its movement to this
		 * value.
		 */
		int lastTransformX;
		int lastTransformY;

		int initialClickX;
		int initialClickY;

		public InnerGraphPanel() {
			// Keeps the default preferred width and fixes the height at 150 pixels.
			this.setPreferredSize(new Dimension(this.getPreferredSize().width, 150));
			this.setBackground(Color.WHITE);
		}

		public int returnStart() {
			// With a height of 150 this is 139, one margin above the bottom pixel row.
			return this.getHeight() - startOffset - 1;
		}

		public int returnEnd() {
			return startOffset;
		}

		public int returnLengthWithOffset() {
			// With a width of 400 this is 380, the time span the curve is sampled over.
			return this.getWidth() - 2 * startOffset;
		}

		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// Shifts all drawing by the pan offset, so the curve, the markers and the text all
			// move together.
			g2.translate(graphOffsetX, graphOffsetY);

			int startY = returnStart();
			int endY = returnEnd();
			int lineLength = returnLengthWithOffset();
			int y1 = 0;
			int y2 = 0;

			// Saved so each marker's translate and rotate can be undone before the next drawing
			// step.
			AffineTransform originalAF = g2.getTransform();

			// Draws a cross at the curve's start point: a line rotated 45 degrees, then rotated
			// back 90 degrees, each startOffset pixels long.
			g2.translate(startOffset, startY);
			g2.rotate(Math.toRadians(45));
			g2.drawLine(0, (-startOffset / 2), 0, (startOffset / 2));
			g2.rotate(Math.toRadians(-90));
			g2.drawLine(0, (-startOffset / 2), 0, (startOffset / 2));
			g2.setTransform(originalAF);

			// Draws the same cross at the end point, at the top-right margin.
			g2.translate(this.getWidth() - startOffset - 1, endY);
			g2.rotate(Math.toRadians(45));
			g2.drawLine(0, (-startOffset / 2), 0, (startOffset / 2));
			g2.rotate(Math.toRadians(-90));
			g2.drawLine(0, (-startOffset / 2), 0, (startOffset / 2));
			g2.setTransform(originalAF);

			// Samples every second pixel column and joins the eased value at t to the value at t +
			// 2. Each segment spans from x - 1 to x + 1, so adjacent segments meet.
			for(int currentFrame = 0; currentFrame < lineLength; currentFrame += 2) {
				// The easing result is used directly as a y pixel, because the graph start and end
				// values are rows and the duration is the drawable width.
				y1 = (int) Math.round(EaseEquations.returnValidEasing(obtainer.obtainStartPos(ValueObtainer.GRAPH_STANDARD), obtainer.obtainEndPos(ValueObtainer.GRAPH_STANDARD), obtainer.obtainDuration(ValueObtainer.GRAPH_STANDARD), obtainer.obtainMiscValue1(), obtainer.obtainMiscValue2(), obtainer.obtainEaseType1(), obtainer.obtainEaseType2(), currentFrame));
				
				if(currentFrame < lineLength) {
					y2 = (int) Math.round(EaseEquations.returnValidEasing(obtainer.obtainStartPos(ValueObtainer.GRAPH_STANDARD), obtainer.obtainEndPos(ValueObtainer.GRAPH_STANDARD), obtainer.obtainDuration(ValueObtainer.GRAPH_STANDARD), obtainer.obtainMiscValue1(), obtainer.obtainMiscValue2(), obtainer.obtainEaseType1(), obtainer.obtainEaseType2(), currentFrame + 2));
					g2.drawLine(startOffset + currentFrame - 1, y1, startOffset + currentFrame + 1, y2);
				}
				
				else
					g2.drawLine(startOffset + currentFrame - 1, y1, startOffset + lineLength - 2, endY);
			}

			// Both text lines are drawn below getHeight(), outside the visible area, so they only
			// come into view after the graph is dragged upward.
			g2.setFont(new Font("Arial", Font.PLAIN, 12));
			FontMetrics fontMetrics = g2.getFontMetrics();
			g2.drawString("Made by Sample Author", startOffset, getHeight() + (int) fontMetrics.getLineMetrics("A", g2).getHeight());
			g2.drawString("(A.K.A Example)", startOffset, getHeight() + 2 * (int) fontMetrics.getLineMetrics("A", g2).getHeight());
		}

		@Override
		public void mousePressed(MouseEvent event) {
			// Records the press point that mouseDragged measures its movement from.
			this.initialClickX = event.getX();
			this.initialClickY = event.getY();
		}

		@Override
		public void mouseDragged(MouseEvent event) {
			// The offset is the committed pan plus the drag distance. For example, last 20,
			// pressed at x 100 and dragged to x 130 gives 50.
			this.graphOffsetX = this.lastTransformX + event.getX() - this.initialClickX;
			this.graphOffsetY = this.lastTransformY + event.getY() - this.initialClickY;

			this.repaint();
		}

		@Override
		public void mouseReleased(MouseEvent event) {
			// Commits the pan on release so the next drag continues from here instead of snapping
			// back.
			this.lastTransformX = this.graphOffsetX;
			this.lastTransformY = this.graphOffsetY;
		}

		@Override public void mouseEntered(MouseEvent event) {}
		@Override public void mouseExited(MouseEvent event) {}
		@Override public void mouseClicked(MouseEvent event) {}
		@Override public void mouseMoved(MouseEvent event) {}

		public void resetTransformPoints() {
			this.graphOffsetX = 0;
			this.graphOffsetY = 0;

			this.lastTransformX = 0;
			this.lastTransformY = 0;
		}
	}

	////////////////////DEFINING ACTIONS FOR THE TESTING BUTTON///////////////////////////////////////

	class InnerAnimationPanel extends JPanel implements ActionListener {
		//////////////////FOR MOTION TRAILS////////////////////////////

		boolean trailsEnabled;
		/**
		 * Sets both the trail length and the size of colorList. Trail entry i is painted with
		 * colorList[i].
		 */
		int trailAmount = 20;
		/**
		 * Newest entry first. Integer.MAX_VALUE marks a tick after the animation ended, and those
		 * entries are skipped when painting.
		 */
		ArrayList<Integer> trailCoordList = new ArrayList<>();
		Color [] colorList = new Color[trailAmount];

		/////////////////////FOR ANIMATION TIMING////////////////////////////

		int origSquareSize = 72;
		/**
		 * elapsedTime counts milliseconds from the start of the run. startX and endX are the pixel
		 * positions the easing runs between.
		 */
		int elapsedTime, startX, endX;
		int rectXPos;
		Timer animationTimer;

		public InnerAnimationPanel() {
			setupAlpha();
			setupTimer();
			this.setOpaque(false);
			this.setPreferredSize(new Dimension(this.getPreferredSize().width, origSquareSize));
		}

		public void setupAlpha() {
			for(int currentCoord = 0; currentCoord < trailAmount; currentCoord++) {
				// Alpha falls linearly from 0.5 for the newest entry to 0.5 - 0.5 * 19 / 20 =
				// 0.025 for the oldest. The integer colour components widen to floats, giving full
				// red.
				float alpha = (float) (0.50 - (0.5 * currentCoord / trailAmount));
				colorList[currentCoord] = new Color(1, 0, 0, alpha);
			}
		}

		public void setupTimer() {
			// A 10 ms delay with the panel as its own listener. actionPerformed adds 10 per tick,
			// so the time used is the tick count times 10, not measured wall time.
			animationTimer = new Timer(10, this);
		}

		public void startTimer() {
			animationTimer.start();
		}

		public void stopTimer() {
			// Zeroing elapsedTime means the next startTimer begins a fresh run from time 0.
			elapsedTime = 0;
			animationTimer.stop();
		}

		public void resetTimer() {
			elapsedTime = 0;
			animationTimer.restart();
		}

		public int getActualPanelEnd() {
			// The largest x at which the 72-pixel slot still fits inside the panel.
			return this.getWidth() - origSquareSize;
		}

		public int getActualPanelStart() {
			return 0;
		}

		public int getStart() {
			return startX;
		}

		public int getEnd() {
			return endX;
		}

		public void setStart(int start) {
			startX = start;
		}

		public void setEnd(int end) {
			endX = end;
		}

		public int getCurrentX() {
			return rectXPos;
		}

		public void setTrailsToggle(boolean toggle) {
			trailsEnabled = toggle;
		}

		public boolean isAnimationRunning() {
			if(animationTimer.isRunning())
				return true;

			return false;
		}

		@Override
		public void paintComponent(Graphics g) {
			super.paintComponent(g);

			g.setColor(Color.RED);
			// The square is 48 pixels with a 12-pixel inset inside its 72-pixel slot. The newest
			// trail entry equals rectXPos, so the trail is painted over the square itself.
			g.fillRect(rectXPos + origSquareSize / 6, origSquareSize / 6, origSquareSize * 2 / 3, origSquareSize * 2 / 3);

			if(trailsEnabled) {
				for(int currentCoord = 0; currentCoord < trailCoordList.size(); currentCoord++) {
					// End markers take up a trail slot but draw nothing, which makes the trail
					// appear to drain away after the run finishes.
					if(trailCoordList.get(currentCoord) != Integer.MAX_VALUE) {
						g.setColor(colorList[currentCoord]);
						g.fillRect(trailCoordList.get(currentCoord) + origSquareSize / 6, origSquareSize / 6, origSquareSize * 2 / 3, origSquareSize * 2 / 3);
					}
				}
			}
		}

		/**
		 * Each tick advances time by 10 ms, then sets the square to the eased position, or to the
		 * end position once the duration has passed.
		 */
		public void actionPerformed(ActionEvent event) {
			boolean zeroRect = false;
			elapsedTime += 10;

			try {
				// The text-field duration in frames is converted to milliseconds here. Once time
				// passes it, the square snaps to endX and this tick is recorded as a marker.
				if(elapsedTime > obtainer.obtainDuration(ValueObtainer.MILLIS_STANDARD)) {
					rectXPos = getEnd();
					zeroRect = true;
				}

				else
					rectXPos = (int) Math.round(EaseEquations.returnValidEasing(obtainer.obtainStartPos(ValueObtainer.MILLIS_STANDARD), obtainer.obtainEndPos(ValueObtainer.MILLIS_STANDARD), obtainer.obtainDuration(ValueObtainer.MILLIS_STANDARD), obtainer.obtainMiscValue1(), obtainer.obtainMiscValue2(), obtainer.obtainEaseType1(), obtainer.obtainEaseType2(), elapsedTime));
			}

			catch(NumberFormatException ex) {
				// A parse failure stops the timer and resets elapsed time, so the animation does
				// not keep failing on every tick.
				appendErrorMessage("your input for the duration textfield isn't valid.");
				this.stopTimer();
				return;
			}

			catch(NullPointerException ex) {
				appendErrorMessage("your input for the duration textfield isn't valid.");
				this.stopTimer();
				return;
			}

			// Records this tick at the head of the trail: the new x, or a marker once the run has
			// ended.
			if(zeroRect == false)
				trailCoordList.add(0, rectXPos);
			else
				trailCoordList.add(0, Integer.MAX_VALUE);

			// Removes the oldest entry so the trail never holds more than trailAmount entries.
			if(trailCoordList.size() > trailAmount)
				trailCoordList.remove(trailCoordList.size() - 1);

			// The timer stops once every stored entry is a marker. With a full list that takes 20
			// ticks past the end, about 200 ms, so the trail fades out first.
			if(checkIfIntegerMax()) {
				stopTimer();
			}

			repaint();
		}

		public boolean checkIfIntegerMax() {
			// An empty list counts as all markers and returns true.
			for(int i = 0; i < trailCoordList.size(); i++) {
				if(trailCoordList.get(i) != Integer.MAX_VALUE)
					return false;
			}

			return true;
		}
	}
}
