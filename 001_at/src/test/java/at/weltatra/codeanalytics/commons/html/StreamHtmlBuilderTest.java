/*
 * Checks that StreamHtmlBuilder writes body, div, heading and link elements to a file, one per
 * line, and escapes double quotes in attribute values and ampersands in text.
 */
package at.weltatra.codeanalytics.commons.html;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StreamHtmlBuilderTest
{
   @Test
   void writesEscapedHtml(@TempDir Path dir) throws Exception
   {
      Path file = dir.resolve("out/index.html");
      HtmlBuilder html = new StreamHtmlBuilder("test");

      // The test never creates the "out" directory, so writing succeeds only if the builder
      // creates the parent directory of the file itself.
      html.newFile(file.toFile());
      html.startBody();
      html.startDiv(html.attr("class", "box").attr("title", "say \"hi\""));
      html.title("A & B");
      html.text("next", "b.html");
      html.endDiv();
      html.endBody();
      html.close();

      List<String> lines = Files.readAllLines(file);
      // Only the lines from the third on are compared, so whatever the builder writes before the
      // body is not checked here.
      assertEquals(List.of("<body>", "<div class=\"box\" title=\"say &quot;hi&quot;\">", "<h1>A &amp; B</h1>",
            "<a href=\"b.html\">next</a>", "</div>", "</body>", "</html>"), lines.subList(2, lines.size()));
   }
}
