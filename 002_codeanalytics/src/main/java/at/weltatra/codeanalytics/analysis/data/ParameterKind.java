package at.weltatra.codeanalytics.analysis.data;

/**
 * How a function uses one of its formal parameters.
 *
 */
public enum ParameterKind {
	/** the value passed in is read */
	In,
	/** the parameter is written before it is read, the value passed in is not used */
	Out,
	/** the value passed in is read and the parameter is written */
	InOut,
	/** the parameter is neither read nor written */
	Unused
}
