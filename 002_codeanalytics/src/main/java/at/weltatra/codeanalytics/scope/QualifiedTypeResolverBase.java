/*
 * Splits qualified type names into their simple name and generic arguments by plain string search,
 * using the namespace separator each subclass supplies.
 */
package at.weltatra.codeanalytics.scope;

public abstract class QualifiedTypeResolverBase implements IQualifiedTypeResolver {

	@Override
	public String getTypeName(String qualifiedTypeName) {
		int last = qualifiedTypeName.length() - 1;
		if (qualifiedTypeName.contains("<")) {
			last = qualifiedTypeName.indexOf('<');
		}
		// The backward search starts at the first '<', so separators inside type arguments are
		// skipped: with ".", "a.B<c.D>" gives index 1 and returns "B<c.D>".
		int index = qualifiedTypeName.lastIndexOf(getNamespaceSeparator(), last);
		if (index >= 0) {
			return qualifiedTypeName.substring(index + getNamespaceSeparator().length());
		}
		return qualifiedTypeName;
	}

	@Override
	public boolean containsTypeParameter(String type) {
		return type.contains("<");
	}

	@Override
	public String typeParameters(String qualifiedTypeName) {
		// Needs a '<' present: otherwise indexOf gives -1 and substring throws.
		int index = qualifiedTypeName.indexOf("<");
		return qualifiedTypeName.substring(index);
	}

	@Override
	public String typeWithoutTypeParameters(String typeName) {
		int index = typeName.indexOf('<');
		if (index < 0) {
			return typeName;
		}
		return typeName.substring(0, index);
	}

	protected abstract String getNamespaceSeparator();

}
