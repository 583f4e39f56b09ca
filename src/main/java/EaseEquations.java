/**
 * Computes one eased value between startVal and endVal at time nextTime on a timeline of length
 * maxDuration, using pure static math with no shared state. returnValidEasing picks a curve family
 * by matching easeType against InfoDisplayer.EASELIST_1 and a mode by matching easeMode against
 * InfoDisplayer.EASELIST_2, then calls one of four variants. In most families the "in" function is
 * the base curve. "Out" is its point reflection: it is evaluated at maxDuration - nextTime and
 * subtracted from startVal + endVal. In-out and out-in run two half-length curves that meet at the
 * value midpoint. Bounce and elastic instead use "out" as the base, and the elastic segments are
 * built from sineOut and sineInOut.
 */
public class EaseEquations {
	
	/**
	 * The families are tested in order against EASELIST_1 entries 0 to 8, and any easeType
	 * matching none of them falls through to elastic. Inside each family, a mode that matches none
	 * of EASELIST_2 entries 0 to 2 falls through to out-in. Both strings have equals called on
	 * them, so a null easeType or easeMode throws a NullPointerException.
	 */
	public static double returnValidEasing(double startVal, double endVal, double maxDuration, double shape, double elasticVal,
			String easeType, String easeMode, double nextTime) {
		
		if (easeType.equals(InfoDisplayer.EASELIST_1[0])) { // polynomial
			
			if (easeMode.equals(InfoDisplayer.EASELIST_2[0])) { // in
				return polynomialIn(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[1])) { // out
				return polynomialOut(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[2])) { // in-out
				return polynomialInOut(startVal, endVal, maxDuration, shape, nextTime);
			} else {
				return polynomialOutIn(startVal, endVal, maxDuration, shape, nextTime); // out-in
			}
			
		} else if (easeType.equals(InfoDisplayer.EASELIST_1[1])) { // exponential
			
			if (easeMode.equals(InfoDisplayer.EASELIST_2[0])) { // in
				return exponentialIn(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[1])) { // out
				return exponentialOut(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[2])) { // in-out
				return exponentialInOut(startVal, endVal, maxDuration, shape, nextTime);
			} else {
				return exponentialOutIn(startVal, endVal, maxDuration, shape, nextTime); // out-in
			}
			
		} else if (easeType.equals(InfoDisplayer.EASELIST_1[2])) { // fractional
			
			if (easeMode.equals(InfoDisplayer.EASELIST_2[0])) { // in
				return fractionalIn(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[1])) { // out
				return fractionalOut(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[2])) { // in-out
				return fractionalInOut(startVal, endVal, maxDuration, shape, nextTime);
			} else {
				return fractionalOutIn(startVal, endVal, maxDuration, shape, nextTime); // out-in
			}
			
		} else if (easeType.equals(InfoDisplayer.EASELIST_1[3])) { // circular
			
			if (easeMode.equals(InfoDisplayer.EASELIST_2[0])) { // in
				return circularIn(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[1])) { // out
				return circularOut(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[2])) { // in-out
				return circularInOut(startVal, endVal, maxDuration, shape, nextTime);
			} else {
				return circularOutIn(startVal, endVal, maxDuration, shape, nextTime); // out-in
			}
			
		} else if (easeType.equals(InfoDisplayer.EASELIST_1[4])) { // sine
			
			// The sine curves take no shape argument, so the shape value is ignored for this
			// family.
			if (easeMode.equals(InfoDisplayer.EASELIST_2[0])) { // in
				return sineIn(startVal, endVal, maxDuration, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[1])) { // out
				return sineOut(startVal, endVal, maxDuration, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[2])) { // in-out
				return sineInOut(startVal, endVal, maxDuration, nextTime);
			} else {
				return sineOutIn(startVal, endVal, maxDuration, nextTime); // out-in
			}
			
		} else if (easeType.equals(InfoDisplayer.EASELIST_1[5])) { // hyperbolic sine
			
			if (easeMode.equals(InfoDisplayer.EASELIST_2[0])) { // in
				return hyperbolicSineIn(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[1])) { // out
				return hyperbolicSineOut(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[2])) { // in-out
				return hyperbolicSineInOut(startVal, endVal, maxDuration, shape, nextTime);
			} else {
				return hyperbolicSineOutIn(startVal, endVal, maxDuration, shape, nextTime); // out-in
			}
			
		}  else if (easeType.equals(InfoDisplayer.EASELIST_1[6])) { // tangent
			
			if (easeMode.equals(InfoDisplayer.EASELIST_2[0])) { // in
				return tangentIn(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[1])) { // out
				return tangentOut(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[2])) { // in-out
				return tangentInOut(startVal, endVal, maxDuration, shape, nextTime);
			} else {
				return tangentOutIn(startVal, endVal, maxDuration, shape, nextTime); // out-in
			}
			
		}  else if (easeType.equals(InfoDisplayer.EASELIST_1[7])) { // hyperbolic tangent
			
			if (easeMode.equals(InfoDisplayer.EASELIST_2[0])) { // in
				return hyperbolicTangentIn(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[1])) { // out
				return hyperbolicTangentOut(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[2])) { // in-out
				return hyperbolicTangentInOut(startVal, endVal, maxDuration, shape, nextTime);
			} else {
				return hyperbolicTangentOutIn(startVal, endVal, maxDuration, shape, nextTime); // out-in
			}
			
		}  else if (easeType.equals(InfoDisplayer.EASELIST_1[8])) { // bounce
			
			if (easeMode.equals(InfoDisplayer.EASELIST_2[0])) { // in
				return bounceIn(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[1])) { // out
				return bounceOut(startVal, endVal, maxDuration, shape, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[2])) { // in-out
				return bounceInOut(startVal, endVal, maxDuration, shape, nextTime);
			} else {
				return bounceOutIn(startVal, endVal, maxDuration, shape, nextTime); // out-in
			}
			
		} else { // elastic
			
			// elasticVal is passed on only in this branch, and every other family ignores it.
			if (easeMode.equals(InfoDisplayer.EASELIST_2[0])) { // in
				return elasticIn(startVal, endVal, maxDuration, shape, elasticVal, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[1])) { // out
				return elasticOut(startVal, endVal, maxDuration, shape, elasticVal, nextTime);
			} else if (easeMode.equals(InfoDisplayer.EASELIST_2[2])) { // in-out
				return elasticInOut(startVal, endVal, maxDuration, shape, elasticVal, nextTime);
			} else {
				return elasticOutIn(startVal, endVal, maxDuration, shape, elasticVal, nextTime); // out-in
			}
			
		}
	}
	
	// in, out, in-out, out-in
	// parameter: shape - exponent of the curve
	public static double polynomialIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		// Raises the time fraction nextTime/maxDuration to the shape power and scales it into the
		// range. For example, start 0, end 10, duration 10, shape 2 and time 5 give 10 * 0.5^2 =
		// 2.5. At time 0 the result is startVal for a positive shape, and at maxDuration it is
		// endVal.
		return startVal + (endVal - startVal) * Math.pow(nextTime / maxDuration, shape);
	}
	
	public static double polynomialOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		// Reflecting both time and value makes the curve run from startVal to endVal with its fast
		// part first. With the numbers above, the in-curve gives 2.5 at time 5, so out gives 0 +
		// 10 - 2.5 = 7.5.
		return -polynomialIn(startVal, endVal, maxDuration, shape, maxDuration - nextTime) + startVal + endVal;
	}
	
	public static double polynomialInOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		// The first half eases from startVal to the value midpoint over half the duration, and the
		// second half eases from the midpoint to endVal using time measured from the half-way
		// point. Because the test is strict, time exactly maxDuration/2 goes to the second half.
		// There, polynomialOut at local time 0 returns the midpoint, so the two halves join
		// without a jump. For example, start 0, end 10, duration 10 and time 7 call
		// polynomialOut(5, 10, 5, shape, 2).
		if (nextTime < (maxDuration/2)) {
			result = polynomialIn(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = polynomialOut((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double polynomialOutIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			// This has the same half split as in-out but with the halves swapped: out-style up to
			// the midpoint, then in-style from it.
			result = polynomialOut(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = polynomialIn((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double exponentialIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		// Here shape is the base of a power whose exponent, 10 * (nextTime - maxDuration) /
		// maxDuration, runs from -10 up to 0. At maxDuration the result is exactly endVal. At time
		// 0 it is only near startVal: with shape 2 and a range of 0 to 10, it is 10 * 2^-10, about
		// 0.0098. A shape of 1 makes the power 1 at every time, so the result is endVal
		// throughout.
		return (endVal - startVal) * Math.pow(shape, 10 * (nextTime - maxDuration) / maxDuration) + startVal;
	}
	
	public static double exponentialOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		// At time 0 the reflected call evaluates exponentialIn at maxDuration, which is exactly
		// endVal, so the out-curve starts exactly at startVal.
		return -exponentialIn(startVal, endVal, maxDuration, shape, maxDuration - nextTime) + startVal + endVal;
	}
	
	public static double exponentialInOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = exponentialIn(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = exponentialOut((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double exponentialOutIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = exponentialOut(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = exponentialIn((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double fractionalIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		// With u = nextTime/maxDuration, the inner denominator is -1 at u = 0, which gives
		// startVal, and is -shape at u = 1, which gives endVal. In between, the curve follows a
		// hyperbola whose bend is set by shape. For example, shape 0.5, u 0.5 and a range of 0 to
		// 10 give about 3.33. A shape of 1 makes the outer divisor 1 - shape zero.
		return (startVal-endVal)*(shape + (shape/((1-shape)*(nextTime/maxDuration - 1) - shape)))/(1-shape) + startVal;
	}
	
	public static double fractionalOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		return -fractionalIn(startVal, endVal, maxDuration, shape, maxDuration - nextTime) + startVal + endVal;
	}
	
	public static double fractionalInOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = fractionalIn(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = fractionalOut((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double fractionalOutIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = fractionalOut(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = fractionalIn((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double circularIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		// Computes 1 - (1 - u^shape)^(1/shape), which is 0 at u = 0 and 1 at u = 1. A shape of 2
		// traces a quarter circle. For example, u 0.5 with shape 2 gives 1 - sqrt(0.75), about
		// 0.134, which is 1.34 on a range of 0 to 10.
		return startVal + (endVal - startVal) * (1 - Math.pow(1 - Math.pow(nextTime/maxDuration, shape), 1/shape));
	}
	
	public static double circularOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		return -circularIn(startVal, endVal, maxDuration, shape, maxDuration - nextTime) + startVal + endVal;
	}
	
	public static double circularInOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = circularIn(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = circularOut((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double circularOutIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = circularOut(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = circularIn((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	// in, out, in-out, out-in
	public static double sineIn(double startVal, double endVal, double maxDuration, double nextTime) {
		// The cosine falls from 1 to 0 as time goes from 0 to maxDuration, so the result rises
		// from startVal to endVal. At half time, cos(pi/4) is about 0.707, giving about 2.93 on a
		// range of 0 to 10.
		return -(endVal - startVal) * Math.cos(Math.PI * nextTime / (2 * maxDuration)) + endVal;
	}
	
	public static double sineOut(double startVal, double endVal, double maxDuration, double nextTime) {
		// At half time the in-curve gives 2.93, so the out-curve gives 10 - 2.93 = 7.07 on the
		// same range.
		return -sineIn(startVal, endVal, maxDuration, maxDuration - nextTime) + startVal + endVal;
	}
	
	public static double sineInOut(double startVal, double endVal, double maxDuration, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = sineIn(startVal, (endVal+startVal)/2, (maxDuration/2), nextTime);
		} else {
			result = sineOut((endVal+startVal)/2, endVal, (maxDuration/2), nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double sineOutIn(double startVal, double endVal, double maxDuration, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = sineOut(startVal, (endVal+startVal)/2, (maxDuration/2), nextTime);
		} else {
			result = sineIn((endVal+startVal)/2, endVal, (maxDuration/2), nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double hyperbolicSineIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		// The sinh argument is scaled by ln(1 + sqrt(2)) because sinh of that value is exactly 1.
		// This makes the base run from 0 to 1, so raising it to shape still ends exactly at
		// endVal.
		return (endVal - startVal) * Math.pow(Math.sinh(Math.log(1 + Math.sqrt(2)) * nextTime / maxDuration), shape) + startVal;
	}
	
	public static double hyperbolicSineOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		return -hyperbolicSineIn(startVal, endVal, maxDuration, shape, maxDuration - nextTime) + startVal + endVal;
	}
	
	public static double hyperbolicSineInOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = hyperbolicSineIn(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = hyperbolicSineOut((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double hyperbolicSineOutIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = hyperbolicSineOut(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = hyperbolicSineIn((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double tangentIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		// The tangent argument runs from 0 to pi/4, where tan equals 1, so the base runs from 0 to
		// 1. For example, half time gives tan(pi/8), about 0.414, which is 4.14 on a range of 0 to
		// 10 with shape 1.
		return (endVal - startVal) * Math.pow(Math.tan(Math.PI * nextTime / (4 * maxDuration)), shape) + startVal;
	}
	
	public static double tangentOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		return -tangentIn(startVal, endVal, maxDuration, shape, maxDuration - nextTime) + startVal + endVal;
	}
	
	public static double tangentInOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = tangentIn(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = tangentOut((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double tangentOutIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = tangentOut(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = tangentIn((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double hyperbolicTangentIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		// tanh(5 * (1 - u)) falls from tanh(5), about 0.99991, at time 0 down to 0 at maxDuration.
		// The result reaches endVal exactly at the end but starts slightly off startVal, at about
		// 0.0009 on a range of 0 to 10.
		return -(endVal - startVal) * Math.pow(Math.tanh(5 * (1 - nextTime/maxDuration)), shape) + endVal;
	}
	
	public static double hyperbolicTangentOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		// At time 0 this evaluates the in-curve at maxDuration, which is exactly endVal, so the
		// out-curve starts exactly at startVal.
		return -hyperbolicTangentIn(startVal, endVal, maxDuration, shape, maxDuration - nextTime) + startVal + endVal;
	}
	
	public static double hyperbolicTangentInOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = hyperbolicTangentIn(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = hyperbolicTangentOut((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double hyperbolicTangentOutIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = hyperbolicTangentOut(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = hyperbolicTangentIn((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double bounceIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		// In this family the in-curve is derived from bounceOut by reflection, the reverse of the
		// families above.
		return -bounceOut(startVal, endVal, maxDuration, shape, maxDuration - nextTime) + startVal + endVal;
	}
	
	// bounceOut is the basis of bounceIn; bounceInOut and bounceOutIn are based on bounceOut and bounceIn
	public static double bounceOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		// Ten segment boundaries are stored. Any time past the last one simply returns endVal.
		double[] timeValues = new double[10]; // milestone segment times
		
		// Let r = sqrt(shape). The first fall lasts t0 = maxDuration * (1 - r) / (1 + r), and
		// bounce i lasts 2 * r^i * t0. The infinite sum of these lengths equals maxDuration, so
		// the ten boundaries end just before it. For example, shape 0.25 and duration 10 give
		// boundaries 3.33, 6.67, 8.33, 9.17 and so on. The boundaries are positive and increasing
		// only when shape is strictly between 0 and 1.
		timeValues[0] = maxDuration * (1.0 - Math.sqrt(shape)) / (1.0 + Math.sqrt(shape));
		for (int i = 1; i < timeValues.length; i++) {
			timeValues[i] = timeValues[i-1] + 2 * Math.pow(Math.sqrt(shape),i) * timeValues[0];
		}
		
		// The first stretch is a parabola in t^2 that starts at startVal at time 0 and reaches
		// endVal at t0.
		if (nextTime <= timeValues[0]) {
			// first stretch
			result = (endVal - startVal)* (Math.pow(nextTime, 2) - Math.pow(timeValues[0], 2)) / Math.pow(timeValues[0], 2) + endVal;
		} else if (nextTime > timeValues[9]) {
			// last stretch
			result = endVal;
		} else {
			// bounces
			for (int i = 1; i < timeValues.length; i++) {
				// Finds the half-open interval (t[i-1], t[i]] that contains nextTime. Each time
				// matches at most one interval, and the loop stops at the first match.
				if (nextTime > timeValues[i-1] && nextTime <= timeValues[i]) {
					// This product is zero at both interval ends and negative between them, so
					// each bounce falls back toward startVal and returns to endVal. At the middle
					// of bounce i, the dip is shape^i of the full distance. With shape 0.25, the
					// first bounce falls back a quarter of the range, and the second a sixteenth.
					result = (endVal - startVal) * (nextTime - timeValues[i-1]) * (nextTime - timeValues[i]) / Math.pow(timeValues[0], 2) + endVal;
					break;
				}
			}
		}
		
		return result;
	}
	
	public static double bounceInOut(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = bounceIn(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = bounceOut((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double bounceOutIn(double startVal, double endVal, double maxDuration, double shape, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			result = bounceOut(startVal, (endVal+startVal)/2, (maxDuration/2), shape, nextTime);
		} else {
			result = bounceIn((endVal+startVal)/2, endVal, (maxDuration/2), shape, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	// the number of swings is 1+floor(1/elasticVal)
	public static double elasticIn(double startVal, double endVal, double maxDuration, double shape, double elasticVal, double nextTime) {
		// The in-curve mirrors elasticOut in time and value. It ends at endVal because elasticOut
		// at time 0 returns startVal.
		return -elasticOut(startVal, endVal, maxDuration, shape, elasticVal, maxDuration - nextTime) + startVal + endVal;
	}
	
	// elasticOut is the basis of elasticIn; elasticInOut and elasticOutIn are based on elasticOut and elasticIn
	public static double elasticOut(double startVal, double endVal, double maxDuration, double shape, double elasticVal, double nextTime) {
		double result = 0;
		
		// get the number of times the value will go above the ending value
		int elasticIterations = 1+(int)(1/elasticVal);
		
		// variables to determine when the value should go above the ending value or below the starting value
		double[] checkpointValues = new double[elasticIterations];
		
		// each checkpoint value will be one of the times the value goes above the ending value
		for (int i = 0; i < elasticIterations; i++) {
			// Swing i ends at elasticVal * maxDuration * (i + 1). There are 1 +
			// floor(1/elasticVal) swings, which is more than 1/elasticVal, so the last checkpoint
			// always lies past maxDuration and every time up to maxDuration falls in some swing.
			// For example, elasticVal 0.3 with duration 10 gives checkpoints 3, 6, 9 and 12.
			checkpointValues[i] = elasticVal*maxDuration*(i+1);
		}
		
		// The first swing sine-eases past endVal to an overshoot of endVal + (endVal - startVal) *
		// (1/shape)^(10 * c0 / maxDuration). With shape 2, elasticVal 0.3 and a range of 0 to 10,
		// that is 10 + 10 * 0.5^3 = 11.25 at time 3.
		if (nextTime <= checkpointValues[0]) {
			// first stretch
			result = sineOut(startVal, (endVal - startVal) * Math.pow((1/shape), 10 * checkpointValues[0] / maxDuration) + endVal, 
					checkpointValues[0], nextTime);
		} else {
			// elastic values mirrored vertically
			for (int i = 1; i < elasticIterations; i++) {
				if (nextTime > checkpointValues[i-1] && nextTime <= checkpointValues[i]) {
					double startPartValue;
					double endPartValue;
					
					// Both bounds decay with (1/shape) raised to the checkpoint fraction times 10.
					// Because startVal - endVal is used, they lie on the startVal side of endVal
					// before any mirroring. Continuing the example, swing 1 gets a start bound of
					// 8.75 and an end bound of about 9.84.
					startPartValue = (startVal - endVal) * Math.pow((1/shape), 10 * checkpointValues[i-1] / maxDuration) + endVal;
					endPartValue = (startVal - endVal) * Math.pow((1/shape), 10 * checkpointValues[i] / maxDuration) + endVal;
					
					// if the iteration count is even then the end part is mirrored around the ending value
					// if the iteration count is odd then the start part is mirrored around the ending value
					if (i % 2 == 0) {
						// Mirroring one bound around endVal makes consecutive swings alternate
						// sides. In the example, swing 1's start bound becomes 11.25, matching
						// where the first swing ended, and swing 2's end bound becomes about
						// 10.02, so the value wobbles 11.25, then 9.84, then 10.02.
						endPartValue = 2*endVal - endPartValue;
					} else {
						startPartValue = 2*endVal - startPartValue;
					}
					
					// sineInOut equation uses nextTime in the total duration of the checkpoint portion
					result = sineInOut(startPartValue,endPartValue,
							checkpointValues[i]-checkpointValues[i-1],nextTime-checkpointValues[i-1]);
					// The checkpoint intervals do not overlap, so only one swing can match a given
					// time.
					break;
				}
			}
		}
		
		return result;
	}
	
	public static double elasticInOut(double startVal, double endVal, double maxDuration, double shape, double elasticVal, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			// The first half eases from startVal to the value midpoint over half the duration, and
			// the second half continues from the midpoint to endVal. elasticVal still scales each
			// half's checkpoints, now against half the duration.
			result = elasticIn(startVal, (endVal+startVal)/2, (maxDuration/2), shape, elasticVal, nextTime);
		} else {
			result = elasticOut((endVal+startVal)/2, endVal, (maxDuration/2), shape, elasticVal, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
	public static double elasticOutIn(double startVal, double endVal, double maxDuration, double shape, double elasticVal, double nextTime) {
		double result = 0;
		
		if (nextTime < (maxDuration/2)) {
			// This is the same split as in-out but with the halves swapped, so the wobble around
			// the midpoint comes first and the reflected wobble comes second.
			result = elasticOut(startVal, (endVal+startVal)/2, (maxDuration/2), shape, elasticVal, nextTime);
		} else {
			result = elasticIn((endVal+startVal)/2, endVal, (maxDuration/2), shape, elasticVal, nextTime - (maxDuration/2));
		}
		
		return result;
	}
	
}
