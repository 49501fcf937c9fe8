/*
 * Loads section titles from a tab-separated UTF-16LE file. The file must begin with a byte-order
 * mark, and its first row is treated as a header. Every later row with exactly three columns
 * becomes a SectionTitle of name, title and comment line number. Rows are appended to one list,
 * which getResult hands out directly, so repeated reads accumulate.
 */
package at.weltatra.codeanalytics.rulebook.text;

import com.opencsv.CSVReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class SectionTitleReader
{
    private List<SectionTitle> sectionTitles = new ArrayList<SectionTitle>();

    public boolean read(File sectionTitleFile)
    {
        try
            (Reader file = new BufferedReader(new InputStreamReader(new FileInputStream(sectionTitleFile), "UTF-16LE")))
        {
            // At end of file, read gives -1, which the cast turns into 0xFFFF. That fails the mark
            // check, so an empty file returns false.
            char c = (char) file.read();
            if (c != 0xFEFF)
            {
                return false;
            }

            try (CSVReader cvsReader = new CSVReader(file, '\t');)
            {
                String[] line = cvsReader.readNext();
                if (line != null)
                {
                    // skip header line in definition file
                    line = cvsReader.readNext();
                }
                while (line != null)
                {
                    // Rows with any other column count are skipped silently.
                    if (line.length == 3)
                    {
                        String sectionName = line[0];
                        String sectionHeading = line[1];
                        String commentLine = line[2];

                        SectionTitle item = new SectionTitle();
                        item.setSectionName(sectionName);
                        item.setTitle(sectionHeading);
                        // A non-numeric third column throws NumberFormatException. This is not an
                        // IOException, so it is not caught here.
                        item.setCommentLine(Integer.parseInt(commentLine));

                        this.sectionTitles.add(item);
                    }
                    line = cvsReader.readNext();
                }
            }
        }
        catch (IOException exception)
        {
            return false;
        }

        return true;
    }

    public List<SectionTitle> getResult()
    {
        return this.sectionTitles;
    }
}
