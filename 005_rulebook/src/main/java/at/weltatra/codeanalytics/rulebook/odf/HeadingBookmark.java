/*
 * Counts headings on levels 1 to 5 and renders them as a dotted bookmark such as "1.2.3"; array
 * index 0 is unused.
 */
package at.weltatra.codeanalytics.rulebook.odf;

public class HeadingBookmark {
	private final int[] heading = new int[6];
			
	public boolean isHeadingDefined() {
		return heading[1] > 0 ||
				heading[2] > 0 ||
				heading[3] > 0 ||
				heading[4] > 0 ||
				heading[5] > 0;
	}

	/**
	 * Missing parent levels become 1 and deeper levels reset: on a fresh bookmark, level 3 gives
	 * "1.1.1", then level 2 gives "1.2". A level of 6 or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void inrementHeadingLevel(int headingLevel) {
		for (int i = 1; i < headingLevel; i++) {
			if (heading[i] == 0) {
				heading[i] = 1;
			}
		}
		heading[headingLevel]++;
		for (int i = headingLevel + 1; i < heading.length; i++) {
			heading[i] = 0;						
		}
	}

	public String getBookmark() {
		StringBuffer result = new StringBuffer();
		// Level 1 is always written, so an unset bookmark yields "0"; zero deeper levels are
		// skipped.
		result.append(heading[1]);
		for (int i = 2; i < heading.length; i++) {
			if (heading[i] != 0) {
				result.append(".");
				result.append(heading[i]);
			}
		}
		return result.toString();
	}

}
