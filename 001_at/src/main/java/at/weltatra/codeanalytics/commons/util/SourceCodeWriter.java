package at.weltatra.codeanalytics.commons.util;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Objects;

/**
 * The code writer facilitates in writing line-by-line code. Formatting is made easy by
 * nested blocks which are indented automatically.
 * <p>
 * This writer is only responsible for creating lines of content with line-breaks (even if only one
 * single line of code is printed). So the writer handles the positioning (like spaces for indentation)
 * but not the content itself.
 */
public class SourceCodeWriter implements Closeable {
	private final PrintWriter writer;
	private String indentation;
	private String lineSeparator;
	private boolean newLine;
	private int level;
	
	
	/**
	 * Writes source code to the given destination which for instance is a file stream in the 
	 * final application.
	 * 
	 * @param writer The destination of the written content.
	 */
	public SourceCodeWriter(Writer writer) {
		Objects.requireNonNull(writer, "writer must not be null");
		this.writer = new PrintWriter(writer);
		this.indentation = "    ";
		this.lineSeparator = System.lineSeparator();
	}
	
	
	/**
	 * Sets the indentation of blocks.
	 * 
	 * @param indention The indentation of a block (usually some spaces).
	 */
	public void setIndention(String indention) {
		this.indentation = indention;
	}
	
	
	/**
	 * Sets the line separator. By default the operating system's line separator (returned by
	 * {@link System#lineSeparator()} is used.
	 * 
	 * @param lineSeparator The line separator to be used for line breaks
	 */
	public void setLineSeparator(String lineSeparator) {
		this.lineSeparator = lineSeparator;
	}
	
	
	/**
	 * Begins a nested block by increasing the indentation level.
	 */
	public void begin() {
		this.level++;
	}
	
	
	/**
	 * Ends a nested block by decreasing the indentation level.
	 */
	public void end() {
		this.level--;
	}
	
	
	private void append(String text) {
		if(newLine) {
			newLine = false;
			
			for(int i = 0; i < level;i++) {
				writer.append(this.indentation);
			}
		}
		
		writer.append(text);
	}
	
	
	/**
	 * Prints a text without adding a linebreak. The typical application is
	 * writing compound log messages.
	 * 
	 * @param format The message string.
	 * @param args Arguments similar to String.format
	 */
	public void print(String format, Object ... args) {
		String text = String.format(format, args);
		
		LineTokenizer.separate(text, (token) -> {
			if(token.isNewLine()) {
				println();
			} else {
				append(token.getText());
			}
		});
	}

	
	
	/**
	 * Adds a return carriage.
	 */
	public void println() {
		writer.append(this.lineSeparator);
		newLine = true;
	}
	
	
	/**
	 * Prints a message with return carriage. 
	 * 
	 * @param format The message string.
	 * @param args Arguments similar to String.format
	 */
	public void println(String format, Object ... args) {
		print(format, args);
		println();
	}

	
	/**
	 * Flushes content buffers.
	 */
	public void flush() {
		writer.flush();
	}
	
	
	/**
	 * Closes the writer stream.
	 */
	@Override
	public void close() {
		writer.close();
	}


	/**
	 * Returns a builder instance.
	 * @return New builder instance.
	 */
	public static Builder builder() {
		return new Builder();
	}
	
	
	public static class Builder {
		private Writer writer;
		private String indentation;
		private String lineSeparator;
		
		
		public Builder writeTo(Writer writer) {
			this.writer = writer;
			return this;
		}
		
		
		public Builder indentation(String indentation) {
			this.indentation = indentation;
			return this;
		}
		
		
		public Builder lineSeparator(String lineSeparator) {
			this.lineSeparator = lineSeparator;
			return this;
		}
		
		
		public SourceCodeWriter done() {
			SourceCodeWriter result = new SourceCodeWriter(writer);
			
			if(indentation != null) {
				result.setIndention(indentation);
			}
			
			if(lineSeparator != null) {
				result.setLineSeparator(lineSeparator);
			}
			
			return result;
		}
	}
}
