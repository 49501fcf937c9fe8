/*
 * Immutable list item with an optional label, rendered by toString in \item form.
 */
package at.weltatra.codeanalytics.rulebook.doc;

public class ItemDoc {
	
	private final String param;
	private final String content;
	
	public ItemDoc(String param, String content) {
		this.param = param;
		this.content = content;
	}

    @Override
    public String toString() {
        // With param "a" and content "x" the result is "\item[a] x"; with a null param it is
        // "\item x".
        if(param == null) {
            return "\\item " + content;
        }
        return "\\item[" + param + "] " + content;
    }

	public String getContent() {
		return content;
	}

	public String getParam() {
		return param;
	}

}
