/*
 * Runs an external program set up through setters and collects its exit code, standard output and
 * standard error as text. run builds the command from the executable and its arguments, then
 * starts the process. Both streams are drained on separate reader threads while it waits for the
 * exit, and the readers are joined before their text is read.
 */
package at.weltatra.codeanalytics.commons.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Executable {

	private String executableFile;
	private File workingDirectory;
	private String[] arguments;
	private String encoding;

	public void setExecutableFile(String executableFile) {
		this.executableFile = executableFile;
	}

	public void setWorkingDirectory(File workingDirectory) {
		this.workingDirectory = workingDirectory;
	}

	public void setArguments(String ... arguments) {
		this.arguments = arguments;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public ExecutableResult run() throws IOException, InterruptedException {
		ProcessBuilder pb = new ProcessBuilder(getCommand());
		pb.directory(workingDirectory);
		Process process = pb.start();

		ReaderThread inputReader;
		ReaderThread errorReader;
		try {
			inputReader = new ReaderThread(process.getInputStream(), encoding);
			errorReader = new ReaderThread(process.getErrorStream(), encoding);
		} catch (UnsupportedEncodingException e) {
			// An unsupported encoding name is only detected after the process has started, so the
			// process is destroyed before rethrowing rather than left running.
			process.destroy();
			throw e;
		}

		// Both streams are drained at the same time, because reading them only after waitFor could
		// block if the child fills a pipe buffer.
		inputReader.start();
		errorReader.start();

		final int returnCode = process.waitFor();

		// join(0) waits without a time limit, so the text read below is complete once both threads
		// reach end of stream.
		inputReader.join(0);
		errorReader.join(0);

		ExecutableResult result = new ExecutableResult();
		result.setReturnCode(returnCode);
		result.setInputText(inputReader.getText());
		result.setErrorText(errorReader.getText());
		return result;
	}

	private List<String> getCommand() {
		List<String> command = new ArrayList<>();
		command.add(executableFile);
		if (arguments != null) {
			command.addAll(Arrays.asList(arguments));
		}
		return command;
	}

	private static class ReaderThread extends Thread {

		private final InputStreamReader reader;
		private final StringBuilder builder;

		public ReaderThread(InputStream inputStream, String encoding) throws UnsupportedEncodingException {
			// A null encoding falls back to the platform default charset.
			this.reader = encoding == null ? new InputStreamReader(inputStream) : new InputStreamReader(inputStream, encoding);
			this.builder = new StringBuilder();
		}

		@Override
		public void run() {
			try {
				while (true) {
					final int ch = reader.read();
					if (ch < 0) {
						break;
					} else {
						builder.append((char)ch);
					}
				}
			} catch (IOException e) {
				// IGNORE
			}
		}

		public String getText() {
			return builder.toString();
		}
	}
}
