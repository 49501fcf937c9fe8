/*
 * Looks up intrinsic objects by identifier and merges in another instance.
 */
package at.weltatra.codeanalytics.rulebook.build;

public interface IIntrinsicFunctions {
	Object getObject(String identifier);
	void merge(IIntrinsicFunctions source2);
}
