package at.weltatra.codeanalytics.rulebook.ast;

import org.eclipse.emf.ecore.EObject;

public interface RBSourceLocation extends EObject {
	String getFileName();
	void setFileName(String value);

	int getStartLine();
	void setStartLine(int value);

	// not features of the package (RulebookPackageImpl has none): set by RBDocumentBuilder, kept as plain fields
	void setFilePath(String filePath);

	void setEndLine(int endLine);
}
