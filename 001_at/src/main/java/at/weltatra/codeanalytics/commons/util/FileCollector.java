package at.weltatra.codeanalytics.commons.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A utility class for collecting files with specified file name suffix (or extension) from a
 * hierarchy of directories.
 */
public class FileCollector {
	/**
	 * Accumulates files across all addAllFrom calls until clearResults. Each addAllFrom call
	 * returns only its own files, and adding the same directory twice lists its files twice here.
	 */
	private final List<File> resultList;
	private final List<String> fileNameSuffixList = new ArrayList<>();
	private final Set<String> ignoredNames;
	private final Set<String> ignoredDirectories;
	
	/**
	 * Constructor.
	 * @param suffixes Collection of file name suffixes (such as '.java') which may contain null entries.
	 */
	public FileCollector(String ... suffixes) {
		// This runs after the field initializers, so fileNameSuffixList already exists. With no
		// suffixes at all, no file is ever collected.
		addExtensions(suffixes);
		this.resultList = new ArrayList<>();
		this.ignoredNames = new HashSet<>();
		this.ignoredDirectories = new HashSet<>();
	}

	
	/**
	 * Adds file name suffixes, such as '.java'. Null and empty entries are skipped.
	 * @param extensions Collection of file name suffixes which may contain null entries.
	 */
	public void addExtensions(String ... extensions) {
		Objects.requireNonNull(extensions, "Specify at least one (non-null) file extension, e.g. '.ext'");
		
		// Duplicate suffixes are kept; they only cost an extra comparison in hasSpecifiedSuffix.
		Arrays.asList(extensions)
		.stream()
		.filter((ext)->!Objects.isNull(ext) && !ext.isEmpty())
		.forEach(fileNameSuffixList::add);
	}

	
	
	
	/**
	 * Adds a file name which should be ignored.
	 * @param name A file name or an absolute or relative path name which may include wildcards.
	 */
	public void addIgnoredName(String name) {
		ignoredNames.add(name);
	}
	
	
	/**
	 * Adds a directory name which should be ignored, including all subdirectories.
	 * @param name Directory name which may include wildcards.
	 */
	public void addIgnoredDirectory(String name) {
		ignoredDirectories.add(name);
	}
	
	
	/**
	 * Adds all files to collect from a collection of source paths using Java NIO's directory
	 * traversal. This is equivalent to a call:  addAllFrom(sourcePath, true).
	 * @param list The source paths.
	 */
	public void addAllFrom(List<String> list) {
		for(String path : list) {
			addAllFrom(path);
		}
	}
	
	
	/**
	 * Adds all files to collect from a collection of source paths using Java NIO's directory
	 * traversal.
	 * @param list The source paths.
	 * @param recursive Specifies if the directory search should be done recursively.
	 */
	public void addAllFrom(List<String> list, boolean recursive) {
		for(String path : list) {
			addAllFrom(path, recursive);
		}
	}
	
	
	/**
	 * Adds all files to collect from sourcePath. This is equivalent to a call:  
	 * addAllFrom(sourcePath, true).
	 * @param sourcePath A path to a directory.
	 */
	public List<File> addAllFrom(String sourcePath) {
		return addAllFrom(sourcePath, true);
	}
	
	
	/**
	 * Adds all files to collect from sourcePath.
	 * @param sourcePath A path to a directory.
	 * @param recursive Specifies if the directory search should be done recursively.
	 */
	public List<File> addAllFrom(String sourcePath, boolean recursive) {
		return addAllFrom(new File(sourcePath), recursive);
	}
	
	
	/**
	 * Each entry becomes a glob for the default file system, keyed by its own text. The matchers
	 * are rebuilt on every traversal, so ignore entries added between calls apply to later calls
	 * only.
	 */
	private Map<String, PathMatcher> createMatchers(Collection<String> ignored) {
		HashMap<String,PathMatcher> matcherMap = new HashMap<>();
		
		ignored.forEach((entry) -> {
			matcherMap.put(entry, FileSystems.getDefault().getPathMatcher("glob:" + entry)); 
		});
		
		return matcherMap;
	}
	
	
	
	/**
	 * Collects the files in the specified path (and its subdirectories, if recursive) which
	 * have a specified file name suffix and are not ignored.
	 * 
	 * @param sourcePath The directory to be searched for files.
	 * @param recursive Specifies if the directory search should be done recursively.
	 */
	protected final List<File> addAllFromInternal(Path sourcePath, boolean recursive) {
				
		List<File> results = new ArrayList<>();
		
		Map<String,PathMatcher> dirMatchers  = createMatchers(ignoredDirectories);
		Map<String,PathMatcher> nameMatchers = createMatchers(ignoredNames);
				
		try {
			// Depth 1 reports only the direct entries of the root. Subdirectories then reach
			// visitFile rather than preVisitDirectory and are dropped by the isRegularFile test.
			// Recursive walks stop 255 levels below the root.
			results = gatherFiles(sourcePath, (recursive? 255 : 1), dirMatchers, nameMatchers);
		} 
		catch (IOException e) {
			// The default visitFileFailed rethrows. So a single unreadable entry, or a root that
			// does not exist, aborts the whole walk, and nothing from this call is added.
			throw new RuntimeException("Could not collectFiles from " + sourcePath.toString(), e);
		} 
		catch (SecurityException e) {
			throw new RuntimeException("Cannot access  " + sourcePath.toString() + " or one of its subdirs", e);
		}
		
		return results;
	}	
	
	
	private List<File> gatherFiles(	Path rootPath, 
									int maxDepth, 
									Map<String,PathMatcher> dirMatchers,
									Map<String,PathMatcher> ignoreNameMatchers) throws IOException {
		
		List<File> results = new ArrayList<>();
		
		 // The empty option set means symbolic links are not followed into directories.
		 Files.walkFileTree(
			        rootPath, 
			        Collections.emptySet(), 
			        maxDepth, 
			        new SimpleFileVisitor<Path>() {
			        	
			            @Override
			            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
			    		
			    			// This also applies to the root itself, which then gives an empty
			    			// result instead of an exception.
			    			if(!Files.isReadable(dir)) {
			    				// Protected dirs, especially 'System Volume Information', etc. 
			    				return FileVisitResult.SKIP_SUBTREE; 
			    			} 
			            	
		    				// A pattern may match either the last name element or the whole path.
		    				// getFileName is null for a file system root such as "/". The root
		    				// passed in can also be skipped by a matching pattern.
		    				if(dirMatchers.entrySet().stream().anyMatch((matcherEntry) -> (dir.getFileName() != null && matcherEntry.getValue().matches(dir.getFileName())) || matcherEntry.getValue().matches(dir))) {
			    				return FileVisitResult.SKIP_SUBTREE;
			    			}
			    				
			                return FileVisitResult.CONTINUE;
			            }
			            
			           @Override 
			           public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
			        	   
			        	   // Ignore Files
			        	   if(ignoreNameMatchers.entrySet().stream().anyMatch((matcher) ->  matcher.getValue().matches(file.getFileName())	|| matcher.getValue().matches(file))){
			        		   // Ignore patterns are checked before the suffix. They are tested
			        		   // against the bare name and against the path as resolved from the
			        		   // given root, so path patterns must follow that root's form.
			        		   return FileVisitResult.CONTINUE;
			        	   }
			        	   
			        	   // Collect Files
			        	   if(Files.isRegularFile(file) && hasSpecifiedSuffix(file)) {
			        		   results.add(file.toFile());
			        	   }
			        			   
			        	   return FileVisitResult.CONTINUE;
			           }
			        }
			    );
		return results;
	}
	
	
	/**
	 * Tests if the file has any specified file name suffix.
	 * @param fpath
	 * @return True if fpath ends with file name suffix.
	 */
	private boolean hasSpecifiedSuffix(Path fpath) {
		// The suffix is compared against the whole path string and is case-sensitive, so ".java"
		// does not match "A.JAVA".
		return fileNameSuffixList.stream().anyMatch(fpath.toString()::endsWith);
	}
	
	
	/**
	 * Adds all files of the specified source path including subdirectories 
	 * (if <code>recursive</code> is set to true) into a collection. 
	 * @param sourcePath The path to the directory to be collected.
	 * @param recursive True if the directory traversal should be recursive.
	 */
	public List<File> addAllFrom(File sourcePath, boolean recursive) {
		return addAllFrom(sourcePath.toPath(), recursive);
	}
	
	
	/**
	 * Adds all files of the specified source path including subdirectories 
	 * (if <code>recursive</code> is set to true) into a collection. 
	 * @param sourcePath The path of the root directory in which to look for files 
	 * which fulfill the file name suffixes.
	 * @param recursive True if the directory traversal should be recursive.
	 */
	public List<File> addAllFrom(Path sourcePath, boolean recursive) {
		List<File> result = addAllFromInternal(sourcePath, recursive);
		resultList.addAll(result);
		// This holds only this call's files, as an unmodifiable view.
		return Collections.unmodifiableList(result);
	}
	
	
	/**
	 * Remove all gathered results for subsequent runs.
	 */
	public void clearResults() {
		resultList.clear();
	}
	
	
	/**
	 * Adds all files of the specified <code>sourcePath</code> including subdirectories 
	 * into a collection. 
	 * @param sourcePath The path of the root directory in which to look for files 
	 * which fulfill the file name suffixes.
	 * @return List of all found files.
	 */
	public List<File> addAllFrom(File sourcePath) {
		return addAllFrom(sourcePath, true);
	}	
	
	
	/**
	 * @return A list of all files which have been found.
	 */
	public List<File> getResult() {
		// A copy is returned, so callers cannot alter the accumulated results.
		return new ArrayList<>(resultList);
	}
}
