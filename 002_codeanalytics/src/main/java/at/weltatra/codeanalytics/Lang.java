/*
 * Holds a fixed set of language descriptors, each a name, file extensions and a case-sensitivity
 * flag, and resolves file paths or names to them. Every lookup walks the private list in
 * declaration order and returns either the first entry that accepts the input or all of them, with
 * UnknownLanguage as the fallback. UnknownLanguage and Natural are defined but left out of that
 * list, so no lookup returns Natural, and UnknownLanguage only comes back as the fallback.
 */
package at.weltatra.codeanalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Lang {

    /**
     * Passed to Language as its case flag; false makes both the path and the extensions lowercase
     * before they are compared.
     */
    public static final boolean CaseInsensitive = false;

    public static final boolean CaseSensitive = true;

    public static final FortranLanguage Fortran = new FortranLanguage("Fortran", new String[] { "f", "f77", "for", "f90", "f95", "f03", "f08" },
            false
    );

    public static final ILanguage C = new Language("C", new String[] { "c", "ec", "pgc", "h" },
            CaseSensitive
    );

    public static final ILanguage Cpp = new Language("C++", new String[] { "c", "cc", "cpp", "cxx", "pcc", "inl", "hh", "hpp", "hxx", "h" },
            CaseSensitive
    );

    public static final ILanguage CS = new Language("C#", new String[] { "cs" },
            CaseSensitive
    );

    public static final ILanguage CIL = new Language("CIL", new String[] { "dll", "exe" },
            CaseSensitive
    );

    public static final ILanguage Java = new Language("Java", new String[] { "java" },
            CaseSensitive
    );

    public static final ILanguage JavaScript = new Language("JavaScript", new String[] { "js" },
            CaseSensitive
    );

    public static final ILanguage Idl = new Language("IDL", new String[] { "idl", "pro" },
            CaseInsensitive
    );

    public static final ILanguage Plsql = new Language("PLSQL", new String[] { "pls", "pks", "pld", "plb", "sql" },
            CaseInsensitive
    );

    /**
     * Mixed-case extensions such as TcPOU still match "Main.TCPOU", because this language is
     * case-insensitive and both sides are lowercased.
     */
    public static final ILanguage StructuredText = new Language("IEC-61131-3_StructuredText",
            new String[] { "st", "dt", "gvl", "TcPOU", "TcGVL", "TcDUT" },
            CaseInsensitive
    );

    public static final ILanguage Cobol = new Language("Cobol", new String[] { "pco", "pgm", "cob", "cbl" },
            CaseInsensitive
    );

    public static final ILanguage Natural = new Language("Natural", new String[] { },
            CaseInsensitive
    );

    public static final ILanguage PLI = new Language("PL/I", new String[] { "pli" },
            CaseInsensitive
    );

    public static final ILanguage Pascal = new Language("Pascal", new String[] { "pas", "p" },
            CaseInsensitive
    );

    public static final ILanguage UnknownLanguage = new Language("Unknown", new String[] {},
            CaseInsensitive
    );

    public static final ILanguage IecBachmannCod = new Language("COD", new String[] { "cod" },
            CaseInsensitive
    );

    public static final ILanguage IecBachmannCtd = new Language("CTD", new String[] { "ctd" },
            CaseInsensitive
    );

    /**
     * Order decides precedence: C is listed before Cpp, so a path ending in ".c" or ".h" resolves
     * to C in fromAbsoluteFilePath unless Fortran, which is checked first, accepts it.
     */
    private static final List<ILanguage> all = Arrays.asList(
            Fortran, Cobol,
            C, CIL,
            Cpp, CS,
            Java, JavaScript,
            Idl, Plsql,
            StructuredText, PLI,
            Pascal, IecBachmannCod,
            IecBachmannCtd
    );

    public static ILanguage fromAbsoluteFilePath(String absoluteFilePath) {
        for (ILanguage e : all) {
            if (e.accept(absoluteFilePath)) {
                return e;
            }
        }
        // Reached when no listed language accepts the path, e.g. "notes.txt".
        return UnknownLanguage;
    }

    /**
     * For the specified absoluteFilePath, returns an instance for every language
     * extension match.
     * @param absoluteFilePath The absolute file path to check.
     * @return List of detected languages, based on the file extensions--or empty list for the unknown language.
     */
    public static List<ILanguage> allFromAbsoluteFilePath(String absoluteFilePath) {
        // A header such as "a.h" yields at least C and C++ here, in list order.
        List<ILanguage> languages = new ArrayList<>();
        for (ILanguage e : all) {
            if (e.accept(absoluteFilePath)) {
                languages.add(e);
            }
        }
        return languages;
    }

    /**
     * The match is exact and case-sensitive on the display name, so "C++" matches but "c++" does
     * not; "Natural" and "Unknown" fall through to UnknownLanguage, and a null name throws
     * NullPointerException.
     */
    public static ILanguage fromName(String name) {
        for (ILanguage e : all) {
            if (name.equals(e.getName())) {
                return e;
            }
        }
        return UnknownLanguage;
    }

    /**
     * Compares references, so any other instance counts as known, even one named "Unknown".
     */
    public static boolean isKnownLanguage(final ILanguage candidate) {
        return candidate != UnknownLanguage;
    }
}
