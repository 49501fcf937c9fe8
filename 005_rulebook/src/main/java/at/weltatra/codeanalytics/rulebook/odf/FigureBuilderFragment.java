/*
 * Embeds a local image file as an inline picture in an ODF text document. accept finds an ImageIO
 * reader for the file's suffix and turns the first image's pixel size into default width and
 * height; build then loads the file, appends a paragraph holding a frame and image element to the
 * content root, and stores the bytes in the package. The defaults are fields set by accept, so
 * accept must run for a figure before its build.
 */
package at.weltatra.codeanalytics.rulebook.odf;

import at.weltatra.codeanalytics.rulebook.ast.RBFigure;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.odftoolkit.odfdom.dom.element.draw.DrawImageElement;
import org.odftoolkit.odfdom.dom.element.office.OfficeTextElement;
import org.odftoolkit.odfdom.incubator.doc.draw.OdfDrawFrame;
import org.odftoolkit.odfdom.incubator.doc.text.OdfTextParagraph;
import org.odftoolkit.odfdom.pkg.OdfFileDom;
import org.odftoolkit.odfdom.pkg.OdfPackage;

public class FigureBuilderFragment extends OdfDocumentBuilderFragment {
	private String figureStyleName;
	/**
	 * Sizes in points from the last accept; used only when the figure gives no svg size of its
	 * own.
	 */
	private String svgWidthDefault;
	private String svgHeightDefault;

	protected FigureBuilderFragment(OdfDocumentBuilder builder) {
		super(builder);
	}

	public void setDrawStyleName(String figureStyleName) {
		this.figureStyleName = figureStyleName;
	}

	public void build(RBFigure object, OdfFileDom fileDom, OfficeTextElement contentRoot, OdfPackage filePackage, int figureCount) throws Exception {
		String fileName = object.getFileName();
		OdfTextParagraph figureParagraph = new OdfTextParagraph(fileDom);
		
		FigureLoader figureLoader = new FigureLoader(fileName);
		// If the file is missing, a comment goes into the document and nothing is added to the
		// content or the package.
		if (!figureLoader.load()) {
			getDocumentEdit().insertComment("Error: Cannot find the file " + fileName + ".");
			return;
		}

		// figureCount keeps package entries apart: count 4 with "a.png" gives
		// "media/rulebook_image4.png", and a reused count would put two figures on one path.
		String figurePath = "media/rulebook_image" + figureCount + "." + figureLoader.fileExtension(); 
		
		OdfDrawFrame drawFrame = new OdfDrawFrame(fileDom);
		drawFrame.setDrawNameAttribute("Grafik " + figureCount);
		drawFrame.setDrawStyleNameAttribute(figureStyleName);
		drawFrame.setTextAnchorTypeAttribute("as-char");

		drawFrame.setSvgXAttribute("0in");
		drawFrame.setSvgYAttribute("0in");		
		
		drawFrame.setSvgWidthAttribute(valueOrDefault(object.getSvgWidth(), svgWidthDefault));
		drawFrame.setSvgHeightAttribute(valueOrDefault(object.getSvgHeight(), svgHeightDefault));
				
		drawFrame.setStyleRelWidthAttribute("scale");
		drawFrame.setStyleRelHeightAttribute("scale");
						
		DrawImageElement drawImageElement = new DrawImageElement(fileDom);					
		// The href must equal the path passed to insert below, or the image points to no package
		// entry.
		drawImageElement.setXlinkHrefAttribute(figurePath);
		drawImageElement.setXlinkTypeAttribute("simple");
		drawImageElement.setXlinkShowAttribute("embed");
		drawImageElement.setXlinkActuateAttribute("onLoad");
		drawFrame.appendChild(drawImageElement);
		figureParagraph.appendChild(drawFrame);
		
		contentRoot.appendChild(figureParagraph);
		
		String internalPath = figurePath;
		// The media type comes from the suffix, so "a.png" gives "image/png".
		String mediaType = "image/" + figureLoader.fileExtension();
		try {
			filePackage.insert(figureLoader.getInputStream(), internalPath, mediaType);		
		}
		finally {
			// Closing in finally releases the file stream even when insert throws.
			figureLoader.close();			
		}				
	}

	/**
	 * Only null selects the default; an empty string is kept.
	 */
	private static String valueOrDefault(String value, String defaultValue) {
		if (value != null) {
			return value;
		}
		else {
			return defaultValue;
		}
	}
	
	public boolean accept(RBFigure object) {
		String fileName = object.getFileName();
		int dotIndex = fileName.lastIndexOf('.');
		if (0 < dotIndex || dotIndex < fileName.length() - 1) {
			String extensionName = fileName.substring(dotIndex + 1);
			// Only the first reader for the suffix is used; with none the format counts as
			// unsupported.
			Iterator<ImageReader> readers = ImageIO.getImageReadersBySuffix(extensionName);
			if (readers.hasNext()) {
				ImageReader reader = readers.next();
				FileInputStream inputStream = null;
				try {
					inputStream = new FileInputStream(fileName);
					ImageInputStream image = ImageIO.createImageInputStream(inputStream);
					reader.setInput(image);
					// Only image index 0 is measured, so in a multi-image file the first image
					// sets the defaults.
					svgHeightDefault = pixelToPoints(reader.getHeight(0));
					svgWidthDefault = pixelToPoints(reader.getWidth(0));
					return true;
				}
				catch (IOException e) {
					getDocumentEdit().insertComment("Error: Cannot load file " + fileName + ".");
					return false;
				}
				finally {
					if (inputStream != null) {
						try {
							inputStream.close();							
						}
						catch (IOException e) {
						}
					}
				}								
			}
			else {
				getDocumentEdit().insertComment("Error: File format of " + fileName + " is not supported.");
				return false;
			}			
		}
		else {
			return false;
		}
	}

	/**
	 * Uses 3 points per 4 pixels: 200 px gives "150.0pt", as String.valueOf of a double keeps a
	 * decimal part.
	 */
	private static String pixelToPoints(double px) {
		double pt = px * 3.0 / 4.0;
		return String.valueOf(pt) + "pt";
	}	
}
