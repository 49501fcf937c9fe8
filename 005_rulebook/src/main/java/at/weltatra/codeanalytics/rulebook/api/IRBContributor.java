package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.gastm.Literal;
import at.weltatra.codeanalytics.gastm.Type;
import at.weltatra.codeanalytics.rulebook.ast.RBElement;
import at.weltatra.codeanalytics.rulebook.ast.RBRule;

import java.util.List;

/**
 * API between {@link IRBGenerator} and implementation modules which are able to
 * customize the generation process. Either by adding or replacing elements.
 *
 */
public interface IRBContributor {

	/**
	 * Called before parsing the code.
	 *
	 * @param generator
	 */
	void init(final IRBGenerator generator);

	/**
	 * Create RBElements before the document generation begins
	 *
	 * @param compile
	 */
	void begin(final CompilationUnit compile);

	/**
	 * Replace either the associated RBCall or the method name
	 *
	 * @return
	 */
	RBCallContribution createExpression(FunctionCallExpression expression);

	/**
	 * Replace the current literal
	 *
	 * @param literal
	 * @return
	 */
	RBElementContribution createLiteral(Literal literal);

	/**
	 * Style of an element which is inserted into the syntax tree.
	 *
	 * @param object
	 * @return
	 */
	String getStyle(GASTMSyntaxObject object);

	/**
	 * Replace a given data type by an RBElement which represents the type
	 *
	 * @param type
	 * @return
	 */
	RBElementContribution createType(Type type);

	/**
	 * Add a list of external references which can be created during this
	 * invocation. These are external references which are depending not from the
	 * source code itself but from the library this function gets called
	 *
	 * @return
	 */
	List<RBElement> createReferences();

	/**
	 * Add elements which are depend from this library and the AST. Not from the
	 * source code itself.
	 *
	 * @return
	 */
	List<RBRule> createSummary();

	/**
	 * End of the generation process
	 *
	 * @param compile
	 */
	void end(final CompilationUnit compile);
}
