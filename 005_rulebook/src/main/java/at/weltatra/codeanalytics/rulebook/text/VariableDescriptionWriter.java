package at.weltatra.codeanalytics.rulebook.text;

import com.opencsv.CSVWriter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;

public class VariableDescriptionWriter
{
    private Map<String, String> map;

    public VariableDescriptionWriter(Map<String, String> map)
    {
        this.map = map;
    }

    /**
     * Writes the variable descriptions to a tab separated UTF-16LE file named after the given file.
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
            System.out.printf("Variable description analysis file %s could not be written!", output);
            System.out.println();
        }
    }

    /**
     * Writes a header line and one line per variable description, then closes the writer.
     *
     * @param writer writes the data to a file
     * @throws IOException when writing some data fails
     */
    private void writeContents(CSVWriter writer) throws IOException
    {
        String[] line = new String[]
        {
        "Field",
        "Description"
        };
        writer.writeNext(line);

        String[] table = line;
        for (String name : this.map.keySet())
        {
            String description = this.map.get(name);
            line = table;
            line[0] = name;
            line[1] = description;

            writer.writeNext(line);
        }
        writer.close();
    }

}
