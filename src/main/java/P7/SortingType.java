/*
 * Three product sort orders, with their entries cached from values().
 */
package P7;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SortingType {
	NAME,
	PRICE,
	POPULAR;

	private static final EnumEntries entries;

	static {
		entries = EnumEntriesKt.enumEntries(values());
	}
}
