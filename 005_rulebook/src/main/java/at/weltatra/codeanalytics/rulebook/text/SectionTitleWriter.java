package at.weltatra.codeanalytics.rulebook.text;

import com.opencsv.CSVWriter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

public class SectionTitleWriter
{
    private List<SectionTitle> sectionTitles;

    public SectionTitleWriter(List<SectionTitle> sectionTitles)
    {
        this.sectionTitles = sectionTitles;
    }

    /**
     * Writes the section titles to a tab separated UTF-16LE file named after the given file.
     *
     * @param directory where the output file is written to
     * @param file whose name is the base name of the output file
     */
    public void write(String directory, File file)
    {
        File output = new File(directory, file.getName() + ".csv");
        try (Writer writer = new BufferedWriter(
            new OutputStreamWriter(new FileOutputStream(output), "UTF-16LE")))
        {
            writer.append((char) 0xFEFF); //Byte Order Mark

            writeContents(new CSVWriter(writer, '\t'));

            System.out.print(" ");
            System.out.print(output);
        }
        catch (IOException exception)
        {
            System.out.printf("Section title file %s could not be written!", output);
            System.out.println();
        }
    }

    /**
     * Writes a header line and one line per section title, then closes the writer.
     *
     * @param writer writes the data to a file
     * @throws IOException when writing some data fails
     */
    private void writeContents(CSVWriter writer) throws IOException
    {
        String[] line = new String[]
        {
        "Name",
        "Title",
        "CommentLine"
        };
        writer.writeNext(line);

        String[] table = line;
        for (SectionTitle item : this.sectionTitles)
        {
            line = table;
            line[0] = item.getSectionName();
            line[1] = item.getTitle();
            line[2] = Integer.toString(item.getCommentLine());

            writer.writeNext(line);
        }
        writer.close();
    }
}
