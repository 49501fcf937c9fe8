package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.commons.contracts.Contract;

import java.util.ArrayList;
import java.util.List;

/**
 *  Class for storing information about single content entries in documents.
 * 
 */
public class OdfDocumentContentEntry
{
	private final String identifier;
	
	private final List<OdfDocumentContentEntry> childEntries;
	
	/**
	 *  @param objectIdentifier Identifier to store in this entry-object.
	 */
	public OdfDocumentContentEntry(String objectIdentifier)
	{
		Contract.assertNotNull(objectIdentifier);
		
		identifier = objectIdentifier;
		
		childEntries = new ArrayList<OdfDocumentContentEntry>();
	}
	
	public void addEntry(OdfDocumentContentEntry subEntry)
	{
		Contract.assertNotNull(subEntry);
		
		childEntries.add(subEntry);
	}
	
	public String getContentIdentifier()
	{
		return identifier;
	}
	
	/**
	 *  @return <code>true</code> if this entry contains embedded content.
	 */
	public boolean isEmbeddedContent()
	{
		return getContentIdentifier().contains(OdfDocument.OBJECT_TAG);
	}
	
	public OdfDocumentContentEntry[] getChildEntries()
	{
		OdfDocumentContentEntry[] entriesAsArray = new OdfDocumentContentEntry[childEntries.size()];
		
		childEntries.toArray(entriesAsArray);
		
		return entriesAsArray;
	}
	
	/**
	 *  @return The path to the embedded content or <code>null</code> if this entry object does not contain embedded content.
	 */
	public String getPathToEmbeddedContent()
	{
		if(!isEmbeddedContent())
			return null;
		
		return identifier.substring(0, identifier.indexOf("/"));
	}
}
