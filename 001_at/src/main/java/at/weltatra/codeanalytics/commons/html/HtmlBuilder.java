package at.weltatra.codeanalytics.commons.html;

import java.io.File;

public class HtmlBuilder
{

   public Attributes attr(String key, String value)
   {
      return new Attributes().attr(key, value);
   }

   public void newFile(File file)
   {
      // nothing
   }

   public void startTag(final String tag)
   {
      startTag(tag, null);

   }

   public void startTag(String tag, Attributes attrs)
   {
      // nothing

   }

   public void endTag(final String tag)
   {
      // nothing

   }

   public void title(final String string)
   {
      // nothing

   }

   public void title(String string, Attributes attrs)
   {
      // nothing
   }

   public void subTitle(String title)
   {
      // nothing
   }

   public void subTitle(String title, Attributes attrs)
   {
      // nothing
   }

   public void headerPlaceholder()
   {
      // nothing

   }

   public void footer()
   {
      // nothing

   }

   public void startList()
   {
      startList(null);
   }

   public void startList(Attributes attr)
   {
      // nothing

   }

   public void addItem(String indexName, String linkPath)
   {
      // nothing
   }

   /**
    * add a new item with text name and link link
    */
   public void addItem(String indexName, String linkPath, Attributes attrs)
   {
      // nothing

   }

   public void endList()
   {
      // nothing

   }

   public void close()
   {
      // nothing

   }

   /**
    * write html header and stylesheet
    */
   public void head(String... stylesheetHref)
   {
      // nothing

   }

   public void includeScript(String... scriptHref)
   {
      // nothing
   }

   public void startBody()
   {
      startBody(null);

   }

   public void startBody(Attributes attrs)
   {
      // nothing

   }

   public void endBody()
   {
      // nothing

   }

   public void text(final String text)
   {
      // nothing
   }

   public void text(final String text, String href)
   {
      // nothing
   }

   /**
    * @param text the displayed text.
    * @param href the target.
    * @param attrs attributes to be added.
    */
   public void text(String text, String href, Attributes attrs)
   {
      // nothing
   }

   public void startItem()
   {
      // nothing
   }

   /**
    * start a new item with css class
    */
   public void startItem(Attributes attrs)
   {
      // nothing
   }

   public void endItem()
   {
      // nothing
   }

   public void content(String content)
   {
      // nothing
   }

   public void hr()
   {
      // nothing
   }

   public void startDiv()
   {
      startDiv(null);
   }

   public void startDiv(Attributes attrs)
   {
      // nothing
   }

   public void endDiv()
   {
      // nothing
   }

   public void startTable()
   {
      startTable(null);
   }

   public void startTable(Attributes attrs)
   {
      // nothing
   }

   public void endTable()
   {
      // nothing
   }

   public void startTableRow()
   {
      startTableRow(null);
   }

   public void startTableRow(Attributes attrs)
   {
      // nothing
   }

   public void endTableRow()
   {
      // nothing
   }

   public void startTableCell()
   {
      startTableCell(null);
   }

   public void startTableCell(Attributes attrs)
   {
      // nothing
   }

   public void endTableCell()
   {
      // nothing
   }

   public void startTableHeaderCell()
   {
      startTableHeaderCell(null);
   }

   public void startTableHeaderCell(Attributes attrs)
   {
      // nothing
   }

   public void endTableHeaderCell()
   {
      // nothing
   }

}
