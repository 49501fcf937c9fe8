/*
 * Maps the tag names used in source code documentation to enum constants, each with its exact
 * name, a flag saying whether it takes arguments and an optional list of allowed parameter names.
 * Callers turn a name into a constant with getValue, then query it with supportsArguments,
 * supportsParameters or supportsParam; toString returns the name.
 */
package at.weltatra.codeanalytics.rulebook.doc;

import java.util.Arrays;

/**
 * Defines the tags for the documentation of the source code.
 * 
 */
public enum Tags {
	TAG_UNIT("unit"),
	TAG_TEXT("text"),
	/**
	 * Only this entry and the skip-documentation entry pass parameter names, so only they return
	 * true from supportsParameters.
	 */
	TAG_SYMBOL("symbol", "series", "dectab2", "decbracket", "sorted", "matrix"),
	TAG_ITEM("item"),
	TAG_SUPPRESS("suppress"),
	TAG_SUPPRESS_IN_CONDITION("suppressincondition"),
	TAG_INLINE("inline"),
	TAG_SUBSTITUTE("substitute"),
	TAG_PARAM("param"),
	TAG_VAR("var"),
	TAG_RULE("rule"),
	TAG_ALGORITHM("algorithm"),
	TAG_TITLE("title"),
	TAG_SECTION("section"),
	TAG_SUBSECTION("subsection"),
	TAG_SUBSUBSECTION("subsubsection"),
	TAG_SUBSUBSUBSECTION("subsubsubsection"),
	TAG_DOCUMENT("document"),
	TAG_TABLEOFSYMBOLS("tableofsymbols"),
	TAG_P("p"),
	TAG_VERBATIM("verbatim"),
	TAG_NEWLINE("newline"),
	TAG_NEWPAGE("newpage"),
	TAG_INCLUDE_GRAPHICS("includegraphics"),
	TAG_INCLUDE("include"),
	TAG_PLOT("plot",true),
	TAG_PLOTVAR("plotvar",true),
	TAG_BEGIN_DIAGRAM("begindiagram",true),
	TAG_END_DIAGRAM("enddiagram"),
	TAG_BEGIN_EQUATION("beginequation"),
	/**
	 * Deprecated spellings are separate constants, so getValue("begin_equation") returns this
	 * constant rather than TAG_BEGIN_EQUATION.
	 */
	TAG_BEGIN_EQUATION_DEPRECATED("begin_equation"),
	TAG_END_EQUATION("endequation"),
	TAG_END_EQUATION_DEPRECATED("end_equation"),
	TAG_IGNORE("ignore"),
	TAG_BEGIN_IGNORE("beginignore"),
	TAG_END_IGNORE("endignore"),
	TAG_SIMPLIFY("simplify",true),
	TAG_EVALUATE("evaluate",true),
	TAG_EVALUATEVAR("evaluatevar",true),
	TAG_CASE("case"),
	TAG_TABLE("table"),
	TAG_COLUMN("column"),
	TAG_END("end"),
	TAG_OVERRIDE_FILTER("override-filter"),
	TAG_SKIP_DOCUMENTATION("skip-documentation","tag"),
	TAG_BEGIN_SKIP_DOCUMENTATION("begin-skip-documentation"),
	TAG_END_SKIP_DOCUMENTATION("end-skip-documentation");
	
	private final String tag;
	private boolean supportsArguments;
	/** an optional array of possible params. */
	private String[] params;

	/**
	 * For a single name, Java chooses this fixed-arity constructor over the varargs one, so params
	 * stays null.
	 */
	Tags(String tagname){
		this.tag = tagname;
	}
	
	Tags(String tagname, String... params){
		this.tag = tagname;
		this.params = params;
	}

	/**
	 * Chains to the one-name constructor, so these entries have no parameter list either.
	 */
	Tags(String tagname, boolean supportsArguments){
		this(tagname);
		this.supportsArguments = supportsArguments;
	}
	
	@Override
	public String toString(){
		return tag;
	}

	public boolean supportsArguments() {
		return supportsArguments;
	}
	
	public boolean compare(String value){
		return tag.equals(value);
	}
	
	/**
	 * Scans all constants in order with a case-sensitive match; an unknown or null name returns
	 * null, so "Unit" does not match TAG_UNIT.
	 */
	public static Tags getValue(String value){
		for( Tags tagValue : Tags.values()){
			if (tagValue.compare(value) ){
				return tagValue;
			}
		}
		return null;	
	}
	
	/**
	 * Determines if this tag supports parameters.
	 * 
	 * @return <code>true</code> if this tag supports parameters.
	 */
	public boolean supportsParameters(){
		return this.params != null;
	}
	
	/**
	 * Determines if this tag supports the given param. 
	 * 
	 * @param paramName The parameter to check.
	 * @return <code>true</code> if this tag supports the parameter given.
	 */
	public boolean supportsParam(String paramName){
		if(this.params == null || paramName == null){
			return false;
		}
		// Checks for an exact, case-sensitive match, so TAG_SYMBOL accepts "matrix" but rejects
		// "Matrix".
		return Arrays.asList(this.params).contains(paramName);
	}
}
