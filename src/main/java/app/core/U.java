/*
 * Keeps sine and cosine tables for whole degrees and offers random integers and number-to-text
 * helpers; setup must run before the table lookups, since both lists stay null until then.
 */
package app.core;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class U{
	
	private static ArrayList<Float> _aCos;
	private static ArrayList<Float> _aSin;
	
	public static void setup() {
		buildTheCosAndSin();
	}
	
	public static void buildTheCosAndSin() {
		float nbrToRadian = 0.0174532925f;
		_aCos = new ArrayList<Float>();
		_aSin = new ArrayList<Float>();
		for(int i = 0; i < 360; i++) {
			_aCos.add((float) Math.cos(i*nbrToRadian));
			_aSin.add((float) Math.sin(i*nbrToRadian));
		}
	}
	
	/**
	 * Valid for 0 to 359 only; 360 or a negative degree throws IndexOutOfBoundsException.
	 */
	public static float getCosFromInt(int n) {
		return _aCos.get(n);
	}
	
	public static float getSinFromInt(int n) {
		return _aSin.get(n);
	}
	
	/**
	 * Both bounds are inclusive: for min 2 and max 5 the product falls in [0,4), truncates to
	 * 0..3, then adding 2 gives 2..5.
	 */
	public static int RANDOM_INT(int min, int max){
		return (int)(Math.random() * (max + 1 - min)) + min;
	}
	
	public static String formatNumber(int nb) {
		DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
		DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
	    symbols.setGroupingSeparator(',');
		return formatter.format(nb);
	}
	
	public static String d2(float n) {
		DecimalFormat df = new DecimalFormat();
	    df.setMaximumFractionDigits(2);
		return df.format(n);
	}
}
