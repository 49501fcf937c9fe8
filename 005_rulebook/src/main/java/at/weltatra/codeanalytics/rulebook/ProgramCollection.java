package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheet;
import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheetFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProgramCollection {

	private final DocumentStyleSheetFactory styleSheetFactory;

	/**
	 * Name of all called programs, together with their callers.
	 */
	private final Map<String, Set<String>> calledProgramNameMap;

	private final Set<String> generatedProgramNameSet;

	/**
	 * Name of all called programs with pregenerated documents
	 */
	private final Set<String> calledProgramNameExistingDocumentSet;

	public ProgramCollection(DocumentStyleSheetFactory styleSheetFactory) {
		super();
		this.styleSheetFactory = styleSheetFactory;
		this.calledProgramNameMap = new HashMap<String, Set<String>>();
		this.generatedProgramNameSet = new HashSet<String>();
		this.calledProgramNameExistingDocumentSet = new HashSet<String>();
	}

	/**
	 * Returns the file system path of a called program. But only if the called
	 * program stylesheet has another output directory than the one that calls
	 * it.
	 *
	 * @return the directory name or null if called program stylesheet could not
	 *         be found or it has the same output directory as the calling
	 *         function
	 */
	public String getPath(String programId, DocumentStyleSheet styleSheet) {
		programId = normalizeFunctionName(programId);
		if (styleSheetFactory.containsStyleSheet(programId)) {
			// called program stylesheet must have another output directory
			DocumentStyleSheet styleSheetOfCalledProgram = styleSheetFactory.findStyleSheet(programId);
			String path = styleSheetOfCalledProgram.getOutputDirectoryName();
			if (path != null && !path.equals(styleSheet.getOutputDirectoryName())) {
				return path;
			}
		}
		return null;
	}

	private String normalizeFunctionName(String text) {
		if (text.length() > 2 && text.startsWith("'") && text.endsWith("'"))
			text = text.substring(1, text.length() - 1);
		return text.toUpperCase();
	}

	/**
	 * Adds a called program to the list.
	 */
	public void addCalledProgram(String calledFunctionName, String caller) {

		calledFunctionName = normalizeFunctionName(calledFunctionName);
		caller = normalizeFunctionName(caller);

		Set<String> callers = new HashSet<String>();

		if (calledProgramNameMap.containsKey(calledFunctionName))
			callers = calledProgramNameMap.get(calledFunctionName);

		callers.add(caller);
		calledProgramNameMap.put(calledFunctionName, callers);
	}

	public void removeCalledPrograms(Set<String> calledFunctionNames) {
		for (String name : calledFunctionNames)
			calledProgramNameMap.remove(name);

	}

	public void addCalledProgramWithExistingDocument(String calledFunctionName) {
		calledFunctionName = normalizeFunctionName(calledFunctionName);
		calledProgramNameExistingDocumentSet.add(calledFunctionName);
	}

	/**
	 * Returns the files associated with the called function names
	 */
	public File[] getFiles(DocumentationReferenceProvider provider) {
		Set<String> resultNameSet = new HashSet<String>();
		resultNameSet.addAll(calledProgramNameMap.keySet());
		resultNameSet.removeAll(generatedProgramNameSet);

		List<File> result = new ArrayList<File>();
		for (String name : resultNameSet) {
			String cobolFileName = provider.getSourceCodeFileName(name);
			if (cobolFileName != null) {
				File cobolFile = new File(cobolFileName);
				result.add(cobolFile);
			}
		}

		File[] asArray = new File[result.size()];
		result.toArray(asArray);

		return asArray;
	}

	public void markAsGenerated(String programID) {
		generatedProgramNameSet.add(programID);
	}

	public List<String> getProgramsWithExistingDocuments() {
		List<String> result = new ArrayList<String>();
		result.addAll(calledProgramNameExistingDocumentSet);

		Collections.sort(result);
		return result;
	}

	public Set<String> getCalledProgramNames(String caller) {
		Set<String> keys = new HashSet<String>();

		Set<Map.Entry<String, Set<String>>> entries = calledProgramNameMap.entrySet();
		for (Map.Entry<String, Set<String>> entry : entries) {
			if (entry.getValue().contains(caller)) {
				keys.add(entry.getKey());
			}
		}

		return keys;
	}

	public Set<String> getCallers(String calledFunctionName) {
		return calledProgramNameMap.get(calledFunctionName);
	}

	public Set<String> getCalledProgramNames() {
		Set<String> keys = new HashSet<String>();
		keys.addAll(calledProgramNameMap.keySet());
		return keys;
	}

}
