/*
 * Copies the body of another .odt file into the document being built. accept checks the extension
 * and keeps the include for error reports, so it must run before build; setTarget must also be
 * called, since copied parts are written into the target's package. build copies embedded objects
 * under fresh paths, imports each top-level body node with paragraphs restyled and object links
 * rewritten, then adds the automatic styles and the referenced image and OLE parts.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.ast.RBInclude;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.odftoolkit.odfdom.dom.element.office.OfficeTextElement;
import org.odftoolkit.odfdom.incubator.doc.office.OdfOfficeAutomaticStyles;
import org.odftoolkit.odfdom.incubator.doc.style.OdfStyle;
import org.odftoolkit.odfdom.pkg.OdfFileDom;
import org.odftoolkit.odfdom.pkg.OdfPackage;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IncludeDocumentFragment extends OdfDocumentBuilderFragment {
	private RBInclude include;
	private OdfTextDocument target;
	
	/**
	 * Old embedded-document paths to their new ones; entries are never removed, so one instance
	 * keeps those of earlier builds.
	 */
	private Map<String, String> mapping = new HashMap<String, String>();
	/**
	 * Static, so every instance shares one counter that only grows, and each embedded document
	 * gets a prefix not used before in the process.
	 */
	private static int count = 1;
	
	protected IncludeDocumentFragment(OdfDocumentBuilder builder) {
		super(builder);		
	}

	public void setTarget(OdfTextDocument target) {
		this.target = target;
	}
	
	public boolean accept(RBInclude object) {
		this.include = object;
		String fileName = object.getFileName();		
		// The check ignores case, so "Part.ODT" passes; the contents are not examined.
		if (!fileName.toLowerCase().endsWith(".odt")) {
			getDocumentEdit().insertComment(
					"Error: File extension of " + fileName + " is not 'odt'.");
			getReport().includeDocumentWithWrongFileExtension(fileName, include.getLocationInfo());
			return false;
		}
		else {
			return true;
		}						
	}

	public void build(OdfFileDom document, OfficeTextElement contentRoot, String fileName) {
		OdfTextDocument includeCandidateDocument = null;
		OfficeTextElement content;
		try {
			includeCandidateDocument = OdfTextDocument.loadDocument(new File(fileName));
			content = null;
			
		}
		catch (Exception e) {
			getDocumentEdit().insertComment(
					"Error: Cannot load " + fileName + " as open document format.");
			getReport().includeCannotLoadDocument(fileName, include.getLocationInfo());
			return;
		}
				
		try {
			content = includeCandidateDocument.getContentRoot();
		} catch (Exception e) {
			getDocumentEdit().insertComment("Error: Cannot access content in " + fileName + ".");
			getReport().includeCannotLoadDocument(fileName, include.getLocationInfo());
			return;
		}
		
		// Must come before the import loop, which looks up object links in mapping.
		copyEmbeddedObjects(includeCandidateDocument, target);
		
		// import all child elements of the included document.
		NodeList children = content.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			Node importedChild = document.importNode(child, true);					
			changeParagraphStyle(importedChild);
			updateLinkToUniquePath((Element)importedChild);
			contentRoot.appendChild(importedChild);
		}

		OdfFileDom fileDom;
		try {
			fileDom = includeCandidateDocument.getContentDom();
		} catch (Exception e) {
			getDocumentEdit().insertComment("Error: cannot access automatic styles.");
			getReport().includeCannotLoadDocument(fileName, include.getLocationInfo());
			return;
		}
		
		OdfOfficeAutomaticStyles documentStyles = fileDom.getAutomaticStyles();		
		for (OdfStyle style: documentStyles.getAllStyles()) {
			Node importedNode = document.importNode(style, true);
			document.getAutomaticStyles().appendChild(importedNode);
		}
		
		OdfPackage p = includeCandidateDocument.getPackage();
		copyLinkedContentCreatedWithOffice2003(content, p, document);
	}

	/**
	 * Parts keep their source path in the target, so imported draw:image links stay valid without
	 * rewriting; each gets the ODF image media type, and a failed copy is printed and skipped.
	 */
	private void copyLinkedContentCreatedWithOffice2003(OfficeTextElement content, OdfPackage sourcePackage, OdfFileDom targetDom) {
		List<String> href = new ArrayList<String>();
		NodeList children = content.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			collectXlinkHref(child, href);					
		}	
		
		for (String path: href) {
			try {
				InputStream streamToCopy = sourcePackage.getInputStream(path);
				target.getPackage().insert(streamToCopy, path, "application/vnd.oasis.opendocument.image");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * draw:object-ole and draw:image add their href and are not descended into; the node passed in
	 * is not checked itself.
	 */
	private void collectXlinkHref(Node node, List<String> result) {
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child instanceof Element) {
				Element e = (Element)child;
				if ("draw:object-ole".equals(e.getNodeName())) {
					String href = e.getAttribute("xlink:href");
					result.add(href);
				}
				else if ("draw:image".equals(e.getNodeName())) {		
					String href = e.getAttribute("xlink:href");
					result.add(href);
				}
				else {
					collectXlinkHref(e, result);
				}				
			}
		}
	}

	/**
	 * With count 3 and path "Obj/", mapping gets "Obj/" to "Include_Object 3/" and
	 * "Obj/content.xml" is written as "Include_Object 3/content.xml".
	 */
	private void copyEmbeddedObjects(OdfTextDocument source, OdfTextDocument target) {
		OdfPackage p = source.getPackage();

		for (String path: p.getDocumentPaths()) {
			String mediaType = p.getMediaTypeString(path);
			String uniquePath0 = createUniquePath(path, path);
			mapping.put(path, uniquePath0);
			
			Set<String> filePathsOfDocument = filterFilePathsOfDocument(p.getFilePaths(), path);
			for (String file: filePathsOfDocument) { 				
				 String uniquePath = createUniquePath(path, file);				 										
				 Document dom = null;
				try {
					dom = p.getDom(file);
					// A content.xml DOM is also written at the document's own unique path.
					if (file.endsWith("content.xml")) {
						target.getPackage().insert(dom, uniquePath0, mediaType);
					}
					target.getPackage().insert(dom, uniquePath, mediaType);
				} catch (FileNotFoundException e) {
				} catch (Exception e) {
					e.printStackTrace();
				}				
			}
			count++;				
		}		
	}
	
	/**
	 * prefix must lead file; a prefix equal to file gives a path ending in "/".
	 */
	private String createUniquePath(String prefix, String file) {
		 String uniquePrefix = "Include_Object " + count;
		 String rest = file.substring(prefix.length());
		 String uniquePath = uniquePrefix + "/" + rest;
		 return uniquePath;
	}

	private static Set<String> filterFilePathsOfDocument(Set<String> filePaths, String path) {
		HashSet<String> filtered = new HashSet<String>();

		for (String filePath: filePaths) {
			if (filePath.startsWith(path) && !filePath.equals(path)) {
				filtered.add(filePath);
			}
		}
		
		return filtered;
	}
	
	/**
	 * Only the node passed in is restyled; nested paragraphs keep their style.
	 */
	public void changeParagraphStyle(Node node) {
		if (node instanceof Element) {
			Element e = (Element)node;
			if ("text:p".equals(e.getNodeName())) {
				e.setAttribute("text:style-name", "Normal");
			}
		}
	}
	
	/**
	 * Only descendants are checked; draw:object hrefs found in mapping are replaced, others are
	 * left, and a draw:object is not searched further.
	 */
	private void updateLinkToUniquePath(Element node) {
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child instanceof Element) {
				Element e = (Element)child;
				if ("draw:object".equals(e.getNodeName())) {
					String oldXlinkHref = e.getAttribute("xlink:href");
					if (mapping.containsKey(oldXlinkHref)) {
						e.setAttribute("xlink:href", mapping.get(oldXlinkHref));
					}
				} else {
					updateLinkToUniquePath(e);
				}
			}
		}	
	}
}
