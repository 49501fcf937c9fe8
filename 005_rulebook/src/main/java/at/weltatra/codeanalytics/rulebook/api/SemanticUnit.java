/*
 * Bundles one parsed compilation unit with data gathered about it: include names, embedded SQL
 * syntax objects, user interfaces, comments, a document style sheet and a description. The add
 * methods append to lists that the constructor creates empty, while the comments, style sheet and
 * description are replaced through setters. The getters return the stored lists themselves, so
 * changes made by callers show up here. Names are derived from the unit's path on each call rather
 * than stored.
 */
package at.weltatra.codeanalytics.rulebook.api;

import at.weltatra.codeanalytics.commons.util.FileUtil;
import at.weltatra.codeanalytics.gastm.Comment;
import at.weltatra.codeanalytics.gastm.CompilationUnit;
import at.weltatra.codeanalytics.gastm.GASTMSyntaxObject;
import at.weltatra.codeanalytics.rulebook.stylesheet.DocumentStyleSheet;
import at.weltatra.codeanalytics.userinterface.IUserInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SemanticUnit {
	
	private final CompilationUnit unit;
	private final List<String> includes;
	private final List<GASTMSyntaxObject> embeddedSql;
	private final List<IUserInterface> userInterfaces;
	private DocumentStyleSheet documentStyleSheet;
	private List<Comment> comments;
	private String description;
	
	public SemanticUnit(CompilationUnit unit) {
		this.unit = unit;
		this.includes = new ArrayList<>();
		this.embeddedSql = new ArrayList<>();
		this.userInterfaces = new ArrayList<>();
		this.comments = new ArrayList<>();
	}
	
	/**
	 * Returns this so include lists can be chained right after construction; the whole given list
	 * is appended, duplicates included.
	 */
	public SemanticUnit addIncludes(List<String> includeList) {
		this.includes.addAll(includeList);
		return this;
	}
	
	public void addEmbeddedSql(List<GASTMSyntaxObject> embeddedSQL) {
		this.embeddedSql.addAll(embeddedSQL);
	}
	
	public void addUserInterface(IUserInterface userInterfaces) {
		this.userInterfaces.add(userInterfaces);
	}

	public String getName() {
		// File.getName keeps only the last path element, so the directory part never reaches the
		// extension stripping.
		String fileName = new File(unit.getPath()).getName();
		return FileUtil.filenameWithoutExtension(fileName);
	}
	
	public String getFullName() {
		// Relative paths are resolved against the process working directory, so the result depends
		// on where the run was started.
		return new File(unit.getPath()).getAbsolutePath();
	}

	public List<GASTMSyntaxObject> getEmbeddedSql() {
		return embeddedSql;
	}

	public List<String> getIncludes() {
		return includes;
	}

	public CompilationUnit getUnit() {
		return unit;
	}

	public List<IUserInterface> getUserInterfaces() {
		return userInterfaces;
	}

	public List<Comment> getComments() {
		return comments;
	}
	
	public void setComments(List<Comment> comments) {
		this.comments = comments;
	}

	public DocumentStyleSheet getDocumentStyleSheet() {
		return documentStyleSheet;
	}

	public void setDocumentStyleSheet(DocumentStyleSheet documentStyleSheet) {
		this.documentStyleSheet = documentStyleSheet;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}	
}
