package at.weltatra.codeanalytics.commons.util;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads lines from a {@link BufferedReader}. Example:
 * <pre>
 * StringBuilder sb = new StringBuilder();
 * LineReader lineReader = new LineReader( new BufferedReader( new FileReader( "filename.txt" ) ) );
 * String line;
 * while ( ( line = lineReader.readLine() ) != null ){
 * sb.append( line );
 * }
 * </pre>
 * 
 * Accepts a variety of line endings. Reads the line terminator.
 *
 */
public class LineReader
{	
	/**
	 * The buffered reader that is expected to produce the information to parse.
	 */
	private BufferedReader br;
	
	
	
	/**
	 * Total number of characters that were read during the existence of this LineReader.
	 */
	private int readCharacters;



	/**
	 * @param br Reader that produces the information to parse.
	 */
	public LineReader( BufferedReader br )
	{
		this.br = br;
	}



	/**
	 * @return The next line including its line separator, or null at the end of the input.
	 * @throws IOException
	 */
	public String readLine() throws IOException
	{
		StringBuilder sb = null;
		boolean checkNewline = false;
		int i;
		
		while( 0 <= ( i = br.read() ) )
		{ 
			if( i == '\n' )
			{
				if( sb == null )
				{ 
					sb = new StringBuilder(); 
				}
				
				sb.append( '\n' );
				break;
			}
			else
			{
				if( checkNewline == true )
				{
					checkNewline = false;
					// The character belongs to the next line
					br.reset();
					break;
				} 
			}
			
			if( sb == null )
			{ sb = new StringBuilder(); }
			sb.append( (char)i );
				
			if( i == '\r' )
			{ checkNewline = true; br.mark( 1 ); }	
		}
		
		if( sb != null )
		{
			String line = sb.toString();

			readCharacters += line.length();
			return line;
		}

		return null;
	}

	

	/**
	 * @return The total number of read characters, including the line separator characters.
	 */
	public int getReadCharacters()
	{ return readCharacters; }
}
