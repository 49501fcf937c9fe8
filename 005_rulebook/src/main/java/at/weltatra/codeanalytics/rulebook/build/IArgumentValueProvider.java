/*
 * Supplies the value bound to a given intrinsic-function argument.
 */
package at.weltatra.codeanalytics.rulebook.build;

public interface IArgumentValueProvider {

	Object getValue(IntrinsicFunctions.Argument arg);
	
}
