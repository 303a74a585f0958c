/*
 * Parses an ad code made of '#'-separated field groups joined by '@' and takes the second field of
 * the first group as the ad unit id. The whole code goes into a static field shared by every
 * instance, so the Companion's getAdCode returns the code of the most recently constructed parser,
 * or null before any is built.
 */
package ads;

import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;

public final class AdCodeParser {

    private static String adCode;

    public static final Companion companion = new Companion(null);

    private Boolean enabled = false;

    private String adUnitId;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final String getAdCode() {
            return AdCodeParser.getAdCode();
        }
    }

    public AdCodeParser(String adCode) {
        List codeList = new Regex("@").split(adCode, 0);
        // Drop trailing empty entries from the split result.
        List codeTrimmed;
        dropCode:
        {
            if (!codeList.isEmpty()) {
                ListIterator iterator = codeList.listIterator(codeList.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        // previous() leaves nextIndex() at the index of the entry it just
                        // returned, so take(nextIndex() + 1) keeps everything through the last
                        // non-empty entry; "a@b@" splits to [a, b, ""] and keeps [a, b].
                        codeTrimmed = CollectionsKt.take(codeList, iterator.nextIndex() + 1);
                        break dropCode;
                    }
                }
            }
            codeTrimmed = CollectionsKt.emptyList();
        }
        String code = ((String[]) codeTrimmed.toArray(new String[0]))[0];

        List partsList = new Regex("#").split(code, 0);
        List partsTrimmed;
        dropParts:
        {
            if (!partsList.isEmpty()) {
                ListIterator iterator = partsList.listIterator(partsList.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        partsTrimmed = CollectionsKt.take(partsList, iterator.nextIndex() + 1);
                        break dropParts;
                    }
                }
            }
            partsTrimmed = CollectionsKt.emptyList();
        }
        String[] adParts = (String[]) partsTrimmed.toArray(new String[0]);

        // The first group needs at least two '#' fields: "google#unitA#true@..." yields unitA,
        // while a first group of just "google" has no index 1 and throws.
        this.adUnitId = adParts[1];
        AdCodeParser.adCode = adCode;
    }

    public static final String getAdCode() {
        return adCode;
    }

}
