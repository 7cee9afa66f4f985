// Stand-in name: kotlin.enums.EnumEntries under the minified name that the decompiled Java enums
// of the bundled SDK use for their entries.
package M7;

import kotlin.enums.EnumEntries;

public interface a_2<E extends Enum<E>> extends EnumEntries<E> {}
