/*
 * Holds a section node of the rulebook model. On top of RBParagraphImpl it stores an int level, a
 * non-containment list of RBSymbol and a single non-containment RBBookmark reference. Feature IDs
 * 6, 7 and 8 tie together the notifications, the lazily built list and the reflective switches;
 * other IDs go to the superclass. The bookmark may hold a proxy until it is read through
 * getBookmark, which resolves it in place.
 */
package at.weltatra.codeanalytics.rulebook.ast.impl;

import at.weltatra.codeanalytics.rulebook.ast.RBBookmark;
import at.weltatra.codeanalytics.rulebook.ast.RBSection;
import at.weltatra.codeanalytics.rulebook.ast.RBSymbol;
import at.weltatra.codeanalytics.rulebook.ast.RulebookPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class RBSectionImpl extends RBParagraphImpl implements RBSection {

    /**
     * eIsSet treats level 0 as unset, so an explicit setLevel(0) cannot be told apart from never
     * setting the level.
     */
    protected static final int LEVEL_EDEFAULT = 0;

    protected int level = LEVEL_EDEFAULT;

    protected EList<RBSymbol> symbols;

    protected RBBookmark bookmark;

    protected RBSectionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return RulebookPackage.Literals.RB_SECTION;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int newLevel) {
        // The old level is kept so listeners get both values, e.g. 1 to 2.
        int oldLevel = level;
        level = newLevel;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldLevel, level));
    }

    @Override
    public EList<RBSymbol> getSymbols() {
        // Built lazily with feature ID 7, the same ID used by the reflective switches for this
        // list.
        if (symbols == null) {
            symbols = new EObjectResolvingEList<RBSymbol>(RBSymbol.class, this, 7);
        }
        return symbols;
    }

    @Override
    public RBBookmark getBookmark() {
        // eResolveProxy tries to load the real object behind a proxy, and the field is overwritten
        // with the result. A RESOLVE notification goes out only when a different object comes
        // back; when resolution fails, the proxy itself is returned and nothing is sent.
        if (bookmark != null && bookmark.eIsProxy()) {
            InternalEObject oldBookmark = (InternalEObject) bookmark;
            bookmark = (RBBookmark) eResolveProxy(oldBookmark);
            if (bookmark != oldBookmark) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldBookmark, bookmark));
            }
        }
        return bookmark;
    }

    /**
     * Returns the field as stored, possibly an unresolved proxy; eGet uses it when resolve is
     * false.
     */
    public RBBookmark basicGetBookmark() {
        return bookmark;
    }

    @Override
    public void setBookmark(RBBookmark newBookmark) {
        RBBookmark oldBookmark = bookmark;
        bookmark = newBookmark;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldBookmark, bookmark));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 6:
                return getLevel();
            case 7:
                return getSymbols();
            case 8:
                // The resolve flag chooses between loading the bookmark and returning the raw
                // reference.
                if (resolve)
                    return getBookmark();
                return basicGetBookmark();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 6:
                // The value is cast to Integer and unboxed, so it must be a non-null Integer.
                setLevel((Integer) newValue);
                return;
            case 7:
                getSymbols().clear();
                getSymbols().addAll((Collection<? extends RBSymbol>) newValue);
                return;
            case 8:
                setBookmark((RBBookmark) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 6:
                setLevel(LEVEL_EDEFAULT);
                return;
            case 7:
                getSymbols().clear();
                return;
            case 8:
                // Unsetting stores null, which eIsSet then reports as unset.
                setBookmark((RBBookmark) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 6:
                return level != LEVEL_EDEFAULT;
            case 7:
                return symbols != null && !symbols.isEmpty();
            case 8:
                return bookmark != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass form; otherwise the level is appended, e.g. " (level:
        // 2)".
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (level: ");
        result.append(level);
        result.append(')');
        return result.toString();
    }

} //RBSectionImpl
