/*
 * Access levels with display names. forName scans all values and compares display names
 * case-sensitively, e.g. "protected internal" gives PROTECTED_INTERNAL, while "Public" or an
 * unknown name gives null.
 */
package at.weltatra.codeanalytics.rulebook.filter;

public enum Visibility {

	DEFAULT             ("default"),
	PUBLIC    			("public"), 
	PROTECTED 	   	    ("protected"), 
	INTERNAL   			("internal"), 
	PROTECTED_INTERNAL  ("protected internal"),
	PRIVATE   			("private"), 
	PRIVATE_PROTECTED   ("private protected");
	
	private final String name;

	private Visibility(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public static Visibility forName(String name) {
		for (Visibility item : Visibility.values()) {
			if (item.getName().equals(name)) {
				return item;
			}
		}
		return null;
	}
	
}
