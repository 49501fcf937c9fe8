package at.weltatra.codeanalytics.rulebook;

/**
 * references like 7.1.2 shall be built into links to the referenced documentation
 */
public abstract class DocumentationReferenceProvider {

	/**
	 * get the path to a document that contains the referenced section (e.g. 7.1.2-0 shall result in a file like path.to.the/generated/document)
	 */
	public abstract String getPath(String reference);

	/**
	 * get the path to a document that contains the referenced section (e.g. FB 87/7.1.2-0 shall result in a file like FB 87/path.to.the/generated/document)
	 */
	public abstract String getPath(String project, String reference);

	/**
	 * whether the reference is known at all (prevents jumping to no where)
	 */
	public abstract boolean containsReference(String reference);

	/**
	 * returns the filename of the document that contains the given reference (can be used wor work out a proper representation of the referenced section)
	 */
	public abstract String getDocumentFileName(String reference);

	/**
	 * get path and filename of the sourcecode file that contains the referenced data element
	 */
	public abstract String getSourceCodeFileName(String reference);

}
