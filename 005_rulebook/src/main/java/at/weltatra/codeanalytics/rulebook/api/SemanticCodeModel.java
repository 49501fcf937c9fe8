/*
 * Holds the semantic units of one analysis keyed by full name, along with user interfaces that
 * could not be attached to a unit, control descriptions, a style-sheet factory and a base path.
 * Adding a unit looks up its style sheet through the factory, so setStyleSheets must be called
 * before any unit is added. A user interface is attached to a unit matched by path prefix when one
 * exists, and is otherwise kept at model level.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.commons.util.FileUtil;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheet;
import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheetFactory;
import at.weltatra.codeanalytics.userinterface.IUserInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SemanticCodeModel {
	/**
	 * Keyed by full name, so adding a unit whose full name already exists replaces the earlier
	 * one.
	 */
	private final Map<String, SemanticUnit> units = new HashMap<>();
	private final Map<String, IUserInterface> userInterfaces = new HashMap<>();
	private final List<ControlDescription> controlDescriptions = new ArrayList<>();
	private DocumentStyleSheetFactory styleSheets;
	private String modelBasePath;

	public SemanticUnit addCompilationUnit(CompilationUnit unit) {
		var semanticUnit = new SemanticUnit(unit);
		addSemanticUnit(semanticUnit);
		return semanticUnit;
	}

	public void addSemanticUnit(SemanticUnit semanticUnit) {
		// Throws if no factory has been set yet, since getStyleSheets then returns null. The
		// lookup uses the short name, while the map key is the full name.
		DocumentStyleSheet documentStyleSheet = getStyleSheets().findStyleSheet(semanticUnit.getName());
		semanticUnit.setDocumentStyleSheet(documentStyleSheet);
		units.put(semanticUnit.getFullName(), semanticUnit);
	}

	/**
	 * Returns a copy in HashMap order, which is unspecified; changes to the list do not affect the
	 * model.
	 */
	public List<SemanticUnit> getUnits() {
		return new ArrayList<>(units.values());
	}

	public List<IUserInterface> getUserInterfaces() {
		return new ArrayList<>(userInterfaces.values());
	}

	public void addUserInterface(IUserInterface userInterface, String uiFilePath) {
		var uiFilePathWithoutEnding = FileUtil.filenameWithoutExtension(uiFilePath);

		// Prefix match of each unit's full name against the UI path with its extension stripped.
		// Any key that merely starts with it also matches, and if several match, findAny picks one
		// unspecified.
		final var correspondingSemanticUnit = units.entrySet().stream()
				.filter(e -> e.getKey().startsWith(uiFilePathWithoutEnding)).findAny();
		if (correspondingSemanticUnit.isPresent())
			correspondingSemanticUnit.get().getValue().addUserInterface(userInterface);
		else
			addToSemanticCodeModel(userInterface);
	}

	private void addToSemanticCodeModel(IUserInterface userInterface) {
		// Unmatched interfaces are keyed by the name of their file, so a second one with the same
		// file name replaces the first.
		userInterfaces.put(userInterface.getFile().getName(), userInterface);
	}

	public String getAbsolutBasePath() {
		return modelBasePath;
	}

	public void setAbsolutBasePath(String basePath) {
		modelBasePath = basePath;
	}

	/**
	 * Returns the live list, not a copy, so callers fill it through this getter.
	 */
	public List<ControlDescription> getControlDescription() {
		return controlDescriptions;
	}

	public void setStyleSheets(DocumentStyleSheetFactory styleSheetFactory) {
		styleSheets = styleSheetFactory;
	}

	public DocumentStyleSheetFactory getStyleSheets() {
		return styleSheets;
	}

	public SemanticUnit getSemanticUnit(CompilationUnit unit) {
		// Matches by identity, not equals, in a linear scan, and returns null when that
		// compilation unit was never added.
		return units.values().stream().filter(u -> u.getUnit() == unit).findFirst().orElse(null);
	}

}
