package at.weltatra.codeanalytics.userinterface;

/**
 * Size of a user interface in columns (width) and lines (height).
 */
public class Size {

	private int width;
	private int height;

	public Size(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Raises width and height to at least the given values.
	 */
	public void setMinSize(int minWidth, int minHeight) {
		// Never shrinks: width 120 with minWidth 80 stays 120, while width 50 with minWidth 80
		// becomes 80.
		width = Math.max(width, minWidth);
		height = Math.max(height, minHeight);
	}
}
