package at.weltatra.codeanalytics.rulebook;

/**
 * provides a formated decoration with increasing numbers
 */
public class FormattedNumerationTextProvider implements IDecorationTextProvider {
	private String prefix;
	private String numerationFormat;
	private String originalTextFormat;
	private INumerationStrategy numerationStrategy;

	/**
	 * creates and instance
	 */
	public static FormattedNumerationTextProvider create() {
		return new FormattedNumerationTextProvider();
	}

	/**
	 * adds an prefix
	 */
	public FormattedNumerationTextProvider withPrefix(String stepPrefix) {
		this.prefix = stepPrefix;
		return this;
	}

	/**
	 * adds a numberation format used for parsing and formatting the numeration
	 */
	public FormattedNumerationTextProvider withNumeratorFormat(String numerationFormat) {
		this.numerationFormat = numerationFormat;
		return this;
	}

	/**
	 * add a format string to be applied on any kind of original text
	 */
	public FormattedNumerationTextProvider withOriginalTextFormat(String originalTextFormat) {
		this.originalTextFormat = originalTextFormat;
		return this;
	}

	/**
	 * adds a numberation stragey, that can be predefined or manually implemented
	 */
	public FormattedNumerationTextProvider withNumerationStrategy(INumerationStrategy numerationStrategy) {
		this.numerationStrategy = numerationStrategy;
		return this;
	}

	@Override
	public String getDecoratedText(String originalText) {
		StringBuilder builder = new StringBuilder(originalText.length());
		if (prefix != null && !prefix.isEmpty()) {
			builder.append(prefix).append(" ");
		}
		if (numerationStrategy != null && numerationFormat != null && !numerationFormat.isEmpty()) {
			builder.append(String.format(numerationFormat, numerationStrategy.getNextValue())).append(" ");
		}
		if (originalTextFormat != null) {
			builder.append(String.format(originalTextFormat, originalText));
		} else {
			builder.append(originalText);
		}
		return builder.toString();
	}

}
