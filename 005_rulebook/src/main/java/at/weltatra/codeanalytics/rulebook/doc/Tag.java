package at.weltatra.codeanalytics.rulebook.doc;

import java.util.StringTokenizer;

/**
 * An invokeable tag in the comment. A Tag holds a tag name (mandatory), a
 * optional parameter and a content text.
 * 
 */
public class Tag {

	/** The tag */
	private final String tag;
	/** a supplied parameter */
	private final String param;
	/** the content text for this tag */
	private final String content;
	/** an optional argument for the tag.*/
	private String argument;

	/**
	 * Creates a tag which points at the content
	 * 
	 * @param tag
	 *            The tag this instance represents
	 */
	public Tag(String tag) {
		this(tag, null, null);
	}
	
	/**
	 * Creates a tag which points at the content without a parameter.
	 * 
	 * @param tag
	 *            The tag this instance represents
	 * @param content
	 *            The content pointed by this tag
	 */
	public Tag(String tag, String content) {
		this(tag, null, content);
	}
	
	/**
	 * Creates a tag which points at the content with a parameter.
	 * 
	 * @param tag
	 *            The tag this instance represents
	 * @param param
	 *            The parameter for this tag.
	 * @param content
	 *            The content pointed by this tag
	 */
	public Tag(String tag, String param, String content) {
		this.tag = tag;
		this.param = param;
		if (content != null && content.length() == 0) {
			this.content = null;
		} else {
			this.content = content;
		}
	}

	/**
	 * Compares the tag with a hard coded string.
	 * 
	 * @param aTag
	 *            The tag expected
	 * @return True if the tag name represents the same string.
	 */
	public boolean is(String aTag) {
		return tag.equals(aTag);
	}
	
	/**
	 * Compares the tag with a hard coded string.
	 * 
	 * @param enumTag
	 *            The tag expected
	 * @return True if the tag name from the enumeration represents the tag name of this instance.
	 */
	public boolean is(Tags enumTag) {
		
		return enumTag.compare(tag);
	}

	/** @return The tag for this instance */
	public String getTag() {
		return tag;
	}

	/** @return The content for this instance */
	public String getContent() {
		return this.content;
	}

	/** @return the parameter for this tag */
	public String getParam() {
		return param;
	}
	
	/**
	 * Sets the argument of the tag.
	 * 
	 * @param argument
	 */
	private void setArgument(final String argument){
		this.argument = argument;
	}
	
	/** @return the argument for the tag */
	public String getArgument(){
		return this.argument;
	}
	
	
	/**
	 * Returns the first word in the content string separated with <i>blank</i>.
	 * 
	 * @return the first word in the content or <i>null</i> if the content is
	 *         empty
	 */
	public String getContentFirstWord() {
		if (content == null) {
			return null;
		}

		StringTokenizer t = new StringTokenizer(content, " ");
		if (t.hasMoreElements()) {
			return t.nextToken().trim();
		} else {
			return null;
		}
	}
	
	/**
	 * Parses a tag to this representation of invokable tags.
	 * 
	 * @param token
	 *            The token to parse
	 * @return The tag representing the token, or <code>null</code> if no tag
	 *         can be parsed from the given token.
	 */
	public static Tag parseTag(String token) {
		String tag = tagFromToken(token);
		String content = token.substring(tag.length()).trim();
		if (tag.length() == 0) {
			return null;
		}
		String argument = null;
		if(supportsArguments(tag)){
			if(content.indexOf('(') == 0 && content.lastIndexOf(')')>0){
				argument = content.substring(1,content.lastIndexOf(')'));
				content = content.substring(content.lastIndexOf(')')+1).trim();
			}
		}
		Tag result = null;
		if (content.startsWith("[")) {
			StringTokenizer t = new StringTokenizer(content, "[]");
			if (t.countTokens() == 2 && content.startsWith("[")) {
				result = new Tag(tag, t.nextToken().trim(), t.nextToken().trim());
			} else if (t.countTokens() == 1) {
				result = new Tag(tag, t.nextToken().trim());
			} else if (t.countTokens() == 0) {
				result = new Tag(tag);
			}
		} else {
			result = new Tag(tag, content);
		}
		if(result != null){
			result.setArgument(argument);
		}
		return result;
	}
	
	private static boolean supportsArguments(String tag){
		try{
		Tags tagValue = Tags.getValue(tag);
		if(tagValue == null){
			return false;
		}
		return tagValue.supportsArguments();
		} catch (IllegalArgumentException e){
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns the tag at the beginning of this token. A tag may contain
	 * characters and minus.
	 * 
	 * @param token
	 *            The token where the tag should extracted
	 * @return The tag or the empty string if no tag found.
	 */
	public static String tagFromToken(String token) {
		int i = 0;
		for (; i < token.length() && isValidTokenChar(token.charAt(i)); i++) {
			// nothing here
		}
		return token.substring(0, i);
	}

	private static boolean isValidTokenChar(char ch) {
		return Character.isJavaIdentifierPart(ch) || ch == '-';
	}
	
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		if (param == null) {
			return "@" + tag + " " + content;
		} else {
			return "@" + tag + "[" + param + "]" + content;
		}
	}
	/**
	 * Determines if this tag supports the given param. 
	 * 
	 * @param paramName The parameter to check.
	 * @return <code>true</code> if this tag supports the parameter given.
	 */
	public boolean supportsParam(String paramName){
		Tags value = Tags.getValue(tag);
		return value.supportsParam(paramName);
	}
}
