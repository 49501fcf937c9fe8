/*
 * Predicate over profile names, built step by step: profiles are added one by one, and a negate
 * flag inverts membership. isValidProfile separately checks that a name has Java identifier
 * syntax.
 */
package at.weltatra.codeanalytics.rulebook.doc;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

public class ProfileCondition implements Predicate<String> {

    private boolean negate;
    private final Set<String> profiles = new HashSet<>();

    public void setNegate(boolean negate) {
        this.negate = negate;
    }

    public void addProfile(String profile) {
        profiles.add(profile);
    }

    private boolean isProfileSpecific() {
        return profiles.isEmpty() == false;
    }

    private boolean containsProfile(String profile) {
        return profiles.contains(profile);
    }

    @Override
    public boolean test(String profile) {
        // With no profiles the condition matches everything and negate is ignored. Otherwise the
        // result is membership, flipped when negated.
        if(isProfileSpecific()) {
            boolean result = containsProfile(profile);
            if(negate) {
                result = !result;
            }
            return result;
        } else {
            return true;
        }
    }

    /**
     * E.g. "release_1" passes, "1abc" fails on its first character, and "" fails on length.
     */
    public static boolean isValidProfile(String name) {
        final int length = name.length();

        if (length == 0) {
            return false;
        }

        if (!Character.isJavaIdentifierStart(name.charAt(0))) {
            return false;
        }

        for (int i = 1; i < length; ++i) {
            if(!Character.isJavaIdentifierPart(name.charAt(i))) {
                return false;
            }
        }

        return true;
    }
}
