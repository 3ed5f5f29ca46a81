/*
 * Offers hooks for opening the app and starting a level, and every method body is empty.
 */
package bb.analytics;

public class BBAnalytics {
	
	public BBAnalytics() {
		setup();
	}
	
	private void setup() {
	}
	
	// APP
	public void doOpenApp() {
	}
	
	public void doStartLevel(int _levelType) {
	}
}
