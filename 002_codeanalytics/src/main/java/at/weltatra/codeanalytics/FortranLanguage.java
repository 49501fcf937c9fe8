package at.weltatra.codeanalytics;

import at.weltatra.codeanalytics.gastm.ActualParameter;
import at.weltatra.codeanalytics.gastm.ActualParameterExpression;
import at.weltatra.codeanalytics.gastm.Expression;
import at.weltatra.codeanalytics.gastm.ExpressionStatement;
import at.weltatra.codeanalytics.gastm.FunctionCallExpression;
import at.weltatra.codeanalytics.gastm.GastmFactory;
import at.weltatra.codeanalytics.gastm.IdentifierReference;
import at.weltatra.codeanalytics.gastm.Name;
import at.weltatra.codeanalytics.gastm.NamedTypeReference;
import at.weltatra.codeanalytics.gastm.TypeReference;

import java.util.HashSet;
import java.util.Set;

/**
 * Provides methods for handling Fortran language specific source code
 * patterns.
 */
public class FortranLanguage extends Language {

	/**
	 * Entries are lowercase because startsWithType compares them against lowercased text.
	 */
	private static final Set<String> TYPE_NAMES = new HashSet<String>();

	static {
		TYPE_NAMES.add("integer");
		TYPE_NAMES.add("byte");
		TYPE_NAMES.add("logical");
		TYPE_NAMES.add("double");
		TYPE_NAMES.add("complex");
		TYPE_NAMES.add("real");
		TYPE_NAMES.add("character");
	}

	FortranLanguage(String name, String[] fileExtensions, boolean isCaseSensitive) {
		super(name, fileExtensions, isCaseSensitive);
	}

	/**
	 * Returns the type reference corresponding to the type of an identifier in
	 * case no type is explicitly specified.
	 * 
	 * In Fortran variable names that start with 'A' to 'H' or 'O' to 'Z' are
	 * implicitly real, names that start with 'I' to 'N' are integers.
	 * 
	 * @param fortranIdent
	 *            Fortran identifier.
	 * @return Type depending on Fortran rules, <i>null</i> if the identifier
	 *         does not start with a letter.
	 */
	public TypeReference implicitTypeFromName(String fortranIdent) {
		NamedTypeReference t = null;
		// The identifier must be non-empty, or charAt(0) throws. Only the first character decides;
		// a leading digit or underscore falls in neither range and gives null.
		char start = fortranIdent.toLowerCase().charAt(0);
		if (('a' <= start && start <= 'h') || ('o' <= start && start <= 'z')) {
			Name realName = GastmFactory.eINSTANCE.createName();
			realName.setNameString("real");
			// Each call builds new Name and NamedTypeReference objects, so no instance is shared
			// between callers.
			t = GastmFactory.eINSTANCE.createNamedTypeReference();
			t.setTypeName(realName);
		} else if ('i' <= start && start <= 'n') {
			Name integerName = GastmFactory.eINSTANCE.createName();
			integerName.setNameString("integer");
			t = GastmFactory.eINSTANCE.createNamedTypeReference();
			t.setTypeName(integerName);
		}
		return t;
	}

	/**
	 * Returns an expression that calls the Fortran null function.
	 * 
	 * @return function call manifesting the null function
	 */
	public static Expression nullFunction() {
		Name functionName = GastmFactory.eINSTANCE.createName();
		functionName.setNameString("null");
		IdentifierReference functionIdent = GastmFactory.eINSTANCE.createIdentifierReference();
		functionIdent.setName(functionName);

		FunctionCallExpression result = GastmFactory.eINSTANCE.createFunctionCallExpression();
		result.setCalledFunction(functionIdent);
		return result;
	}

	public ExpressionStatement writeStatement() {
		Name writeName = GastmFactory.eINSTANCE.createName();
		writeName.setNameString("write");
		IdentifierReference writeIdent = GastmFactory.eINSTANCE.createIdentifierReference();
		writeIdent.setName(writeName);
		FunctionCallExpression writeCall = GastmFactory.eINSTANCE.createFunctionCallExpression();
		writeCall.setCalledFunction(writeIdent);
		// The call always gets exactly one argument, a missing actual parameter with no value.
		ActualParameter dots = GastmFactory.eINSTANCE.createMissingActualParameter();
		writeCall.getActualParams().add(dots);

		ExpressionStatement writeStmt = GastmFactory.eINSTANCE.createExpressionStatement();
		writeStmt.setExpression(writeCall);
		return writeStmt;
	}

	public ExpressionStatement pauseStatement(Expression prompt) {
		Name name = GastmFactory.eINSTANCE.createName();
		name.setNameString("pause");
		IdentifierReference ident = GastmFactory.eINSTANCE.createIdentifierReference();
		ident.setName(name);
		FunctionCallExpression call = GastmFactory.eINSTANCE.createFunctionCallExpression();
		call.setCalledFunction(ident);

		// With a null prompt, the call has no arguments.
		if (prompt != null) {
			ActualParameterExpression arg0 = GastmFactory.eINSTANCE.createByValueActualParameterExpression();
			arg0.setValue(prompt);
			call.getActualParams().add(arg0);
		}
		
		ExpressionStatement result = GastmFactory.eINSTANCE.createExpressionStatement();
		result.setExpression(call);
		return result;
	}

	public boolean isWriteStatement(Expression object) {
		if (object instanceof FunctionCallExpression) {
			FunctionCallExpression call = (FunctionCallExpression) object;
			// Only calls whose callee is a plain identifier are recognised; any other callee gives
			// false.
			if (call.getCalledFunction() instanceof IdentifierReference) {
				IdentifierReference ident = (IdentifierReference) call.getCalledFunction();
				return "write".equals(ident.getName().getNameString());
			}
		}
		return false;
	}

	/**
	 * Determines if a Fortran source file uses fixed format line layout.
	 * 
	 * The Fortran 77 standard allows only fixed format, because of the
	 * widespread use of Fortran 90, many developers use the free format which
	 * is no longer line dependent.
	 * 
	 * The file is considered fixed format if its extension is .F or .FOR,
	 * compared case-insensitively.
	 * 
	 * @param fortranSourceFile Path of a Fortran source file.
	 * @return <i>true</i> if the file can be determined to probably use fixed
	 *         format, <i>false</i> otherwise.
	 */
	public boolean isFixedFormat(String fortranSourceFile) {
		// Upper-casing lets ".f" and ".for" match as well. Other suffixes such as ".f90" return
		// false.
		String normalized = fortranSourceFile.toUpperCase();
		return (normalized.endsWith(".F") || normalized.endsWith(".FOR"));
	}

	/**
	 * Checks if a function source code starts with a type declaration.
	 * 
	 * @param sourceCode Function text to test.
	 * @return <i>true</i> if the text starts (possibly after a few whitespace
	 *         characters) with one of the predefined type names.
	 */
	public boolean startsWithType(String sourceCode) {
		// Trimming and lowercasing let leading blanks and any letter case match the lowercase
		// entries in TYPE_NAMES. Blank or empty text yields an empty first word, which is not in
		// the set, so the result is false.
		String normalizedSourceCode = sourceCode.trim().toLowerCase();
		char[] s = normalizedSourceCode.toCharArray();
		int i;
		// advance i to the end of the leading word
		for (i = 0; i < s.length && Character.isLowerCase(s[i]); i++) {
		}

		String firstWord = normalizedSourceCode.substring(0, i);
		return TYPE_NAMES.contains(firstWord);
	}

	/**
	 * Checks if a source code line in fixed format Fortran code is a
	 * continuation line.
	 * 
	 * Fortran in its first standard (Fortran 77) used a fixed format for source
	 * code which is still widely used (Fortran 90 introduced free format). In
	 * this format a line starting with "C", "c", "*", or "!" in the first
	 * column specifies a comment line. The characters 0-4 can specify a label
	 * and may only be digits or blanks. Character #5 specifies that the line
	 * is a continuation line, any character other than " " and "0" is a
	 * continuation.
	 * 
	 * @param line Line of Fortran code to test.
	 * @return <i>true</i> if the line is determined to be a continuation line,
	 *         <i>false</i> otherwise.
	 */
	public boolean isFixedFormatContinuationLine(String line) {
		// This is a zero-based index, so it tests the sixth column, the continuation column of
		// fixed format.
		final int column = 5;

		// A line of five characters or fewer has no continuation column, and this check keeps
		// charAt(column) in range.
		if (line.length() <= column) {
			return false;
		}
		if (isFixedFormatCommentLine(line)) {
			return false;
		}
		char ch = line.charAt(column);
		boolean nonblank = (ch != ' ');
		boolean nonzero = (ch != '0');

		// Examples: "     &  x = 1" is a continuation line; "   10 x = 1" and "     0x" are not.
		if (nonblank && nonzero) {
			for (int i = 0; i < column; i++) {
				char c = line.charAt(i);
				boolean isDigit = ('0' <= c && c <= '9');
				// A tab counts as blank in the label columns, but not in the continuation column
				// itself.
				boolean isBlank = ((c == ' ') || (c == '\t'));
				if (!(isDigit || isBlank)) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks if a line of fixed format Fortran code is a comment line.
	 * 
	 * @param line Line of Fortran code.
	 * @return <i>true</i> if the line starts with "C", "c", "*" or "!",
	 *         <i>false</i> otherwise.
	 */
	public boolean isFixedFormatCommentLine(String line) {
		// An empty line has no first column and is never a comment line.
		if (line.length() == 0) {
			return false;
		}
		char first = line.charAt(0);
		return (first == 'C' || first == 'c' || first == '*' || first == '!');
	}
}
