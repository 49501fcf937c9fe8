/*
 * Callback that uses the given document builder to render an array access, together with a symbol
 * reference, as a string.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.gastm.ArrayAccess;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbolReference;

/**
 * The IArrayAccessBuilder interface.
 */
public interface IArrayAccessBuilder {

	String apply(IRBDocumentBuilder builder, ArrayAccess object,
			RBSymbolReference arg);

}
